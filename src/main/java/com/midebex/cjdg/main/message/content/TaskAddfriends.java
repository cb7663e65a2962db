/*
 * Sends a friend request in the background and reports the outcome to the Activity_Verify that
 * started it.
 */
package com.midebex.cjdg.main.message.content;

import android.os.AsyncTask;

import com.midebex.cjdg.main.message.HttpMessage;

public class TaskAddfriends extends AsyncTask<Object, Void, Boolean>{
	Activity_Verify act;
	@Override
	protected Boolean doInBackground(Object... params) {
		act=(Activity_Verify)params[0];
		String LoginName=(String) params[1];
		String msg=(String) params[2];
		return HttpMessage.addfriends(act,LoginName, msg);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		act.onResult(result);
	}
}
