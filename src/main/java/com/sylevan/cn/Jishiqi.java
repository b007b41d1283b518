package com.sylevan.cn;

import android.os.Message;
import android.util.Log;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.TimerTask;

/**
 * Scheduled to run every second. setGj must be called first with at least six fields, since run
 * reads indexes 0 to 5.
 */
public class Jishiqi  extends TimerTask{
	 private boolean fg=false;
	 int[] gj;
	public int[] getGj() {
		return gj;
	}
	public void setGj(int[] gj) {
		this.gj = gj;
	}
	@Override
	public void run() {
		 ToShutdown(gj);
	}
	
	//获取系统当前时间
	private void ToShutdown(int[] off) {
		int[] off_xt=new int[off.length];
		Calendar c= Calendar.getInstance();
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		off_xt[0]= c.get(Calendar.YEAR);
		off_xt[1]= c.get(Calendar.MONTH)+1;
		off_xt[2]= c.get(Calendar.DATE);
		off_xt[3]= c.get(Calendar.HOUR_OF_DAY);
		off_xt[4]= c.get(Calendar.MINUTE);
		off_xt[5]= c.get(Calendar.SECOND);
		CheckTime(off,off_xt);
	}

	private void CheckTime(int[] of,int[] xt) {
		 String off = of[0]+"/"+of[1]+"/"+of[2]+" "+ of[3]+":"+of[4]+":"+of[5];  
	     String xts = xt[0]+"/"+xt[1]+"/"+xt[2]+" "+ xt[3]+":"+xt[4]+":"+xt[5]; 
	     Date date = new Date(off);  
	     Date date2 = new Date(xts);  
	     long temp = date2.getTime() - date.getTime();  		
	     // On the Timer, the first tick at or past the off time sends message 10
	     // and cancels the task (cancel() is true only then), so a tick that drifts over the off
	     // second still shuts down, and only once.
	     if (temp>=0) {                
              long seconds = temp/1000;   //秒
              if (fg) {
            	  Log.i("by jun", "相差:"+(seconds/60)+"分-->"+seconds+"秒");
				
			}
              if (cancel() || seconds<=0) {
            	  if (fg) {
            		  Log.i("by jun", "新板子关机");
				}
            	  Message mg=Utils.mHandler.obtainMessage();
         		 mg.what=10;
         		 Utils.mHandler.sendMessage(mg);
				
			}
         }
	}
	
}
