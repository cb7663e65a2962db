/*
 * Runs HttpActivities.addBbsTopic off the UI thread with the constructor's values, ignoring
 * execute arguments. It then passes the GoldBackInfo, which is null on any failure, to the detail
 * screen's addCommentBack on the UI thread.
 */
package com.midebex.cjdg.activities;

import com.midebex.cjdg.info.GoldBackInfo;
import android.os.AsyncTask;

public class TaskAddBbsTopic extends AsyncTask<Object, Void, GoldBackInfo> {

	ActivitiesDetailsActivity act;
	String activityId;
	String content;
	String topicPic;

	public TaskAddBbsTopic(ActivitiesDetailsActivity act, String activityId,
			String content, String topicPic) {
		this.act = act;
		this.activityId = activityId;
		this.content = content;
		this.topicPic = topicPic;
	}

	@Override
	protected GoldBackInfo doInBackground(Object... params) {
		return HttpActivities.addBbsTopic(act, activityId, content, topicPic);
	}

	@Override
	protected void onPostExecute(GoldBackInfo result) {
		super.onPostExecute(result);
		act.addCommentBack(result);
	}

}
