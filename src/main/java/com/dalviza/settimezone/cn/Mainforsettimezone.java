package com.dalviza.settimezone.cn;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.sylevan.cn.Jishiqi;
import com.sylevan.cn.Utils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.Timer;

public class Mainforsettimezone {
	Context mContext;
	boolean flag=true;
	SharedPreferences sp;
	SharedPreferences.Editor et;
	Timer timer;
	Jishiqi mJishiqi;
	Setopenandclose set;
	//开关机时间 {2016,10,24,18,15,0}	 年， 月， 日， 时，分，秒
	public Mainforsettimezone(Context context) {
		mContext=context.getApplicationContext();
		set=new Setopenandclose();
		// Replaces the shared static handler, so the latest instance's handler serves message 10
		// from this class and Jishiqi.
		Utils.mHandler=new Handler(){

			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				switch (msg.what) {
				case 10:
					Intent intent=new Intent("android.intent.action.off");
					mContext.sendBroadcast(intent);
					break;

				default:
					break;
				}
			}
			
		};
	}
	public void Newtimeinfter(int[] on,int[] off,int in){
		//时间改变时候设置设置到硬件
		if (in!=20) {
			set.Settime(on, off);
		}
		//获取系统时间
		Calendar c= Calendar.getInstance();
		//设置时区
		c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
		// Fields come from a GMT+8 calendar, but Date(String) parses both strings in the default
		// zone, so only their difference matters.
		String year=String.valueOf(c.get(Calendar.YEAR));
		String month=String.valueOf(c.get(Calendar.MONTH)+1);
        String day=String.valueOf(c.get(Calendar.DATE));
        String hour=String.valueOf(c.get(Calendar.HOUR_OF_DAY));
        String fen=String.valueOf(c.get(Calendar.MINUTE));
        String miao=String.valueOf(c.get(Calendar.SECOND));
        //当前系统时间在歌'/' 分隔年月日 ,空格分时分秒
        String string_xt=year+"/"+month+"/"+day+" "+ hour+":"+fen+":"+0; 
        //关机时间
        String string_off=off[0]+"/"+off[1]+"/"+off[2]+" "+ off[3]+":"+off[4]+":"+off[5];  
        //关机时间转date
        Date date_g=new Date(string_off);   
        //系统时间转date
        Date date_x = new Date(string_xt);  
        //获取时间差
         long temp = date_g.getTime() - date_x.getTime();  
         if (flag) {
				Log.i("by jun", "temp:"+temp);
			}
         if (temp>0) {                
             // Example: now 18:10, off 18:14 gives 240000 ms, 4 minutes, first check after 3
             // minutes, then every second. From here temp holds minutes, and the zero check below
             // reads that value: an off time less than a minute ahead starts the checks at once.
             temp = temp/1000/60;  //转分
             if (flag) {
					Log.i("by jun", (temp-1)*60+"秒之后启动");
			 }
             if (timer!=null) {//为了防止不肯对的时间点，当前时间可能超过的两个开机时间却未来得及
            	 timer.cancel();//关掉已经开启的定时任务
            	 mJishiqi.cancel();
			 }
             // A cancelled Timer cannot schedule again, so each call builds a new timer and task.
             timer=new Timer();
             mJishiqi=new Jishiqi();
             //传入关机时间用于对比
             mJishiqi.setGj(off);
             //提前一分钟执行，不然程序和系统时间相等不一定能时间间隔为零
             timer.schedule(mJishiqi, Math.max(temp-1, 0)*60*1000, 1000);
         }
         // A negative difference, meaning the off time has passed, schedules nothing.
         if (temp==0) {
        	 if (flag) {
					Log.i("by jun", "立即关机");
			 }
        	 Message mg=Utils.mHandler.obtainMessage();
        	 mg.what=10;
        	 Utils.mHandler.sendMessage(mg);
		}
	
	}
	public void clean(){
		set.clean();
		if (timer!=null) {//为了防止不肯对的时间点，当前时间可能超过的两个开机时间却未来得及
       	 timer.cancel();//关掉已经开启的定时任务
       	 mJishiqi.cancel();
		 }
		
	}
}
