/*
 * Sends a request for a path and returns nothing; with no onPostExecute, callers get no result or
 * completion callback.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.BaseAsycTask;

public class TaskReqyestMeKnow extends BaseAsycTask<Void, Void, Void> {

	private String pathId;
	
	public TaskReqyestMeKnow(String pathId) {
		super();
		this.pathId = pathId;
	}

	@Override
	protected Void doInBackground(Void... v) {
		return HttpJourey.requestMeKnow(pathId);
	}

}
