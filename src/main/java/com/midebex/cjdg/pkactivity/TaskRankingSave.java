/*
 * Creates a ranking from the given data on a background thread. On the UI thread it then passes
 * the returned string and the isExit flag back to an ActivityRanking or an ActivityCreate1V1Pk.
 */
package com.midebex.cjdg.pkactivity;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;

public class TaskRankingSave extends AsyncTask<Void, Void, String> {
	private BaseActivity ac;
	private String data;
	boolean isExit;

	public TaskRankingSave(BaseActivity ac, String data, boolean isExit) {
		this.ac = ac;
		this.data = data;
		this.isExit = isExit;
	}

	@Override
	protected String doInBackground(Void... params) {
		return HttpPkRequest1.createRanking(ac, data);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (ac instanceof ActivityRanking)
			((ActivityRanking) ac).onbackSave(result, isExit);
		else if (ac instanceof ActivityCreate1V1Pk)
			((ActivityCreate1V1Pk) ac).onbackSave(result, isExit);
	}
}
