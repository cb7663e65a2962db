/*
 * Calls HTTP_market.addCompete off the main thread with a Compete_activity, a string and an
 * Integer taken from execute's three arguments, then hands the integer result to the activity's
 * add.
 */
package com.midebex.cjdg.market;

import android.os.AsyncTask;

/**
 * 
 * 竞品添加
 * 
 *
 */
public class Task_addComp extends AsyncTask<Object, Void, Integer> {

	Compete_activity act;

	String curObject;
	int feedbackId;

	@Override
	protected Integer doInBackground(Object... params) {
		act = (Compete_activity) params[0];
		curObject = (String) params[1];
		feedbackId = (Integer) params[2];

		return HTTP_market.addCompete(act, curObject, feedbackId);
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		act.add(result);
	}

}
