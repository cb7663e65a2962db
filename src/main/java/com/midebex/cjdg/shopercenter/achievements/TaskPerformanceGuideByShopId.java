/*
 * Fetches one page of PerformanceInfo rows for Activity_Store_Achievements off the UI thread. It
 * hands them back to that activity's onDataRusult together with the needclear flag it was built
 * with.
 */
package com.midebex.cjdg.shopercenter.achievements;

import android.os.AsyncTask;

import com.midebex.cjdg.shopercenter.HttpShopercenter;

import java.util.List;

public class TaskPerformanceGuideByShopId extends
		AsyncTask<Void, Void, List<PerformanceInfo>> {

	Activity_Store_Achievements act;
	String shopId;
	String page;
	/**
	 * When true, the activity empties its list and resets its page counter before adding these
	 * rows.
	 */
	boolean needclear;

	public TaskPerformanceGuideByShopId(Activity_Store_Achievements act,
			String shopId, String page, boolean needclear) {
		this.act = act;
		this.shopId = shopId;
		this.needclear = needclear;
		this.page = page;
	}

	@Override
	protected List<PerformanceInfo> doInBackground(Void... params) {
		// page size 10
		return HttpShopercenter
				.queryPerformanceGuideByShopId(act, shopId, page,
						10 + "");
	}

	@Override
	protected void onPostExecute(List<PerformanceInfo> result) {
		super.onPostExecute(result);

		// Runs on the UI thread; onDataRusult handles a null result the same way as an empty one.
		act.onDataRusult(result, needclear);
	}
}
