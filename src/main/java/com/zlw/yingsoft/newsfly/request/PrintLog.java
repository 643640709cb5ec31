/*
 * Forwards info and warning messages to Android's Log only while the static debug flag is true.
 */
package com.zlw.yingsoft.newsfly.request;

import android.util.Log;

public class PrintLog {
	public static boolean debug = false;
	public static void i(String tag, String msg){
		if(debug){
			Log.i(tag, msg);
		}
	}
	public static void w(String tag, String msg){
		if(debug){
			Log.w(tag, msg);
		}
	}

}
