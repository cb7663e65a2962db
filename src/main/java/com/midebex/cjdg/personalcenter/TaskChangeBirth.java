/*
 * Sends a profile edit for Personalcenter_data off the main thread and returns the server's reply
 * string to its onBirthBack.
 */
package com.midebex.cjdg.personalcenter;

import android.os.AsyncTask;

import com.midebex.cjdg.personaldata.Http_Personal;

public class TaskChangeBirth extends AsyncTask<Void, Void, String> {
Personalcenter_data act;
UserInfoEdit info;
public TaskChangeBirth(Personalcenter_data act, UserInfoEdit info) {
	super();
	this.act = act;
	this.info = info;
}
@Override
protected String doInBackground(Void... params) {
	String result = Http_Personal.Edit_Profile(act, info);
	return result;
}
@Override
protected void onPostExecute(String result) {
	super.onPostExecute(result);
	// Runs on the main thread, so onBirthBack may touch views; the result is passed on unchecked.
	act.onBirthBack(result);
}
}
