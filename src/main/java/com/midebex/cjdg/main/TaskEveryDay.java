/*
 * Fetches the daily-task string from HttpMain.everyDayTask and, once it finishes, forwards it to
 * the listener set through setiResponse.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.callback.IResponse;

public class TaskEveryDay extends BaseAsycTask<String, Integer, String> {

	@Override
	protected String doInBackground(String... params) {
		return HttpMain.everyDayTask();
	}

	@Override
	protected void onPostExecute(String result) {

		// The listener is optional; if setiResponse was never called, the result is dropped.
		if (iResponse != null) {
			iResponse.callResPonse(result);
		}
	}

	private IResponse iResponse;

	public void setiResponse(IResponse iResponse) {
		this.iResponse = iResponse;
	}

}
