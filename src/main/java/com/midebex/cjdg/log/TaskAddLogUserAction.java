package com.midebex.cjdg.log;

import android.os.AsyncTask;

import com.midebex.cjdg.base.BaseActivity;

public class TaskAddLogUserAction extends AsyncTask<Object, Void, Void> {
	// 后台异步处理
	BaseActivity act;

	@Override
	protected Void doInBackground(Object... arg0) {
		act = (BaseActivity) arg0[0];
		String content = (String) arg0[1];
		int moduleId = (int) arg0[2];
		HttpLog.addLogUserAction(act, content, moduleId);
		return null;
	}
}
