/*
 * Holds a process-wide Handler and context: init stores both in static fields, and getHander
 * returns the handler. handleMessage toasts the String in msg.obj for Fail_Code and ignores every
 * other code.
 */
package com.midebex.cjdg.base;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.midebex.cjdg.task.ToastUtil;

public class BaseHander extends Handler {

	public static final int Logain_Code = 2;
	public static final int Nologin_Code = 3;
	public static final int Fail_Code = 4;

	static BaseHander handler;
	static Context cont;

	public static void init(BaseHander hander, Context context) {
		cont = context;
		handler = hander;
	}

	public static BaseHander getHander() {
		return handler;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case Fail_Code:
			// The toast appears only when a message object is present and init has supplied a
			// context.
			if (msg.obj != null && cont != null) {
				ToastUtil.toast(cont, (String) msg.obj);
			}
			break;
		}

	}
}
