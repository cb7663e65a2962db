/*
 * Fetches a page of ten goods through Http_shangpin.shangp. execute must receive the activity, an
 * Integer page and a Boolean, in that order; these are stored for onPostExecute to pass on to
 * getShopdata.
 */
package com.midebex.cjdg.shop;

import android.os.AsyncTask;

import java.util.List;

public class Task_shop extends AsyncTask<Object, Void, List<Exchangg>> {

	Activity_exchange act;

	int pag;

	boolean nnet;

	@Override
	protected List<Exchangg> doInBackground(Object... params) {

		act = (Activity_exchange) params[0];

		pag = (Integer) params[1];

		nnet = (Boolean) params[2];

		List<Exchangg> result = Http_shangpin.shangp(act, pag, 10L);
		return result;
	}

	@Override
	protected void onPostExecute(List<Exchangg> result) {
		super.onPostExecute(result);
		act.getShopdata(result, nnet);
	}

}
