/*
 * Fetches one exam paper off the main thread and hands the result, null included, straight to the
 * detail screen's onInfoBack.
 */
package com.midebex.cjdg.exam.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.exam.ActivityExamDetail;
import com.midebex.cjdg.exam.HttpExam;
import com.midebex.cjdg.exam.InfoExamModle;

/** Loads one exam paper with its questions for ActivityExamDetail. */
public class TaskExamGetExamQuestionInfoByExamId extends BaseAsycTask<Void, Void, InfoExamModle> {

	private final ActivityExamDetail act;
	private final String examId;

	public TaskExamGetExamQuestionInfoByExamId(ActivityExamDetail act, String examId) {
		this.act = act;
		this.examId = examId;
	}

	@Override
	protected InfoExamModle doInBackground(Void... voids) {
		// Asks for the paper in the same format VERSION that the result screens use when loading
		// an attempt.
		return HttpExam.exam_getExamQuestionInfoByExamId(examId, TaskUserGetHistoryExamQuestionInfo.VERSION);
	}

	@Override
	protected void onPostExecute(InfoExamModle result) {
		super.onPostExecute(result);
		act.onInfoBack(result);
	}
}
