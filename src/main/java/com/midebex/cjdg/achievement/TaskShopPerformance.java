/*
 * Fetches the shop-level performance summary on a background thread and returns it to
 * ActivityShopAchievements on the UI thread.
 */
package com.midebex.cjdg.achievement;

import android.os.AsyncTask;

import com.midebex.cjdg.info.AchieveShopInfo;

/**
 * 掌柜店铺业绩
 */
public class TaskShopPerformance extends
		AsyncTask<Void, Void, AchieveShopInfo> {

	ActivityShopAchievements act;

	public TaskShopPerformance(ActivityShopAchievements act) {
		super();
		this.act = act;
	}

	@Override
	protected AchieveShopInfo doInBackground(Void... params) {
		return HttpAchievement.queryShopPerformance();
	}

	@Override
	protected void onPostExecute(AchieveShopInfo result) {
		super.onPostExecute(result);
		// The result is null when the reply code is not 102 or parsing failed.
		act.onDataBack(result);
	}

}
