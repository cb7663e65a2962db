/*
 * Sends the gender edit built by Personalcenter_sex off the main thread and returns the server
 * reply to onChangeSexBack.
 */
package com.midebex.cjdg.personalcenter;

import android.os.AsyncTask;

import com.midebex.cjdg.personaldata.Http_Personal;

public class TaskChangeSex extends AsyncTask<Void, Void, String> {
Personalcenter_sex act;
UserInfoEdit info;
public TaskChangeSex(Personalcenter_sex act, UserInfoEdit info) {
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
	// Main-thread callback; Personalcenter_sex treats only "102" as success.
	act.onChangeSexBack(result);
}
}
