/*
 * Asks the server for a delete-remind count tied to a PK id in the background and gives the
 * Integer to the ActivityMeUpload host through returnRemindNum.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

class TaskGetDeleteRemindNum extends BaseAsycTask<Void, Void, Integer> {

	private BaseActivity	ba;
	private String			pkId;

	public TaskGetDeleteRemindNum(BaseActivity ba, String pkId) {
		super();
		this.ba = ba;
		this.pkId = pkId;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return HttpPkRequest1.getmeUploadDeleteRemindNum(pkId);
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		((ActivityMeUpload) ba).returnRemindNum(result);
	}
}
