/*
 * Shifts on and off times, arrays starting year, month, day, hour, minute, back eight hours, packs
 * both into one digit string and writes it to the native library through JNIKaiGuan. Settime runs
 * change on each array, then Timeonandoff; clean writes a fixed string instead.
 */
package com.dalviza.settimezone.cn;

import com.sylevan.cn.JNIKaiGuan;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Setopenandclose {
	//开关机时间改变
	public void Settime(int[] on,int[] off){
		int[] timeon=change(on);
		int[] timeoff=change(off);
		Timeonandoff(timeon,timeoff);
	}

	//保存到jni开关机时间到震动硬件
	private void Timeonandoff(int[] timeon,int[] timeoff) {
		// Layout is on hour, on minute, off hour, off minute, a literal 2, on date, seven 1s, off
		// date; e.g. on {2016,10,24,10,15} and off {2016,10,24,10,14} give 10151014 2 20161024
		// 1111111 20161024 without spaces.
		String allMsg =
		check(timeon[3]) + check(timeon[4]) +check(timeoff[3]) + check(timeoff[4]) +
		"2" +
		check(timeon[0]) + check(timeon[1]) + check(timeon[2]) + "1111111" +
		check(timeoff[0]) + check(timeoff[1]) + check(timeoff[2]);
		JNIKaiGuan.init();
		JNIKaiGuan.setVal(allMsg.toCharArray());

	}
	//恢复出厂设置
	//2保存到jni开关机时间到震动硬件
	public void clean(){
		JNIKaiGuan.init();
		JNIKaiGuan.setVal("09220921200021231000000000021231".toCharArray());
	}
	private String check(int value) {
		if (value < 10) {
			return "0" + value;
		}
		return String.valueOf(value);
	}
	private int[] change(int[] times){
	    long millis=changeDate(dataCreate(times[0])+"-"+stringCreate(times[1])+"-"+stringCreate(times[2])+" "+stringCreate(times[3])+":"+stringCreate(times[4])+":00");
	    // 28800000 ms is eight hours; parse and format share the default zone, so 2016-10-24 18:15
	    // becomes {2016,10,24,10,15} and seconds drop out.
	    long utcMillis=millis-28800000;
	    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd-HH-mm");
        Date utcDate= new Date(utcMillis);
        String utcStr = formatter.format(utcDate);
        String[] utcFields=utcStr.split("-");
        int[] st=new int[5];
        for (int i=0;i<st.length;i++) {
			st[i]=Integer.valueOf(utcFields[i]);
		}
        return st;
	}
	public String stringCreate(int num){
        if(num==0){
            return "00";
        }else if(num>0 && num<10){
            return "0"+num;
        }else{
            return num+"";
        }
    }

    public String dataCreate(int num){
        if(num==0){
            return "0000";
        }else{
            return num+"";
        }
    }
	//把字符串转换为date类型
	 public long changeDate(String choseDate){
		 //格式化一下
		 SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		 Date date=null;
		 try {
				date=sdf.parse(choseDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		 // If parsing failed, date is still null and this throws NullPointerException.
		 return date.getTime();
		}  
}
