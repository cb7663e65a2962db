package com.midebex.cjdg.forum;

import android.os.AsyncTask;

public class TheMainThreadList extends AsyncTask<Object, Void, Integer>
{
	Forum_activity act;
	String sss;
	String in;

	@Override
	protected Integer doInBackground(Object... params)
	{
		// Expects a Forum_activity followed by two Strings, passed unchanged to addBbsForum.
		act = (Forum_activity) params[0];
		sss = (String) params[1];
		in = (String) params[2];
		return HTTP_Froum.addBbsForum(act, sss, in);
	}

	@Override
	protected void onPostExecute(Integer result)
	{
		super.onPostExecute(result);
	}
}
