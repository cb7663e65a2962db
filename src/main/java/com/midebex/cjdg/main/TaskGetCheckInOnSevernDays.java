/*
 * Fetches the last seven days of check-in data through HttpMain.getCheckInPassSeven. If the weakly
 * held activity is still alive and is an ActivitySignin, the data goes to its
 * ReturnCheckInOnSevenDays method.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

import java.lang.ref.WeakReference;

public class TaskGetCheckInOnSevernDays extends BaseAsycTask<Void, Void, CheckInInfo> {

	/** 当前上下文对象 */
	private WeakReference<BaseActivity> weak;

	public TaskGetCheckInOnSevernDays(BaseActivity activity) {
		weak = new WeakReference<BaseActivity>(activity);
	}

	@Override
	protected CheckInInfo doInBackground(Void... params) {
		return HttpMain.getCheckInPassSeven();
	}

	@Override
	protected void onPostExecute(CheckInInfo result) {
		super.onPostExecute(result);
		// Any other BaseActivity type gets no callback.
		if (weak.get() != null && weak.get() instanceof ActivitySignin) {
			((ActivitySignin) weak.get()).ReturnCheckInOnSevenDays(result);
		}
	}
}
