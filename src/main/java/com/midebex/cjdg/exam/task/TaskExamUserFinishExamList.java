/*
 * Fetches one page of finished exams off the main thread and returns it to the fragment together
 * with the cleanup flag.
 */
package com.midebex.cjdg.exam.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.exam.FragmentExamListFinish;
import com.midebex.cjdg.exam.HttpExam;
import com.midebex.cjdg.exam.InfoExamModle;
import java.util.List;

/** Loads a page of the exams the user has finished for FragmentExamListFinish. */
public class TaskExamUserFinishExamList extends BaseAsycTask<Void, Void, List<InfoExamModle>> {

	private final FragmentExamListFinish act;
	private final String examTitle;
	private final int page;
	private final int rows;
	/**
	 * Passed back unchanged, so the fragment can tell a reload that replaces rows from a next page
	 * that adds to them.
	 */
	private final boolean cleanup;

	public TaskExamUserFinishExamList(FragmentExamListFinish act, String examTitle, int page, int rows, boolean cleanup) {
		this.act = act;
		this.examTitle = examTitle;
		this.page = page;
		this.rows = rows;
		this.cleanup = cleanup;
	}

	@Override
	protected List<InfoExamModle> doInBackground(Void... voids) {
		return HttpExam.exam_user_finishExamList(examTitle, page, rows);
	}

	@Override
	protected void onPostExecute(List<InfoExamModle> result) {
		super.onPostExecute(result);
		// The result goes on as is, null included, and the fragment decides what an empty or
		// missing list means.
		act.onListBack(result, cleanup);
	}
}
