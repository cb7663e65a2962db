package com.midebex.cjdg.function.sign;

import android.os.AsyncTask;

import com.midebex.cjdg.main.Fragment_main;

public class Task_Sign extends AsyncTask<Object, Void, Boolean> {

	Fragment_main fragment;

	@Override
	protected Boolean doInBackground(Object... params) {

		fragment = (Fragment_main) params[0];
		String signData = (String) params[1];

		String address = HTTP_Sign.getAddress(signData);
		System.out.println(address == null ? "null" : address);
		return null;
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);

	}

}
