/*
 * Sends a shop profile edit for Personalcenter_dianpu off the main thread and returns the reply
 * string to onShopChangeBack.
 */
package com.midebex.cjdg.personalcenter;

import android.os.AsyncTask;

import com.midebex.cjdg.personaldata.Http_Personal;

public class TaskShopInfo extends AsyncTask<Void, Void, String> {
Personalcenter_dianpu act;
UserInfoEdit info;
public TaskShopInfo(Personalcenter_dianpu act, UserInfoEdit info) {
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
	// Runs on the main thread; the reply code is forwarded without checking.
	act.onShopChangeBack(result);
}
}
