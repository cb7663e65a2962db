/*
 * Calls HttpPkRequest1.meUploadIsAlreadyReady for one PK id on a background thread; the task
 * returns Void and this class adds no result callback.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

/**
 *
 * 此类描述的是：修改员工上传时间和状态
 */
public class TaskMeUploadDeleteIsready extends BaseAsycTask<Void, Void, Void> {

	private BaseActivity ba;
	private String pkId;

	public TaskMeUploadDeleteIsready(BaseActivity ba, String pkId){
		this.ba = ba;
		this.pkId = pkId;
	}

	@Override
	protected Void doInBackground(Void... params) {
		return HttpPkRequest1.meUploadIsAlreadyReady(pkId);
	}
}
