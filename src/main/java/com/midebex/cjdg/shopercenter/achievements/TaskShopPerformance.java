/*
 * Runs the shop performance query off the UI thread and gives the AchieveShopInfo to
 * Activity_Shop_Achievements.onDataBack, which shows the empty layout when it is null.
 */
package com.midebex.cjdg.shopercenter.achievements;

import android.os.AsyncTask;

import com.midebex.cjdg.shopercenter.HttpShopercenter;

/**
 * 店铺业绩
 * 
 *
 */
public class TaskShopPerformance extends
		AsyncTask<Void, Void, AchieveShopInfo> {

	Activity_Shop_Achievements act;

	public TaskShopPerformance(Activity_Shop_Achievements act) {
		this.act = act;
	}

	@Override
	protected AchieveShopInfo doInBackground(Void... params) {
		return HttpShopercenter.queryShopPerformance(act);
	}

	@Override
	protected void onPostExecute(AchieveShopInfo result) {
		super.onPostExecute(result);

		// Delivered on the UI thread; onDataBack also stops the loading view.
		act.onDataBack(result);
	}
}
