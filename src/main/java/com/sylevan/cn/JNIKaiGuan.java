/*
 * Loads jnilib when the class initializes and exposes its functions as static natives.
 */
package com.sylevan.cn;

public class JNIKaiGuan {
	static {
		System.loadLibrary("jnilib");
	}
	public native static  void getVal();
	public native static boolean init();//初始化jni
	public native static void setVal(char[] str);//写入jni
	public native static int readval();
}
