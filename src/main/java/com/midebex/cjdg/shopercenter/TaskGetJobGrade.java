/*
 * Runs HttpShopercenter.getJobGrade off the UI thread and hands its result to
 * ActivityGrowingMy.refreshView. The field act is set in doInBackground and read in onPostExecute,
 * which AsyncTask runs afterwards.
 */
package com.midebex.cjdg.shopercenter;

import android.os.AsyncTask;

/**
 * 获取职级的详细信息
 */
public class TaskGetJobGrade extends AsyncTask<Object, Void, InfoGrowMy> {
	ActivityGrowingMy act;

	@Override
	protected InfoGrowMy doInBackground(Object... params) {
		act = (ActivityGrowingMy) params[0];
		// execute must get the activity first and an Integer second; casting the Object to int
		// unboxes it, and any other type throws ClassCastException.
		int jobGradeId = (int) params[1];
		return HttpShopercenter.getJobGrade(act, jobGradeId);
	}
	
	@Override
	protected void onPostExecute(InfoGrowMy result) {
		super.onPostExecute(result);
		// result is null when the request fails, and refreshView receives it unchanged.
		act.refreshView(result);
	}
}
