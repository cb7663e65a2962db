/*
 * Posts content and an image string to the forum in the background; execute() must get the
 * Forum_activity, the content and the image, in that order.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

public class TheMainThreadList extends AsyncTask<Object, Void, Integer>
{
	Forum_activity act;
	String cont;
	String image;

	@Override
	protected Integer doInBackground(Object... params)
	{
		act = (Forum_activity) params[0];
		cont = (String) params[1];
		image = (String) params[2];
		return HTTP_Froum.addBbsForum(act, cont, image);
	}

	@Override
	protected void onPostExecute(Integer result)
	{
		// The returned code goes unused.
		super.onPostExecute(result);
	}
}
