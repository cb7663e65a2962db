package com.midebex.cjdg.main;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.InfoArticle;

public class TaskGetShareTitle extends AsyncTask<Void, Void, InfoArticle> {

	private BaseActivity bc;
	private String taskId;

	public TaskGetShareTitle(BaseActivity bc, String taskId) {
		this.bc = bc;
		this.taskId = taskId;
	}

	@Override
	protected InfoArticle doInBackground(Void... params) {
		return HttpMain.getShareTitle(taskId);
	}

	@Override
	protected void onPostExecute(InfoArticle result) {
		super.onPostExecute(result);
		((ActivityTaskShare)bc).getshareTitle(result);
	}
}
