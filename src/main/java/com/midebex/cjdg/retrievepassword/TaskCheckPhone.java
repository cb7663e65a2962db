/*
 * Runs the phone-and-code check off the main thread through HTTP_retriecpassword.checkPhone and
 * hands the resulting string to Retrievepassword_activity.onCheckBack on the main thread.
 */
package com.midebex.cjdg.retrievepassword;

import android.os.AsyncTask;

public class TaskCheckPhone extends AsyncTask<Void, Void, String>
{
	String authcode;
	String phone;
	Retrievepassword_activity act;

	public TaskCheckPhone(String authcode, String phone,
			Retrievepassword_activity act)
	{
		this.authcode = authcode;
		this.phone = phone;
		this.act=act;
	}

	@Override
	protected String doInBackground(Void... params)
	{

		return HTTP_retriecpassword.checkPhone(authcode, phone, act);
	}

	@Override
	protected void onPostExecute(String result)
	{
		super.onPostExecute(result);
		act.onCheckBack(result);
	}

}
