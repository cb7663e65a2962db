/*
 * Fetches the signed-in user's performance summary on a background thread and passes it to
 * ActivityMyAchievements.
 */
package com.midebex.cjdg.achievement;

import android.os.AsyncTask;

import com.midebex.cjdg.info.AchieveInfo;

/**
 * 导购个人业绩
 */
public class TaskPersonalPerformance extends
		AsyncTask<Void, Void, AchieveInfo> {

	ActivityMyAchievements act;

	public TaskPersonalPerformance(ActivityMyAchievements act) {
		super();
		this.act = act;
	}

	@Override
	protected AchieveInfo doInBackground(Void... params) {
		return HttpAchievement.personalPerformance();
	}

	@Override
	protected void onPostExecute(AchieveInfo result) {
		super.onPostExecute(result);
		// The result is null when the reply code is not 102 or parsing failed.
		act.onDataBack(result);
	}

}
