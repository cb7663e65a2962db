/*
 * Fetches the same content category list, but as an AsyncTask tied to one ActivityDouyinAdd.
 * onPostExecute forwards the result to the activity's onListBack.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.lecturercenter.douyin.ActivityDouyinAdd;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;
import com.midebex.cjdg.lecturercenter.douyin.InfoFenlei;

import java.util.List;

public class TaskContentType extends BaseAsycTask<Void, Void, List<InfoFenlei>> {
	ActivityDouyinAdd act;

	public TaskContentType(ActivityDouyinAdd act) {
		super();
		this.act = act;
	}

	@Override
	protected List<InfoFenlei> doInBackground(Void... params) {
		return HttpDouyin.content_type();
	}

	@Override
	protected void onPostExecute(List<InfoFenlei> result) {
		super.onPostExecute(result);
		// Unlike the config task, a null result is forwarded, so onListBack must accept null.
		act.onListBack(result);
	}

}
