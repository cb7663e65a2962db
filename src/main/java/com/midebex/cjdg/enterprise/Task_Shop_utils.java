/*
 * Fetches a shop list off the main thread. args[0] must be the Shop_Activity to notify; it is kept
 * in act so that onPostExecute, on the main thread, can pass the list to getShop_data with true.
 */
package com.midebex.cjdg.enterprise;

import android.os.AsyncTask;

import com.midebex.cjdg.common.Shop_utils;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.List;

public class Task_Shop_utils extends AsyncTask<Object, Void, List<Shop_utils>> {
	Shop_Activity act;

	@Override
	protected List<Shop_utils> doInBackground(Object... args) {
		act = (Shop_Activity) args[0];
		return HTTP_Enterprise.getSysOrgNameList("1", "10", "");
	}

	@Override
	protected void onPostExecute(List<Shop_utils> list) {
		super.onPostExecute(list);
		act.getShop_data(list, true);
	};
}
