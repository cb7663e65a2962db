/*
 * Fetches the lecture configuration map, keyed by Integer, in the background and hands it to
 * ActivityDouyinAdd.onConfigBack.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoLectureConfig;
import com.midebex.cjdg.lecturercenter.douyin.ActivityDouyinAdd;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

import java.util.Map;

public class TaskConfigGetConfig extends BaseAsycTask<Void, Void, Map<Integer, InfoLectureConfig>> {
	ActivityDouyinAdd act;

	public TaskConfigGetConfig(ActivityDouyinAdd act) {
		super();
		this.act = act;
	}

	@Override
	protected Map<Integer, InfoLectureConfig> doInBackground(Void... params) {
		return HttpDouyin.config_getConfig();
	}

	@Override
	protected void onPostExecute(Map<Integer, InfoLectureConfig> result) {
		super.onPostExecute(result);
		// When the fetch fails, the activity is not called back at all and keeps whatever config
		// it already had.
		if (result == null)
			return;
		act.onConfigBack(result);
	}

}
