/*
 * AsyncTask whose background step returns null at once and does no work.
 */
package com.midebex.cjdg.login;

import android.os.AsyncTask;

public class Task_update_userinfo extends AsyncTask<Object, Void, Void> {

	@Override
	protected Void doInBackground(Object... params) {
		return null;

	}

}
