/*
 * Fetches a page of terms in the background and routes the list, with needClear, to
 * ActivityCreateDefaultTerm or ActivityEditTerm. The second constructor adds a play type; with the
 * first, playType stays null when sent.
 */
package com.midebex.cjdg.pkactivity;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;

import java.util.List;

public class TaskGetAllTerm extends AsyncTask<Void, Void, List<CreateDefaultTermInfo>> {

	private BaseActivity	bc;
	private String			page;
	private String			rows;
	private String			playType;
	private String			playName;
	private boolean			needClear;

	public TaskGetAllTerm(BaseActivity bc, String page, String rows, boolean needClear) {
		this.bc = bc;
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
	}

	/**
	 * Same as the four-argument constructor except that playType is also stored and sent with the
	 * request.
	 */
	public TaskGetAllTerm(BaseActivity bc, String page, String rows, String playType, boolean needClear) {
		this.bc = bc;
		this.page = page;
		this.rows = rows;
		this.playType = playType;
		this.needClear = needClear;
	}

	@Override
	protected List<CreateDefaultTermInfo> doInBackground(Void... params) {
		return HttpPkRequest1.getAllTerm(page, rows, playType, playName);
	}

	@Override
	protected void onPostExecute(List<CreateDefaultTermInfo> result) {
		super.onPostExecute(result);

		// Any other activity type receives nothing and the fetched list is dropped.
		if (bc instanceof ActivityCreateDefaultTerm) {
			((ActivityCreateDefaultTerm) bc).getAllTerm(result, needClear);
		} else if (bc instanceof ActivityEditTerm) {
			((ActivityEditTerm) bc).getAllTerm(result, needClear);
		}
	}
}
