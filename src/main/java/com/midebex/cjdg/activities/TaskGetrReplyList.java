/*
 * Loads a page of sub-replies for one topic in the background, always asking for 10 rows. It
 * returns the list to getFollowBack together with the posion given to the constructor; the list
 * may be filled, empty or null, as getrReplyList decides.
 */
package com.midebex.cjdg.activities;

import com.midebex.cjdg.info.InfoReplay;
import android.os.AsyncTask;

import java.util.List;

/**
 * 获取次楼信息
 * 
 */
public class TaskGetrReplyList extends AsyncTask<Object, Void, List<InfoReplay>> {
	String page;
	int posion;
	String topicId;
	ActivitiesDetailsActivity act;

	public TaskGetrReplyList(String page, String topicId,
			ActivitiesDetailsActivity act, int posion) {
		this.page = page;
		this.topicId = topicId;
		this.act = act;
		this.posion = posion;
	}

	@Override
	protected List<InfoReplay> doInBackground(Object... params) {
		return HttpActivities.getrReplyList(page, 10 + "", topicId, act);
	}

	@Override
	protected void onPostExecute(List<InfoReplay> result) {
		super.onPostExecute(result);
		act.getFollowBack(posion, result);

	}

}
