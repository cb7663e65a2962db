/*
 * Loads a CompeteInfo list for an app id with HTTP_market.getListCompete on a background thread,
 * taking the Compete_activity and the app id string as execute's two arguments.
 */
package com.midebex.cjdg.market;

import android.os.AsyncTask;

import java.util.List;

public class Task_submit extends AsyncTask<Object, Void, List<CompeteInfo>> {

	Compete_activity act;
	String appId;

	@Override
	protected List<CompeteInfo> doInBackground(Object... pos) {
		act = (Compete_activity) pos[0];
		appId = (String) pos[1];
		return HTTP_market.getListCompete(act, appId);
	}

	@Override
	protected void onPostExecute(List<CompeteInfo> result) {
		super.onPostExecute(result);
	}

}
