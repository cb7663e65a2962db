/*
 * Looks up one product through HTTP_Capture.getProduct on a background thread and delivers the
 * result to the activity's getTask_cont on the UI thread.
 */
package com.midebex.cjdg.zxing;

import android.os.AsyncTask;

public class Task_getProduct extends AsyncTask<Object, Void, Commodity_minute_info>{
	
	int type;
	String prodId;
	String barCode;
	boolean ifcont;
	Commodity_message_activity act;

	@Override
	protected Commodity_minute_info doInBackground(Object... params) {
		// Arguments must arrive as Integer, String, String, Boolean, then the activity; any other
		// order or type throws ClassCastException here.
		type=(Integer) params[0];
		prodId=(String) params[1];
		barCode=(String) params[2];
		ifcont=(Boolean) params[3];
		act=(Commodity_message_activity) params[4];
		
		return HTTP_Capture.getProduct(act, type, prodId, barCode, ifcont);
	}

	@Override
	protected void onPostExecute(Commodity_minute_info result) {
		super.onPostExecute(result);
		
		act.getTask_cont(result);
	}

}
