/*
 * Sends a like or unlike for an activity, or for one of its replies, through
 * HttpActivity.addOrDelBbsFavour on a background thread, passing fabulous through unchanged.
 */
package com.midebex.cjdg.activity;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;

/** * 调用接口点赞 */
public class TaskAddOrDelBbsFavour extends AsyncTask<Void, Void, Boolean> {// 后台获取数据

	BaseActivity act;

	String activityId;
	String replyId;
	String Floor;
	String fabulous;

	/**
	 * For the activity itself: replyId and Floor stay null and are sent as null.
	 */
	public TaskAddOrDelBbsFavour(BaseActivity act, String activityId, String fabulous) {
		this.act = act;
		this.activityId = activityId;
		this.fabulous = fabulous;
	}

	/**
	 * For a single reply, identified by replyId together with its Floor.
	 */
	public TaskAddOrDelBbsFavour(BaseActivity act, String activityId, String replyId, String Floor, String fabulous) {
		this.act = act;
		this.activityId = activityId;
		this.replyId = replyId;
		this.Floor = Floor;
		this.fabulous = fabulous;
	}
	@Override
	protected Boolean doInBackground(Void... params) {

		return HttpActivity.addOrDelBbsFavour(activityId, replyId, Floor, fabulous);
	}

}
