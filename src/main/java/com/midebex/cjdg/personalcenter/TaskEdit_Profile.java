/*
 * Sends a profile edit for Personalcenter_gangweia off the main thread and hands the reply string
 * to that activity's onChangeBack.
 */
package com.midebex.cjdg.personalcenter;

import android.os.AsyncTask;

import com.midebex.cjdg.personaldata.Http_Personal;

public class TaskEdit_Profile extends AsyncTask<Void, Void, String> {
Personalcenter_gangweia act;
UserInfoEdit info;
public TaskEdit_Profile(Personalcenter_gangweia act, UserInfoEdit info) {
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
	// Main-thread delivery of the raw reply; the activity decides what counts as success.
	act.onChangeBack(result);
}
}
