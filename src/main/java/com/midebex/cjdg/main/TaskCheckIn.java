/*
 * Submits a make-up check-in for pastDay in the background and passes the result string back to
 * the activity. The BaseActivity given must be an ActivitySignin, because onPostExecute casts it.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

public class TaskCheckIn extends BaseAsycTask<Void, Void, String> {
	private BaseActivity ba;
	private String pastDay;

	public TaskCheckIn(BaseActivity ba, String pastDay) {
		super();
		this.ba = ba;
		this.pastDay = pastDay;
	}

	@Override
	protected String doInBackground(Void... params) {
		return HttpMain.supplementCheckIn(ba, pastDay);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		((ActivitySignin) ba).checkInReturn(result);
	}
}
