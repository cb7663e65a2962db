/*
 * Adds or removes a favour through HTTP_Froum.addOrDelBbsFavour off the UI thread and reports the
 * integer result to the screen that started it. Forum_activity gets the result and the row
 * position, and Froum_detail_activity gets only the result. Any other Activity gets no callback.
 * All inputs come from the constructor.
 */
package com.midebex.cjdg.forum;

import android.app.Activity;
import android.os.AsyncTask;

public class My_Task extends AsyncTask<Object, Void, Integer> {
	Activity act;
	String editType;
	String favourId;
	String favourRelId;
	String favourType;
	String topicId;
	/**
	 * Read only when the caller is a Forum_activity.
	 */
	int position;

	public My_Task(Activity act, String editType, String favourId,
			String favourRelId, String favourType, String topicId,
			int position) {
		this.act = act;
		this.editType = editType;
		this.favourId = favourId;
		this.favourRelId = favourRelId;
		this.favourType = favourType;
		this.topicId = topicId;
		this.position = position;
	}

	@Override
	protected Integer doInBackground(Object... params) {
		return HTTP_Froum.addOrDelBbsFavour(act, editType, favourId,
				favourRelId, favourType, topicId);
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		// Checks Forum_activity before Froum_detail_activity, so the screen type picks which
		// dianzhan overload runs.
		if (act instanceof Forum_activity)
			((Forum_activity) act).dianzhan(result, position);
		else if (act instanceof Froum_detail_activity)
			((Froum_detail_activity) act).dianzhan(result);
	}

}
