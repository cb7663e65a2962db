/*
 * Posts the chosen mood id in the background. It then passes the result, together with the
 * position given at construction, to ActivitySignin.onDataBack, so the activity can match the
 * reply to the item that was tapped.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAsycTask;

/** 签到心情 */
public class TaskCheckMood extends BaseAsycTask<Void, Void, String> {
	private ActivitySignin adapterCheckMood;
	private String moodId;
	private int position;
	
	public TaskCheckMood(ActivitySignin adapterCheckMood, String moodId, int position) {
		this.adapterCheckMood = adapterCheckMood;
		this.moodId = moodId;
		this.position = position;
	}
	
	@Override
	protected String doInBackground(Void... voids) {
		return HttpMain.postTheDayMood(this.moodId);
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		this.adapterCheckMood.onDataBack(result, this.position);
	}
}
