/*
 * Runs Http_Change_Number.SenMSM for the stored phone on a background thread, then hands the
 * returned string to ActivityChangeNum.getCode on the UI thread.
 */
package com.midebex.cjdg.setting;

import android.os.AsyncTask;

/**
 * 描述:验证码
 */
public class TaskSenMSM extends AsyncTask<Void, Void, String> {

	ActivityChangeNum act;
	String phone;

	public TaskSenMSM(ActivityChangeNum act, String phone) {
		super();
		this.act = act;
		this.phone = phone;
	}

	@Override
	protected String doInBackground(Void... params) {
		return Http_Change_Number.SenMSM(act,phone);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		act.getCode(result);
	}
}
