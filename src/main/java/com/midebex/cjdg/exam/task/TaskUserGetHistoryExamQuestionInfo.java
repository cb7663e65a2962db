/*
 * Fetches one handed-in attempt off the main thread for either of two result screens. As in
 * TaskExamSubmits, public constructors fix the allowed callers, and one Object field with
 * instanceof dispatch picks the callback. VERSION is shared with the task that loads a fresh
 * paper.
 */
package com.midebex.cjdg.exam.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.exam.ActivityExaminationResult;
import com.midebex.cjdg.exam.ActivityExaminationSingleResult;
import com.midebex.cjdg.exam.HttpExam;
import com.midebex.cjdg.exam.InfoExamModle;

/** Loads one handed-in exam (examId, attempt sid) with the user's answers marked, for the result screens. */
public class TaskUserGetHistoryExamQuestionInfo extends BaseAsycTask<Void, Void, InfoExamModle> {

	/** The exam paper format the app reads. */
	public static final String VERSION = "1.0";

	private final Object act;
	private final String examId;
	/**
	 * Picks the attempt within the exam. examId alone does not say which hand-in to show.
	 */
	private final String sid;

	public TaskUserGetHistoryExamQuestionInfo(ActivityExaminationResult act, String examId, String sid) {
		this((Object) act, examId, sid);
	}

	public TaskUserGetHistoryExamQuestionInfo(ActivityExaminationSingleResult act, String examId, String sid) {
		this((Object) act, examId, sid);
	}

	private TaskUserGetHistoryExamQuestionInfo(Object act, String examId, String sid) {
		this.act = act;
		this.examId = examId;
		this.sid = sid;
	}

	@Override
	protected InfoExamModle doInBackground(Void... voids) {
		// Sends the same VERSION that TaskExamGetExamQuestionInfoByExamId uses, so a fresh paper
		// and a marked attempt come in one format.
		return HttpExam.user_getHistoryExamQuestionInfo(examId, sid, VERSION);
	}

	@Override
	protected void onPostExecute(InfoExamModle result) {
		super.onPostExecute(result);
		// With a null act neither branch runs, so the result is dropped.
		if (act instanceof ActivityExaminationResult) {
			((ActivityExaminationResult) act).onInfoBack(result);
		} else if (act instanceof ActivityExaminationSingleResult) {
			((ActivityExaminationSingleResult) act).onInfoBack(result);
		}
	}
}
