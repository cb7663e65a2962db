/*
 * Loads one page of follow-up replies for a topic, ten at a time, and passes them back to the
 * screen that asked, together with the list position it was given.
 */
package com.midebex.cjdg.activity;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.info.InfoReplay;

import java.util.List;

/** * 调用接口获取数据列表 */
public class TaskGetrReplyList extends AsyncTask<Object, Void, List<InfoReplay>> {// 后台获取数据

	BaseActivity act;

	String page;
	String topicId;
	/**
	 * Index of the item in the caller's list, returned unchanged so the caller can tell which item
	 * the replies belong to.
	 */
	int posion;

	public TaskGetrReplyList(String page, String topicId, BaseActivity act, int posion) {
		this.page = page;
		this.topicId = topicId;
		this.act = act;
		this.posion = posion;
	}

	@Override
	protected List<InfoReplay> doInBackground(Object... params) {

		return HttpActivity.getrReplyList(page, "10", topicId);
	}

	protected void onPostExecute(List<InfoReplay> result) {
		super.onPostExecute(result);

		// Only ActivityMyComments and ActivityActivitiesDetails receive the list; any other
		// activity gets no callback.
		if (act instanceof ActivityMyComments) {
			((ActivityMyComments) act).getFollowBack(posion, result);
		} else if (act instanceof ActivityActivitiesDetails) {
			((ActivityActivitiesDetails) act).getFollowBack(posion, result);
		}
	}
}
