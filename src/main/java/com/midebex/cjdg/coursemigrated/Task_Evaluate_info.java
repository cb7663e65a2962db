/*
 * Loads the exam questions for a course off the UI thread and hands the list to
 * Emigrated_activity.getTaskdata. The parameters must be passed as an Emigrated_activity first and
 * a Long second, or the casts fail.
 */
package com.midebex.cjdg.coursemigrated;

import android.os.AsyncTask;

import java.util.List;

/**
 * 线程
 */
public class Task_Evaluate_info extends AsyncTask<Object, Void, List<Examination_info>> {
	Emigrated_activity act;
	long id;

	@Override
	protected List<Examination_info> doInBackground(Object... params) {
		act = (Emigrated_activity) params[0];
		id = (Long) params[1];
		return HTTP_Coursemig.getExamin_info(id, act);
	}

	@Override
	protected void onPostExecute(List<Examination_info> result) {
		super.onPostExecute(result);
		act.getTaskdata(result);

	}
}
