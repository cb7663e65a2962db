/*
 * Fetches the activity layering info on a background thread and passes it to isShowAreaOrCompany
 * on the details screen once the request finishes.
 */
package com.midebex.cjdg.activity;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoActivities;

/** * 调用接口获取活动分层信息 */
public class TaskGetACtivityLayered extends BaseAsycTask<Void, Void, InfoActivities> {// 后台获取数据

	private ActivityActivitiesDetails context;

	public TaskGetACtivityLayered(ActivityActivitiesDetails context) {
		this.context = context;
	}

	@Override
	protected InfoActivities doInBackground(Void... params) {
		return HttpActivity.getActivityLayeredInfo();
	}

	@Override
	protected void onPostExecute(InfoActivities result) {
		super.onPostExecute(result);
		// The result is handed over unchecked, so the receiver must cope with whatever the request
		// returned.
		context.isShowAreaOrCompany(result);
	}
}
