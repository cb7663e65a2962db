/*
 * AsyncTask that deletes the reports in listData through HttpCruiseShop off the UI thread, then
 * reports the Boolean outcome and the list position back to the fragment that started it.
 */
package com.midebex.cjdg.cruiseshop;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseFragment;

public class TaskDeleteCruiseRepost extends AsyncTask<Void, Void, Boolean> {

	private BaseFragment bf;
	private String listData;
	private int position;

	public TaskDeleteCruiseRepost(BaseFragment bf, String s, int position) {
		this.bf = bf;
		this.listData = s;
		this.position = position;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpCruiseShop.deleteCuriseReport(listData);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		// Only these two fragment types are notified; others are skipped.
		if (bf != null && bf instanceof FragmentCruiseShopReport) {
			((FragmentCruiseShopReport) bf).deleteCuriseReport(result, position);
		} else if (bf != null && bf instanceof FragmentShopMain) {
			((FragmentShopMain) bf).deleteCuriseReport(result, position);
		}
	}

}
