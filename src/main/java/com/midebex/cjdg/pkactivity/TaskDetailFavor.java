/*
 * Submits like data as a JSON string in the background and gets a Boolean answer from
 * HttpPkRequest1.submitLikedata; the three constructors differ only in which host they store.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.BaseFragment;

public class TaskDetailFavor extends BaseAsycTask<Void, Void, Boolean> {

	private String			json;
	private BaseActivity	bc;
	private BaseFragment	bf;

	/**
	 * Argument order picks the constructor: (String, BaseActivity) and (BaseActivity, String) both
	 * store an activity.
	 */
	public TaskDetailFavor(String json, BaseActivity bc) {
		this.json = json;
		this.bc = bc;
	}

	public TaskDetailFavor(BaseFragment bf, String json) {
		this.bf = bf;
		this.json = json;
	}

	public TaskDetailFavor(BaseActivity bc, String json) {
		this.bc = bc;
		this.json = json;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpPkRequest1.submitLikedata(json);

	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);

	}
}
