/*
 * Same flow as the personal variant, but it calls the shop query. One page of small-category
 * PerformanceShopInfo rows under a big category goes to
 * Activity_Achieve_Second_Stage.onDataRusult, along with whether to clear.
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
public class TaskPerformanceShopFromShop extends
		AsyncTask<Void, Void, List<PerformanceShopInfo>> {
	Activity_Achieve_Second_Stage act;
	String shopId;
	String page;
	String bigCategoryId;
	boolean needClear;

	/**
	 * The constructor takes bigCategoryId before page, while the query call below takes page first
	 * and bigCategoryId last.
	 */
	public TaskPerformanceShopFromShop(Activity_Achieve_Second_Stage act,
			String shopId, String bigCategoryId, String page, boolean needClear) {
		this.act = act;
		this.shopId = shopId;
		this.page = page;
		this.bigCategoryId = bigCategoryId;
		this.needClear = needClear;
	}

	@Override
	protected List<PerformanceShopInfo> doInBackground(Void... params) {
		// page size 10
		return HttpShopercenter.queryPerformanceShopFromShop(act, shopId, page,
				10 + "", bigCategoryId);
	}

	@Override
	protected void onPostExecute(List<PerformanceShopInfo> result) {
		super.onPostExecute(result);
		// Runs on the UI thread; needClear tells the activity to replace rather than append.
		act.onDataRusult(result, needClear);
	}
}
