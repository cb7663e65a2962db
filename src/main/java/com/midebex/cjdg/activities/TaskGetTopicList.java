/*
 * Loads a page of topics for an activity in the background. It passes the list, null on failure,
 * to onCommentListBack together with the needClear and isJump flags given to the constructor.
 */
package com.midebex.cjdg.activities;

import android.os.AsyncTask;

import java.util.List;

/**
 * 获取话题列表
 * 
 */
public class TaskGetTopicList extends
		AsyncTask<Object, Void, List<InfoTopic>> {

	ActivitiesDetailsActivity act;

	boolean needClear;

	String activityId;

	boolean isJump;

	String page;

	String order;

	public TaskGetTopicList(String page, String activityId,
			ActivitiesDetailsActivity act, boolean needClear, boolean isJump,
			String order) {
		this.act = act;
		this.needClear = needClear;
		this.activityId = activityId;
		this.isJump = isJump;
		this.page = page;
		this.order = order;
	}

	@Override
	protected List<InfoTopic> doInBackground(Object... params) {
		// The page size is fixed: 10 + "" yields the string "10". Execute arguments are ignored.
		return HttpActivities.getTopicList(page, 10
				+ "", activityId, act, order);
	}

	@Override
	protected void onPostExecute(List<InfoTopic> result) {
		super.onPostExecute(result);
		act.onCommentListBack(result, needClear, isJump);
	}

}
