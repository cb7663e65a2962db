/*
 * Sends one course comment off the UI thread and passes the result code to
 * Evaluate_activity.getTask. The parameters must be ordered as activity, Long course id, String
 * text and Integer score to match the casts.
 */
package com.midebex.cjdg.coursemigrated;

import android.os.AsyncTask;

public class Task_addCourseComment extends AsyncTask<Object, Void, Integer> {
	int commentScore;
	Evaluate_activity act;
	long courseId;
	String cont;

	@Override
	protected Integer doInBackground(Object... params) {
		act = (Evaluate_activity) params[0];
		courseId = (Long) params[1];
		cont = (String) params[2];
		commentScore = (Integer) params[3];
		return HTTP_Coursemig.Comment(courseId, cont, commentScore, act);
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		act.getTask(result);
	}
}
