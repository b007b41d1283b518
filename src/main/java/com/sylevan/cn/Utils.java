/*
 * Shared Handler that Mainforsettimezone sets and Jishiqi sends message 10 to.
 */
package com.sylevan.cn;

import android.os.Handler;

public class Utils {
	public static Handler mHandler;
	
	}
