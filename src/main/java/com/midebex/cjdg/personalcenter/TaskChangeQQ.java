/*
 * Sends a QQ profile edit for Personalcenter_QQ off the main thread and delivers the reply string
 * to its onQQchangeBack.
 */
package com.midebex.cjdg.personalcenter;

import android.os.AsyncTask;

import com.midebex.cjdg.personaldata.Http_Personal;

public class TaskChangeQQ extends AsyncTask<Void, Void, String> {
Personalcenter_QQ act;
UserInfoEdit info;
public TaskChangeQQ(Personalcenter_QQ act, UserInfoEdit info) {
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
	// Runs on the main thread; interpreting the reply code is left entirely to the activity.
	act.onQQchangeBack(result);
}
}
