/*
 * Fetches one page of replies from getMySelfReplyList for an activity in the given order, and
 * hands them with needClear to ActivityMyComments.onCommentListBack on the UI thread.
 */
package com.midebex.cjdg.activity;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoTopic;

import java.util.List;

/** * 调用接口获取数据列表 */
public class TaskGetMySelfReplyList extends BaseAsycTask<Void, Void, List<InfoTopic>> {// 后台获取数据

	ActivityMyComments act;

	boolean needClear;

	String page;
	String rows;
	String activityId;
	String order;

	public TaskGetMySelfReplyList(ActivityMyComments act, String activityId, String page, String rows, String order,
			boolean needClear) {
		this.act = act;
		this.activityId = activityId;
		this.page = page;
		this.rows = rows;
		this.order = order;
		this.needClear = needClear;
	}

	@Override
	protected List<InfoTopic> doInBackground(Void... params) {
		// page, rows and order are forwarded as strings exactly as they were given to the
		// constructor.
		return HttpActivity.getMySelfReplyList(activityId, page, rows, order);
	}

	protected void onPostExecute(List<InfoTopic> result) {
		super.onPostExecute(result);
		act.onCommentListBack(result, needClear);
	}
}
