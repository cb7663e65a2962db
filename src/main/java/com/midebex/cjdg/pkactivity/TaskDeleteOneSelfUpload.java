/*
 * Sends a delete request for one of its own uploads in the background and reports the Boolean
 * outcome to the ActivityMeUpload host through deleteReturn.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;

public class TaskDeleteOneSelfUpload extends BaseAsycTask<Void, Void, Boolean> {

	private BaseActivity	bc;
	private String			json;

	public TaskDeleteOneSelfUpload(BaseActivity bc, String json) {
		this.bc = bc;
		this.json = json;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpPkRequest1.deleteOwnSelfUpload(json);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);

		((ActivityMeUpload) bc).deleteReturn(result);

	}
}
