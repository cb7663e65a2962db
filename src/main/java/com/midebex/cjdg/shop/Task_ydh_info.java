/*
 * Loads the first 50 of the user's exchange records off the main thread through
 * Http_shangpin.Duihuan, then passes the list to Activity_exchange.getShop_y on the main thread.
 * params[0] must be that activity.
 */
package com.midebex.cjdg.shop;

import android.os.AsyncTask;


import java.util.List;

public class Task_ydh_info extends AsyncTask<Object, Void, List<Exchangg>> {

	Activity_exchange act;

	@Override
	protected java.util.List<Exchangg> doInBackground(Object... params) {
		act = (Activity_exchange) params[0];
		return Http_shangpin.Duihuan(act,1,
				50);
	};

	@Override
	protected void onPostExecute(java.util.List<Exchangg> result) {
		super.onPostExecute(result);
		act.getShop_y(result);
	};

}
