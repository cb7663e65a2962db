/*
 * Fetches one page of course comments and passes it to EvaluateDetails_activity.getTask along with
 * needClear. The activity, course id, page and needClear come through the constructor rather than
 * execute parameters, and each page asks for 10 rows.
 */
package com.midebex.cjdg.coursemigrated;

import android.os.AsyncTask;

import java.util.List;

/**
 * 所有评论
 */

public class Task_commentlist extends AsyncTask<Object, Void, List<Course_Emigrated_info>> {
	EvaluateDetails_activity act;
	long courseId;
	int pager;
	boolean needClear;

	/**
	 * needClear is not used here; it is handed back unchanged with the result.
	 */
	public Task_commentlist(EvaluateDetails_activity act, long courseId, int pager, boolean needClear) {
		super();
		this.act = act;
		this.courseId = courseId;
		this.pager = pager;
		this.needClear = needClear;
	}

	@Override
	protected List<Course_Emigrated_info> doInBackground(Object... params) {
		return HTTP_Coursemig.getCoures_emig(courseId, pager, 10, act);
	}

	@Override
	protected void onPostExecute(List<Course_Emigrated_info> list) {
		super.onPostExecute(list);
		act.getTask(list, needClear);
	}
}
