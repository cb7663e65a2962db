/*
 * Sends a daily task completion to HttpMain on a background AsyncTask thread, using the gold and
 * type strings given at construction. As with any AsyncTask, each instance can be executed only
 * once.
 */
package com.midebex.cjdg.main;

import android.os.AsyncTask;

import com.midebex.cjdg.callback.IResponse;

/**
 * 提交每日任务完成
 */
public class TaskAddOnDayTaskFinish extends AsyncTask<Void, Void, Boolean> {
	String gold, type = null;
	IResponse iResponse;

	public void setiResponse(IResponse iResponse) {
		this.iResponse = iResponse;
	}

	public TaskAddOnDayTaskFinish(String gold, String type) {
		this.gold = gold;
		this.type = type;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpMain.addOnDayTaskFinish(gold, type);
	}

	@Override
	protected void onPostExecute(Boolean result) {
	}

}
