/*
 * Fetches the score breakdown for a course off the UI thread and delivers it to
 * EvaluateDetails_activity.getTask_title. The parameters must be an EvaluateDetails_activity
 * followed by a Long course id.
 */
package com.midebex.cjdg.coursemigrated;

import android.os.AsyncTask;

import java.util.List;

/**
 * 获取积分
 */

public class Task_title extends AsyncTask<Object, Void, List<Integra_infol>> {

	long cousid;
	EvaluateDetails_activity act;

	@Override
	protected List<Integra_infol> doInBackground(Object... params) {
		act = (EvaluateDetails_activity) params[0];
		cousid = (Long) params[1];
		return HTTP_Coursemig.getIntegra_infol(cousid, act);
	}

	@Override
	protected void onPostExecute(List<Integra_infol> result) {
		super.onPostExecute(result);
		act.getTask_title(result);

	}
}
