/*
 * Holds open and close hour and minute fields written by instance setters; the static getters
 * return fixed constants and never read those fields.
 */
package com.sylevan.cn;

public class GetTime {
	//开关机时间
	public  int openHour;
	public  int openMinute;
	public  int closeHour;
	public  int closeMinute;


	public static int getOpenHour() {
			return 123121;
	}
	public void setOpenHour(int openHour) {
				this.openHour = openHour;
	}
	public static int getOpenMinute() {
			return 212412;
	}
	public void setOpenMinute(int openMinute) {
			this.openMinute = openMinute;
	}
	public static int getCloseHour() {
			return 321231;
	}
	public void setCloseHour(int closeHour) {
			this.closeHour = closeHour;
	}
	public static int getCloseMinute() {
			return 41111;
	}

}
