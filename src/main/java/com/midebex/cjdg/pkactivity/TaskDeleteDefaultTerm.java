/*
 * Runs a delete request for a default term off the main thread, then hands the returned
 * CreateDefaultTermInfo and the stored position back to an ActivityCreateDefaultTerm host.
 */
package com.midebex.cjdg.pkactivity;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;

class TaskDeleteDefaultTerm extends AsyncTask<Void, Void, CreateDefaultTermInfo> {

	private String		gson;
	public BaseActivity	bc;
	/**
	 * Returned unchanged with the result so the host can match the reply to the row that asked.
	 */
	private int			position;

	public TaskDeleteDefaultTerm(BaseActivity bc, String gson, int position) {
		this.bc = bc;
		this.gson = gson;
		this.position = position;
	}

	@Override
	protected CreateDefaultTermInfo doInBackground(Void... params) {
		return HttpPkRequest1.deleteDefaultTerm(gson);
	}

	@Override
	protected void onPostExecute(CreateDefaultTermInfo result) {
		super.onPostExecute(result);
		if (bc instanceof ActivityCreateDefaultTerm) {
			((ActivityCreateDefaultTerm) bc).deleteResult(result, position);
		}
	}
}
