/*
 * Posts a reply to a topic off the UI thread and passes the integer result to
 * Frum_comments.getIntType. execute must get the Frum_comments screen, an Integer id, the text and
 * the image path, in that order. The helper takes the image before the text.
 */
package com.midebex.cjdg.forum;

import android.os.AsyncTask;

public class My_Task_to extends AsyncTask<Object, Void, Integer> {
	Frum_comments act;
	int id;
	String cont;
	String image;

	@Override
	protected Integer doInBackground(Object... params) {
		act = (Frum_comments) params[0];
		id = (Integer) params[1];
		cont = (String) params[2];
		image = (String) params[3];
		return HTTP_Froum.addChildSonBbsForum_to(act, id, image, cont);
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);
		act.getIntType(result);
	}
}
