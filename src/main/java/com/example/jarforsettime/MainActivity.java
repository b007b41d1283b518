/*
 * Demo activity that sets on and off times and schedules a shutdown through Mainforsettimezone
 * when created.
 */
package com.example.jarforsettime;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;

import com.dalviza.settimezone.cn.Mainforsettimezone;

public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		int[] on_time={2016,10,24,18,15,0};
		int[] off_time={2016,10,24,18,14,0};
		Mainforsettimezone mMainforsettimezone=new Mainforsettimezone(MainActivity.this);
		// Passing 0, not 20, makes Newtimeinfter also write both times to hardware; here the off
		// time is one minute before the on time.
		mMainforsettimezone.Newtimeinfter(on_time, off_time, 0);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
