/*
 * Runs Http_Cultivate.genExamPapers with the stored exam_id, question_sn and rows on a worker
 * thread, then passes the question list (null when the request fails) to
 * Activity_MyEmigrated.onResultBack on the UI thread.
 */
package com.midebex.cjdg.cultivate;

import android.os.AsyncTask;

import java.util.List;
import com.midebex.cjdg.info.QuestionInfo;

public class TaskGenExamPapers extends AsyncTask<Void, Void, List<QuestionInfo>> {

	Activity_MyEmigrated act;
	String exam_id;
	String question_sn;
	String rows;

	public TaskGenExamPapers(Activity_MyEmigrated act, String exam_id, String question_sn, String rows) {
		this.act = act; 
		this.exam_id = exam_id;
		this.question_sn = question_sn;
		this.rows = rows;
	}

	@Override
	protected List<QuestionInfo> doInBackground(Void... params) {
		return Http_Cultivate.genExamPapers(act, exam_id, question_sn, rows);
	}

	@Override
	protected void onPostExecute(List<QuestionInfo> result) {
		super.onPostExecute(result);
		act.onResultBack(result);
	}
}
