/*
 * Fetches the personal performance summary as one AchieveInfo in the background and hands whatever
 * the query returns to Activity_My_Achievements.onDataBack.
 */
package com.midebex.cjdg.shopercenter.achievements;

import android.os.AsyncTask;

import com.midebex.cjdg.shopercenter.HttpShopercenter;

public class TaskPersonalPerformance extends
		AsyncTask<Void, Void, AchieveInfo> {

	Activity_My_Achievements act;

	public TaskPersonalPerformance(Activity_My_Achievements act) {
		this.act = act;
	}

	@Override
	protected AchieveInfo doInBackground(Void... params) {
		return HttpShopercenter.personalPerformance(act);
	}

	@Override
	protected void onPostExecute(AchieveInfo result) {
		super.onPostExecute(result);
		// onPostExecute runs on the UI thread, so onDataBack may update views.
		act.onDataBack(result);
	}
}
