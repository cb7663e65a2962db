/*
 * Loads one page of topics for an activity, ten per page, and returns them to either the activity
 * details screen or the comments screen. The first constructor carries isJump and leaves searchOrg
 * null. The second carries searchOrg and leaves isJump false. searchOrg also decides which
 * comments-screen callback runs.
 */
package com.midebex.cjdg.activity;

import android.text.TextUtils;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoTopic;

import java.util.List;

/** * 调用接口获取数据列表 */
public class TaskGetTopicList extends BaseAsycTask<Object, Void, List<InfoTopic>> {// 后台获取数据

	BaseActivity act;
	boolean isJump;
	boolean needClear;

	String page;
	String activityId;
	String order;
	String searchOrg;

	public TaskGetTopicList(String page, String activityId, BaseActivity act, boolean needClear, boolean isJump, String order) {
		this.act = act;
		this.needClear = needClear;
		this.activityId = activityId;
		this.isJump = isJump;
		this.page = page;
		this.order = order;
	}

	public TaskGetTopicList(String page, String activityId, BaseActivity act, boolean needClear, String order, String searchOrg) {
		this.act = act;
		this.needClear = needClear;
		this.activityId = activityId;
		this.page = page;
		this.order = order;
		this.searchOrg = searchOrg;
	}

	@Override
	protected List<InfoTopic> doInBackground(Object... params) {

		// The page size is fixed at ten, and searchOrg is null when the first constructor was
		// used.
		return HttpActivity.getTopicList(page, "10", activityId, order,searchOrg);
	}

	protected void onPostExecute(List<InfoTopic> result) {
		super.onPostExecute(result);

		if (act instanceof ActivityActivitiesDetails) {
			((ActivityActivitiesDetails) act).onCommentListBack(result, needClear, isJump);
		} else if (act instanceof ActivityMyComments) {
			// Example: a searchOrg of null or "" goes to onCommentListBack2, while a non-empty
			// value such as "A1" goes to onCommentListBack.
			if (null != searchOrg && !TextUtils.isEmpty(searchOrg)) {
				((ActivityMyComments) act).onCommentListBack(result, needClear);
			} else {
				((ActivityMyComments) act).onCommentListBack2(result, needClear);
			}
		}
	}
}
