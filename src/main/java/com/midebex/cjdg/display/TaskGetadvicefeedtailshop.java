/*
 * Fetches one page of shops for the given shop name off the UI thread and returns the ShopNameInfo
 * list to the activity's onSearchBack. needClear is passed through unchanged with the result, and
 * page and rows are forwarded as strings.
 */
package com.midebex.cjdg.display;

import android.os.AsyncTask;

import com.midebex.cjdg.info.ShopNameInfo;

import java.util.List;

public class TaskGetadvicefeedtailshop extends
		AsyncTask<Void, Void, List<ShopNameInfo>> {

	ActivityDisplaySearch act;
	
	String page;
	String rows;
	String shopName;
	boolean needClear;

	public TaskGetadvicefeedtailshop(String page, String rows, String shopName, ActivityDisplaySearch act, boolean needClear) {
		super();
		this.page = page;
		this.rows = rows;
		this.shopName = shopName;
		this.act = act;
		this.needClear = needClear;
	}

	@Override
	protected List<ShopNameInfo> doInBackground(Void... params) {
		return HttpDisplay.getadvicefeedtailshop(page, rows, shopName);
	}

	@Override
	protected void onPostExecute(List<ShopNameInfo> result) {
		super.onPostExecute(result);
		act.onSearchBack(result, needClear);
	}

}
