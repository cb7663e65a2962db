/*
 * Fetches one page of list entries through HTTP_Capture.getFAB_TaskList off the UI thread, then
 * passes them and the clear flag to the activity's getTask_list.
 */
package com.midebex.cjdg.zxing;

import android.os.AsyncTask;

import java.util.List;

public class Task_fab_list extends AsyncTask<Object, Void, List<Commodiey_info>> {

	Commodity_List_activity act;

	int page;
	
	boolean needClear;

	@Override
	protected List<Commodiey_info> doInBackground(Object... params) {
		act = (Commodity_List_activity) params[0];
		page = (Integer) params[1];
		needClear=(Boolean) params[2];
		// Page size is fixed at ten entries per request.
		return HTTP_Capture.getFAB_TaskList(act,page, 10);
	}

	@Override
	protected void onPostExecute(List<Commodiey_info> result) {
		super.onPostExecute(result);
		act.getTask_list(result,needClear);
	}

}
