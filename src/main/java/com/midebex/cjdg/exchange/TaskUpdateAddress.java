/*
 * Submits an edited delivery address (id, name, phone, address text and an int state) to
 * HttpExchange.addressUpdate off the main thread, then reports the Boolean outcome to
 * ActivityNewAddDeliveryAddress's updateAddressSubmit. An AsyncTask instance can be executed only
 * once, so each submit needs a new task.
 */
package com.midebex.cjdg.exchange;

import android.os.AsyncTask;

public class TaskUpdateAddress extends AsyncTask<Void, Void, Boolean> {

	private ActivityNewAddDeliveryAddress ac;
	private int id;
	private String name;
	private String phone;
	private String address;
	private int state;

	public TaskUpdateAddress(ActivityNewAddDeliveryAddress ac, int id, String name, String phone,
			String address,int state) {
		this.ac = ac;
		this.id = id;
		this.name = name;
		this.phone = phone;
		this.address = address;
		this.state = state;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpExchange.addressUpdate(id, name, phone, address,state);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		ac.updateAddressSubmit(result);
	}

}
