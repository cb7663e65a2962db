/*
 * Submits one exam result through HttpJourey, sending the path, checkpoint, level, exam, score and
 * time, and reports the Boolean outcome to whichever of the two exam screens started the
 * submission.
 */
package com.midebex.cjdg.task;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.jourey.HttpJourey;

public class TaskUserExamResult extends AsyncTask<Void, Void, Boolean>{
	String pathId;
	String checkpointId;
	String  levelId;
	String examId;
	String score;
	String time;
	/**
	 * This is used only to route the result back. It is not sent to the server.
	 */
	BaseActivity act;
	
	public TaskUserExamResult (BaseActivity act, String pathId, String checkpointId, String levelId, String examId, String score, String time) {
		this.act=act;
		this.pathId=pathId;
		this.checkpointId=checkpointId;
		this.examId=examId;
		this.levelId=levelId;
		this.score=score;
		this.time=time;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		// The arguments are sent as the strings the caller supplied, in the order path,
		// checkpoint, level, exam, score, time. The constructor takes the level id before the exam
		// id in the same order.
		return HttpJourey.user_exam_result(pathId, checkpointId, levelId, examId, score, time);
	}
	
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Any other activity type receives no submit callback.
		if(act instanceof ActivityTaskExam) {
			((ActivityTaskExam)act).onSubmitBack(result);
		}else if (act instanceof ActivityEaxmSingle) {
			((ActivityEaxmSingle)act).onSubmitBack(result);
		}
	}
}
