/*
 * Static wrapper over android.util.Log with one shared tag; each call is dropped when logging is
 * disabled or when its level is below logLevel, and a null message is replaced by fixed text.
 */
package com.u8.sdk.utils;

import android.util.Log;

/**
 * 日志类
 */
public class Logger {
	protected static boolean enabled = true;
	/**
	 * Android levels rise from VERBOSE 2 to ERROR 6, so this default drops only v(); setting
	 * Log.WARN would also drop d and i.
	 */
	protected static int logLevel = Log.DEBUG;
	protected static String TAG = "U8SDK";


	public static void v(Object msgObj) {
		if(!enabled || logLevel > Log.VERBOSE){
			return;
		}
		String msg = msgObj == null ? "Log text is null" : msgObj.toString();
		Log.v(TAG, msg);
	}
	
	public static void d(Object msgObj) {
		if(!enabled || logLevel > Log.DEBUG){
			return ;
		}
		String msg = msgObj == null ? "Log text is null" : msgObj.toString();
		Log.d(TAG, msg);
	}
	
	public static void i(Object msgObj) {
		if(!enabled || logLevel > Log.INFO){
			return ;
		}
		String msg = msgObj == null ? "Log text is null" : msgObj.toString();
		Log.i(TAG, msg);
	}

	public static void w(Object msgObj) {
		if(!enabled || logLevel > Log.WARN){
			return ;
		}
		String msg = msgObj == null ? "Log text is null" : msgObj.toString();
		Log.w(TAG, msg);
	}
	
	public static void e(Object msgObj) {
		if(!enabled || logLevel > Log.ERROR){
			return;
		}
		String msg = msgObj == null ? "Log text is null" : msgObj.toString();
		Log.e(TAG, msg);
	}

	public static boolean isEnabled() {
		return enabled;
	}

	public static void setEnabled(boolean enabled) {
		Logger.enabled = enabled;
	}

	public static int getLogLevel() {
		return logLevel;
	}

	public static void setLogLevel(int logLevel) {
		Logger.logLevel = logLevel;
	}

	public static String getTAG() {
		return TAG;
	}

	/**
	 * Changes the tag for all later calls from every class.
	 */
	public static void setTAG(String TAG) {
		Logger.TAG = TAG;
	}
}
