/*
 * Fetches the error items for an exam within a given scope and passes the question list to
 * ActivityErrorList.
 */
package com.midebex.cjdg.college;

import android.os.AsyncTask;

import com.midebex.cjdg.info.QuestionInfo;

import java.util.List;

public class TaskGetErrorItems extends AsyncTask<Void, Void, List<QuestionInfo>> {
	ActivityErrorList act;

	String exam_id;
	String scope;

	public TaskGetErrorItems(ActivityErrorList act, String exam_id, String scope) {
		this.act = act;
		this.exam_id = exam_id;
		this.scope = scope;
	}

	@Override
	protected List<QuestionInfo> doInBackground(Void... params) {
		return HttpCollege.getErrorItems(exam_id, scope);
	}

	@Override
	protected void onPostExecute(List<QuestionInfo> result) {
		super.onPostExecute(result);
		// There is no null check here, so the task must be built with a non-null activity.
		act.onResultBack(result);
	}
}
