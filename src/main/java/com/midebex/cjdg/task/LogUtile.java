/*
 * Forwards info, error and debug messages to android.util.Log, using the first argument as the
 * tag, but only when MyConst.URIO.DOMAIN equals one fixed address. That check runs once, when the
 * class loads.
 */
package com.midebex.cjdg.task;

import android.util.Log;

import com.midebex.cjdg.common.MyConst;

public class LogUtile {
	private static boolean isDebug = MyConst.URIO.DOMAIN
			.equals("http://192.168.0.200:8080/") ? true : false;

	public static void LogI(String msg, String string) {
		if (isDebug) {
			Log.i(msg, string);
		}
	}

	public static void LogE(String msg, String string) {
		if (isDebug) {
			Log.e(msg, string);
		}
	}

	public static void LogD(String msg, String string) {
		if (isDebug) {
			Log.d(msg, string);
		}
	}
}
