/*
 * Asks the server for the watermark permission in the background. The Boolean answer goes to the
 * activity's onResultBack, but only if that activity is an ActivityDouyinMain or a
 * MainActivityDeppon.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;
import com.midebex.cjdg.lecturercenter.douyin.addmain.ActivityDouyinMain;
import com.midebex.cjdg.main.deppon.MainActivityDeppon;

public class TaskColumnGetWatermarkAuth extends BaseAsycTask<Void, Void, Boolean> {
	/**
	 * This is a strong reference, so the activity stays reachable until the task finishes.
	 */
	BaseActivity act;

	public TaskColumnGetWatermarkAuth(BaseActivity act) {
		super();
		this.act = act;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpDouyin.column_getWatermarkAuth();
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// A null result is passed on unchanged, so receivers must handle null; other activity
		// types are not notified.
		if (act instanceof ActivityDouyinMain) {
			((ActivityDouyinMain) act).onResultBack(result);
		} else if (act instanceof MainActivityDeppon) {
			((MainActivityDeppon) act).onResultBack(result);
		}
	}

}
