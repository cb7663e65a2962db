/*
 * Posts a new topic for an activity on a background thread, then hands the server's GoldBackInfo
 * reply to the details screen's addCommentBack on the UI thread.
 */
package com.midebex.cjdg.activity;

import android.os.AsyncTask;

import com.midebex.cjdg.info.GoldBackInfo;

/** * 调用接口添加回复 */
public class TaskAddBbsTopic extends AsyncTask<Object, Void, GoldBackInfo> {// 后台获取数据

	ActivityActivitiesDetails act;

	String activityId;
	String content;
	String topicPic;
	String voice;

	public TaskAddBbsTopic(ActivityActivitiesDetails act, String activityId, String content, String topicPic,
			String voice) {
		this.act = act;
		this.activityId = activityId;
		this.content = content;
		this.topicPic = topicPic;
		this.voice = voice;

	}

	@Override
	protected GoldBackInfo doInBackground(Object... params) {

		// Params are ignored; only the values captured by the constructor are sent to the server.
		return HttpActivity.addBbsTopic(activityId, content, topicPic, voice);
	}

	protected void onPostExecute(GoldBackInfo result) {
		super.onPostExecute(result);

		act.addCommentBack(result);
	}
}
