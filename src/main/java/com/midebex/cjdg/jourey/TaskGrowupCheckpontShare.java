/*
 * Sends a share request for an object id and type through HttpJourey. No onPostExecute is
 * overridden, so the Boolean returned by the request is not delivered anywhere.
 */
package com.midebex.cjdg.jourey;

import android.os.AsyncTask;

public class TaskGrowupCheckpontShare extends
		AsyncTask<Void, Void, Boolean> {

	String objId;

	String objType;

	public TaskGrowupCheckpontShare(String objId, String objType) {
		super();
		this.objId = objId;
		this.objType = objType;
	}

	@Override
	protected Boolean doInBackground(Void... params) {

		return HttpJourey.growup_checkpont_share(objId, objType);
	}
}
