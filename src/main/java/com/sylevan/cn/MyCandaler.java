/*
 * Returns a new Calendar for the default zone and locale each call.
 */
package com.sylevan.cn;

import java.util.Calendar;

public class MyCandaler {
	public static Calendar getCandaler() {
		return  Calendar.getInstance();
	}

}
