/*
 * Fetches a manage-page URL for the given type in the background and returns it, with the caller's
 * input_type, to CaptureActivity.onUrlBack.
 */
package com.midebex.cjdg.zxing;

import android.os.AsyncTask;

public class TaskGetScanManageInfo extends AsyncTask<Void, Void, String> {
	CaptureActivity act;
	int type;
	int input_type;

	public TaskGetScanManageInfo(CaptureActivity act, int type , int input_type) {
		this.act = act;
		this.type = type;
		this.input_type = input_type;
	}

	@Override
	protected String doInBackground(Void... params) {
		return HttpZxing.getScanManageInfo(type);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// input_type is never sent to the server and is only passed back. result is null when the
		// request fails.
		act.onUrlBack(result,input_type);
	}
}
