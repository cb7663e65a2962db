/*
 * Fetches one page of the user's earlier attempts at an exam off the main thread. The reply is a
 * map from keys to lists of rank rows, given to the ranking screen with the isUpData flag.
 */
package com.midebex.cjdg.exam.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.exam.ActivityExamRankingSimulation;
import com.midebex.cjdg.exam.HttpExam;
import com.midebex.cjdg.exam.InfoExamRank;
import java.util.List;
import java.util.Map;

/** Loads the user's earlier attempts at a practice exam for ActivityExamRankingSimulation. */
public class TaskExamUserGetHistoryExamQuestionInfo extends BaseAsycTask<Void, Void, Map<String, List<InfoExamRank>>> {

	private final ActivityExamRankingSimulation act;
	private final String examId;
	private final int page;
	private final int rows;
	/**
	 * Not used in the request. It only travels back to onListBack, so the screen knows whether to
	 * replace or append.
	 */
	private final boolean isUpData;

	public TaskExamUserGetHistoryExamQuestionInfo(ActivityExamRankingSimulation act, String examId, int page, int rows, boolean isUpData) {
		this.act = act;
		this.examId = examId;
		this.page = page;
		this.rows = rows;
		this.isUpData = isUpData;
	}

	@Override
	protected Map<String, List<InfoExamRank>> doInBackground(Void... voids) {
		return HttpExam.exam_user_getHistoryExamQuestionInfo(examId, page, rows);
	}

	@Override
	protected void onPostExecute(Map<String, List<InfoExamRank>> result) {
		super.onPostExecute(result);
		// The map reaches the screen unchanged, null included. Reading its keys is left to the
		// screen.
		act.onListBack(result, isUpData);
	}
}
