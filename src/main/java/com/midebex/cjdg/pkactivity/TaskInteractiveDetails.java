/*
 * Queries a page of PK interactive chat details with HttpPkRequest1.queryChatDetails, passing the
 * json string plus index and rows. It returns the PkInteractivData and needClear to the launching
 * activity.
 */
package com.midebex.cjdg.pkactivity;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseActivity;

/**
 *
 * 此类描述的是：获取PK 互动聊天室信息
 */
public class TaskInteractiveDetails extends AsyncTask<Void, Void, PkInteractivData> {

	private BaseActivity bc;
	private String json;
	private String index, rows;
	private boolean needClear;

	public TaskInteractiveDetails(BaseActivity bc, String json, String index, String rows, boolean needClear){
		this.bc = bc;
		this.json = json;
		this.index = index;
		this.rows = rows;
		this.needClear = needClear;
	}

	@Override
	protected PkInteractivData doInBackground(Void... params) {
		return HttpPkRequest1.queryChatDetails(json, index, rows);
	}

	@Override
	protected void onPostExecute(PkInteractivData result) {
		// The owner must be an ActivityInteractivDetails: the following cast is unchecked, so
		// another BaseActivity throws ClassCastException and a null owner throws
		// NullPointerException.
		super.onPostExecute(result);
		((ActivityInteractivDetails) bc).onDataResult(result, needClear);
	}

}
