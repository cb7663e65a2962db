/*
 * Loads one page of small-category PerformanceShopInfo rows under a big category for
 * Activity_Achieve_Second_Stage, using the personal query. The list and the needClear flag are
 * passed back to the activity's onDataRusult on the UI thread.
 */
package com.midebex.cjdg.shopercenter.achievements;

import android.os.AsyncTask;

import com.midebex.cjdg.shopercenter.HttpShopercenter;

import java.util.List;

/**
 * 查询各大分类下各小分类进入
 * 
 *
 */

public class TaskPerformanceGuideFromPersonal extends
		AsyncTask<Void, Void, List<PerformanceShopInfo>> {
	Activity_Achieve_Second_Stage act;
	String shopId;
	String page;
	String bigCategoryId;

	boolean needClear;

	/**
	 * Arguments arrive as shopId, bigCategoryId, page, but the query takes shopId, page, page
	 * size, bigCategoryId. Callers must follow the constructor order.
	 */
	public TaskPerformanceGuideFromPersonal(Activity_Achieve_Second_Stage act,
			String shopId, String bigCategoryId, String page, boolean needClear) {
		this.act = act;
		this.shopId = shopId;
		this.page = page;
		this.bigCategoryId = bigCategoryId;
		// Carried through unchanged so the activity knows whether this page replaces or extends
		// its rows.
		this.needClear = needClear;
	}

	@Override
	protected List<PerformanceShopInfo> doInBackground(Void... params) {
		// page size 10
		return HttpShopercenter.queryPerformanceGuideFromPersonal(act, shopId,
				page, 10 + "", bigCategoryId);
	}

	@Override
	protected void onPostExecute(List<PerformanceShopInfo> result) {
		super.onPostExecute(result);
		// Runs on the UI thread after the query, so the activity can update views directly.
		act.onDataRusult(result, needClear);
	}
}
