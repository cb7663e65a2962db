/*
 * Runs the ranking request for users in one shop on a background thread and hands the rows to
 * ActivityStoreAchievements on the UI thread.
 */
package com.midebex.cjdg.achievement;

import android.os.AsyncTask;

import com.midebex.cjdg.info.PerformanceInfo;

import java.util.List;

/**
 * 导购本店业绩排行
 */
public class TaskGuideByShopId extends
		AsyncTask<Void, Void, List<PerformanceInfo>> {

	ActivityStoreAchievements act;
	String shopId, page;
	boolean needclear;

	public TaskGuideByShopId(ActivityStoreAchievements act, String shopId,
			String page, boolean needclear) {
		super();
		this.act = act;
		this.shopId = shopId;
		this.needclear = needclear;
		this.page = page;
	}

	@Override
	protected List<PerformanceInfo> doInBackground(Void... params) {
		// The page size is fixed at 10 rows, and the page number comes from the caller as a
		// string.
		return HttpAchievement.GuideByShopId(shopId, page, "10");
	}

	@Override
	protected void onPostExecute(List<PerformanceInfo> result) {
		super.onPostExecute(result);
		// The result may be null on failure; it is passed on unchanged together with needclear.
		act.onDataRusult(result, needclear);
	}
}
