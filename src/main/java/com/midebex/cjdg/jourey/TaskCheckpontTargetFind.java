/*
 * Fetches a String by type and checkpoint id and hands it to ActivityStartGroup.onComentBack. It
 * extends android.os.AsyncTask directly, so doInBackground runs on a worker thread and
 * onPostExecute on the main thread.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;

public class TaskCheckpontTargetFind extends AsyncTask<Void, Void, String> {

	ActivityStartGroup act;

	String type;

	String checkpointId;

	public TaskCheckpontTargetFind(ActivityStartGroup act, String type,
			String checkpointId) {
		super();
		this.act = act;
		this.type = type;
		this.checkpointId = checkpointId;
	}

	@Override
	protected String doInBackground(Void... params) {
		return HttpJourey.checkpont_target_find(type, checkpointId);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		act.onComentBack(result);
	}

}
