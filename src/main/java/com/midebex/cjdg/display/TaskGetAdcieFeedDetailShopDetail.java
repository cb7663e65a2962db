/*
 * Fetches one page of feedback details for an organization id off the UI thread and delivers the
 * list to the activity's onListBack on the UI thread. The page and rows strings go to the request
 * as given, and needClear is only carried through to that callback.
 */
package com.midebex.cjdg.display;

import android.os.AsyncTask;

import com.midebex.cjdg.info.FeedbackDetail;

import java.util.List;

/**
 * 获取巡店指导
 * 
 **/
public class TaskGetAdcieFeedDetailShopDetail extends
		AsyncTask<Void, Void, List<FeedbackDetail>> {

	ActivityFeedbackShop act;

	String sysOrgId;
	String page;
	String rows;
	boolean needClear;

	public TaskGetAdcieFeedDetailShopDetail(String sysOrgId, String page,
			String rows, ActivityFeedbackShop act, boolean needClear) {
		super();
		this.sysOrgId = sysOrgId;
		this.page = page;
		this.rows = rows;
		this.act = act;
		this.needClear = needClear;
	}

	@Override
	protected List<FeedbackDetail> doInBackground(Void... params) {
		return HttpDisplay.getAdcieFeedDetailShopDetail(sysOrgId, page, rows);
	}

	@Override
	protected void onPostExecute(List<FeedbackDetail> result) {
		super.onPostExecute(result);
		act.onListBack(result, needClear);
	}

}
