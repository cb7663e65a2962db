/*
 * Fetches the template entry list for an app id through HTTP_market.getListFor in the background
 * and passes the result to Market_activity.getData on the main thread.
 */
package com.midebex.cjdg.market;

import android.os.AsyncTask;

import java.util.List;

/**
 * 取模版信息
 * 
 *
 */
public class Task_marketInfo extends AsyncTask<Object, Void, List<FormworkInfo>> {

	Market_activity act;
	String appId;
	@Override
	protected List<FormworkInfo> doInBackground(Object... params) {
		act = (Market_activity) params[0];
		appId = (String)params[1];
		return HTTP_market.getListFor(act, appId);
	}

	@Override
	protected void onPostExecute(List<FormworkInfo> result) {
		super.onPostExecute(result);
		act.getData(result);
	}

}
