/*
 * Sends a nickname profile edit for Personalcenter_nicheng via Http_Personal.Edit_Profile in the
 * background, then hands the reply string to onNicknameBack.
 */
package com.midebex.cjdg.personalcenter;

import android.os.AsyncTask;

import com.midebex.cjdg.personaldata.Http_Personal;

public class TaskChangeNicknam extends AsyncTask<Void, Void, String> {
Personalcenter_nicheng act;
UserInfoEdit info;
public TaskChangeNicknam(Personalcenter_nicheng act, UserInfoEdit info) {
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
	// Called on the main thread with the raw reply, which may be null or any code.
	act.onNicknameBack(result);
}
}
