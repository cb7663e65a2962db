/*
 * Runs HttpActivities.addBbsReply off the UI thread with the values captured in the constructor.
 * It then hands the GoldBackInfo, which is null on failure, to the detail screen's
 * addSecondCommentBack on the UI thread.
 */
package com.midebex.cjdg.activities;

import com.midebex.cjdg.info.GoldBackInfo;
import android.os.AsyncTask;

public class TaskAddBbsReply extends AsyncTask<Object, Void, GoldBackInfo> {
	String activityId;
	String content;
	String topicId;
	ActivitiesDetailsActivity act;

	public TaskAddBbsReply(String activityId, String content, String topicId,
			ActivitiesDetailsActivity act) {
		this.activityId = activityId;
		this.content = content;
		this.topicId = topicId;
		this.act = act;
	}

	@Override
	protected GoldBackInfo doInBackground(Object... params) {
		return HttpActivities.addBbsReply(activityId, content, topicId, act);
	}

	@Override
	protected void onPostExecute(GoldBackInfo result) {
		super.onPostExecute(result);
		act.addSecondCommentBack(result);
	}
}
