/*
 * Runs HttpMain.isHaveQA off the main thread and passes the SearchStateInfo it returns to
 * ActivityWholeSearch.onTaskBack.
 */
package com.midebex.cjdg.main.search;

import android.os.AsyncTask;

import com.midebex.cjdg.main.HttpMain;

//是否有问卷 通知
public class TaskHaveQA extends AsyncTask<Void, Void, SearchStateInfo> {

	ActivityWholeSearch act;

	public TaskHaveQA(ActivityWholeSearch act) {
		this.act = act;
	}

	@Override
	protected SearchStateInfo doInBackground(Void... params) {
		new HttpMain();
		return HttpMain.isHaveQA();
	}

	@Override
	protected void onPostExecute(SearchStateInfo result) {
		super.onPostExecute(result);
		// onPostExecute runs on the UI thread, so onTaskBack can update views.
		act.onTaskBack(result);
	}

}
