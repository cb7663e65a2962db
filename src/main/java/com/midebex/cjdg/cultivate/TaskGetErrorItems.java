/*
 * Fetches the wrongly answered questions for one exam and scope on a worker thread and passes
 * them, or null when the request fails, to Activity_Error_List.onResultBack on the UI thread.
 */
package com.midebex.cjdg.cultivate;

import android.os.AsyncTask;

import java.util.List;
import com.midebex.cjdg.info.QuestionInfo;

public class TaskGetErrorItems extends AsyncTask<Void, Void, List<QuestionInfo>> {

	Activity_Error_List act;
	String exam_id;
	String scope;

	public TaskGetErrorItems(Activity_Error_List act, String exam_id, String scope) {
		this.act = act;
		this.exam_id = exam_id;
		this.scope = scope;
	}

	@Override
	protected List<QuestionInfo> doInBackground(Void... params) {
		return Http_Cultivate.getErrorItems(act, exam_id, scope);
	}

	@Override
	protected void onPostExecute(List<QuestionInfo> result) {
		super.onPostExecute(result);
		act.onResultBack(result);
	}
}
