/*
 * Submits an exam's answers off the main thread and reports back to whichever of two exam screens
 * started it. The two public constructors limit the caller to those screens. Both store it in one
 * Object field, and onPostExecute picks the callback by instanceof.
 */
package com.midebex.cjdg.exam.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.exam.ActivityExamination;
import com.midebex.cjdg.exam.ActivityExaminationSingle;
import com.midebex.cjdg.exam.HttpExam;
import com.midebex.cjdg.info.InfoExamResult;

/** Hands in the answers of an exam (curObject JSON, time used in seconds) and gives the result to the exam screen. */
public class TaskExamSubmits extends BaseAsycTask<Void, Void, InfoExamResult> {

	private final Object act;
	private final String examId;
	private final String curObject;
	private final long useTime;

	public TaskExamSubmits(ActivityExamination act, String examId, String curObject, long useTime) {
		this((Object) act, examId, curObject, useTime);
	}

	public TaskExamSubmits(ActivityExaminationSingle act, String examId, String curObject, long useTime) {
		this((Object) act, examId, curObject, useTime);
	}

	/**
	 * Shared by both public constructors. Being private, it keeps any other type from becoming the
	 * callback target.
	 */
	private TaskExamSubmits(Object act, String examId, String curObject, long useTime) {
		this.act = act;
		this.examId = examId;
		this.curObject = curObject;
		this.useTime = useTime;
	}

	@Override
	protected InfoExamResult doInBackground(Void... voids) {
		// The time used is sent as text, so 125 seconds becomes "125".
		return HttpExam.exam_submit(examId, curObject, useTime + "");
	}

	@Override
	protected void onPostExecute(InfoExamResult result) {
		super.onPostExecute(result);
		// If act is null neither instanceof test passes, so the result is dropped without any
		// call.
		if (act instanceof ActivityExamination) {
			((ActivityExamination) act).onExamResultBack(result);
		} else if (act instanceof ActivityExaminationSingle) {
			((ActivityExaminationSingle) act).onExamResultBack(result);
		}
	}
}
