/*
 * Requests a verification code for the phone in the background and delivers the result string to
 * Retrievepassword_activity.onResultBack on the main thread.
 */
package com.midebex.cjdg.retrievepassword;

import android.os.AsyncTask;

public class TaskGetAuthCode extends AsyncTask<Void, Void, String>
{

	String phon;
	Retrievepassword_activity act;

	public TaskGetAuthCode(String phon, Retrievepassword_activity act)
	{
		this.phon = phon;
		this.act = act;
	}

	@Override
	protected String doInBackground(Void... params)
	{
		return HTTP_retriecpassword.Phon_verificationcode(phon);
	}

	@Override
	protected void onPostExecute(String result)
	{
		super.onPostExecute(result);
		act.onResultBack(result);
	}

}
