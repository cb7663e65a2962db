/*
 * Fetches the waiting exams off the main thread. The title filter goes into the request, and the
 * cleanup flag is passed back with the list.
 */
package com.midebex.cjdg.exam.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.exam.FragmentExamList;
import com.midebex.cjdg.exam.HttpExam;
import com.midebex.cjdg.exam.InfoExamModle;
import java.util.List;

/** Loads the exams waiting for the user (optionally filtered by title) for FragmentExamList. */
public class TaskExamUserWaitExamList extends BaseAsycTask<Void, Void, List<InfoExamModle>> {

	private final FragmentExamList act;
	private final String examTitle;
	private final boolean cleanup;

	public TaskExamUserWaitExamList(FragmentExamList act, String examTitle, boolean cleanup) {
		this.act = act;
		this.examTitle = examTitle;
		this.cleanup = cleanup;
	}

	@Override
	protected List<InfoExamModle> doInBackground(Void... voids) {
		// No paging values are sent, so each call asks for the whole waiting list matching
		// examTitle.
		return HttpExam.exam_user_waitExamList(examTitle);
	}

	@Override
	protected void onPostExecute(List<InfoExamModle> result) {
		super.onPostExecute(result);
		// The fragment receives the list unchanged, null included.
		act.onListBack(result, cleanup);
	}
}
