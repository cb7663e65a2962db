/*
 * AsyncTask that asks HttpCruiseShop in the background whether the reports in listdata can be
 * deleted, then hands the result and list position to the fragment on the UI thread.
 */
package com.midebex.cjdg.cruiseshop;

import android.os.AsyncTask;

import com.midebex.cjdg.BaseFragment;

public class TaskCheckDeteleCruiseReport extends AsyncTask<Void, Void, DeleteCruiseReportInfo> {

	private BaseFragment bf;
	private String listdata;
	private int position;

	public TaskCheckDeteleCruiseReport(BaseFragment bf, String s, int position) {
		this.bf = bf;
		this.listdata = s;
		this.position = position;
	}

	@Override
	protected DeleteCruiseReportInfo doInBackground(Void... params) {
		return HttpCruiseShop.deleteCuriseReportCheck(listdata);
	}

	@Override
	protected void onPostExecute(DeleteCruiseReportInfo result) {
		super.onPostExecute(result);
		// A null fragment or any other fragment type gets no callback.
		if (bf != null && bf instanceof FragmentCruiseShopReport) {
			((FragmentCruiseShopReport) bf).checkCanDelete(result, position);
		}
	}

}
