/*
 * Loads one page of small categories under a chosen big category for the personal view, off the UI
 * thread, and delivers it to ActivityAchieveSecondStage.
 */
package com.midebex.cjdg.achievement;

import android.os.AsyncTask;

import com.midebex.cjdg.info.PerformanceShopInfo;

import java.util.List;

/**
 * 查询业绩-引导-个人查询业绩（第二级-根据大类查子类）
 */
public class TaskGuideFromPersonal extends
		AsyncTask<Void, Void, List<PerformanceShopInfo>> {
	ActivityAchieveSecondStage act;
	String shopId, page, bigCategoryId;
	boolean needClear;

	public TaskGuideFromPersonal(ActivityAchieveSecondStage act,
			String shopId, String bigCategoryId, String page, boolean needClear) {
		super();
		this.act = act;
		this.shopId = shopId;
		this.page = page;
		this.bigCategoryId = bigCategoryId;
		this.needClear = needClear;
	}

	@Override
	protected List<PerformanceShopInfo> doInBackground(Void... params) {
		// The constructor takes bigCategoryId before page, but GuideFromPersonal expects page,
		// rows and then bigCategoryId, so the arguments are reordered here.
		return HttpAchievement.GuideFromPersonal(shopId, page, "10",
				bigCategoryId);
	}

	@Override
	protected void onPostExecute(List<PerformanceShopInfo> result) {
		super.onPostExecute(result);
		// Runs on the UI thread; a null result means the request or parsing failed.
		act.onDataRusult(result, needClear);
	}
}
