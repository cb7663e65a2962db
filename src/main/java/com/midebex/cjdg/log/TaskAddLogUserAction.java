/*
 * Runs HttpLog.addLogUserAction off the main thread, taking the activity, log text and module id
 * by position from execute's arguments.
 */
package com.midebex.cjdg.log;

import android.os.AsyncTask;

import com.midebex.cjdg.base.BaseActivity;

public class TaskAddLogUserAction extends AsyncTask<Object, Void, Void> {
	// 后台异步处理
	BaseActivity act;

	@Override
	protected Void doInBackground(Object... params) {
		act = (BaseActivity) params[0];
		String content = (String) params[1];
		// The third argument has to be an Integer; it is unboxed to int and widened to long for
		// the log call.
		int moduleId = (int) params[2];
		HttpLog.addLogUserAction(act, content, moduleId);
		return null;
	}
}
