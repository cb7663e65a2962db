/*
 * Sends a feedback JSON string through HTTP_market.addFeedbackDetail in the background and reports
 * the integer result to the caller's ifsucceed. The first execute argument picks the caller: 1
 * means Market_activity, any other value Compete_activity.
 */
package com.midebex.cjdg.market;

import android.os.AsyncTask;

/**
 * 提交反馈详情
 * 
 *
 */
public class Task_submit_market extends AsyncTask<Object, Void, Integer> {

	Market_activity act;
	Compete_activity acty;
	int type;
	String json;

	@Override
	protected Integer doInBackground(Object... params) {
		type = (Integer) params[0];
		// type is kept in a field so onPostExecute picks the same activity on the main thread.
		if (type == 1) {
			act = (Market_activity) params[1];
			json = (String) params[2];
			return HTTP_market.addFeedbackDetail(act, json);
		} else {
			acty = (Compete_activity) params[1];
			json = (String) params[2];
			return HTTP_market.addFeedbackDetail(acty, json);
		}
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		if (type == 1) {
			act.ifsucceed(result);
		} else {

			acty.ifsucceed(result);
		}
	}

}
