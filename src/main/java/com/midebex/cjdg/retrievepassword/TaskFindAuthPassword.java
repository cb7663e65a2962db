/*
 * Sends the new password with the verified phone and code through
 * HTTP_retriecpassword.retriecpassword on a background thread, then passes the resulting string to
 * Retriecepassword_tu_activity.onResultBack on the main thread.
 */
package com.midebex.cjdg.retrievepassword;

import android.os.AsyncTask;

public class TaskFindAuthPassword extends AsyncTask<Void, Void, String>
{
	String authcode;
	String phone;
	String password;
	Retriecepassword_tu_activity act;

	public TaskFindAuthPassword(String authcode, String phone, String password,
			Retriecepassword_tu_activity act)
	{
		this.authcode = authcode;
		this.phone = phone;
		this.password = password;
		this.act = act;
	}

	@Override
	protected String doInBackground(Void... params)
	{
		return HTTP_retriecpassword.retriecpassword(authcode, phone, password,act);
	}

	@Override
	protected void onPostExecute(String result)
	{
		super.onPostExecute(result);
		act.onResultBack(result);
	}
}
