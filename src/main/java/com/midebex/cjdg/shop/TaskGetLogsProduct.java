/*
 * Loads one page of exchange records through Http_shangpin.getLogsProduct in the background. It
 * returns the list, together with the needClear flag given at construction and left unchanged, to
 * the activity's onresultBack on the UI thread.
 */
package com.midebex.cjdg.shop;

import android.os.AsyncTask;

import java.util.List;

public class TaskGetLogsProduct extends AsyncTask<Void, Void, List<Info_MyExchange>> {

	Activity_My_Exchage act;

	boolean needClear;

	String page;

	public TaskGetLogsProduct(Activity_My_Exchage act, String page, boolean needClear) {
		this.act = act;
		this.page = page;
		this.needClear = needClear;
	}

	@Override
	protected List<Info_MyExchange> doInBackground(Void... params) {
		List<Info_MyExchange> result = Http_shangpin.getLogsProduct(act, page);
		return result;
	}

	@Override
	protected void onPostExecute(List<Info_MyExchange> result) {
		super.onPostExecute(result);
		act.onresultBack(result, needClear);
	}

}
