/*
 * Sends one exchange request through Http_shangpin.exchange on a background thread, using the id,
 * count and description fixed at construction. It then passes the Integer result to the activity's
 * onresultBack on the UI thread.
 */
package com.midebex.cjdg.shop;

import android.os.AsyncTask;

public class TaskExchage extends AsyncTask<Void, Void, Integer> {

	Activity_exchange act;
	
	String id;
	String getNum;
	String exchangeProductDesc;

	public TaskExchage(Activity_exchange act, String id, String getNum, String exchangeProductDesc) {
		super();
		this.act = act;
		this.id = id;
		this.getNum = getNum;
		this.exchangeProductDesc= exchangeProductDesc;
	}

	@Override
	protected Integer doInBackground(Void... params) {
		return Http_shangpin.exchange(act, id, getNum, exchangeProductDesc);
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		act.onresultBack(result);
	}

}
