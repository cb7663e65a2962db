/*
 * Asks HTTPLogin.createCdkeyByShop for a new ApplyInfo in the background and returns it to
 * whichever of the two apply-code activities launched the task.
 */
package com.midebex.cjdg.login.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.info.ApplyInfo;
import com.midebex.cjdg.login.ActivityApplyActivationCode;
import com.midebex.cjdg.login.ActivityApplyCode;
import com.midebex.cjdg.login.HTTPLogin;

public class TaskCreateCdkeyByShop extends AsyncTask<Void, Void, ApplyInfo> {
	Activity act;

	public TaskCreateCdkeyByShop(Activity act) {
		super();
		this.act = act;
	}

	@Override
	protected ApplyInfo doInBackground(Void... params) {
		return HTTPLogin.createCdkeyByShop();
	}

	@Override
	protected void onPostExecute(ApplyInfo result) {
		super.onPostExecute(result);
		// The field is a plain Activity, so instanceof picks which class's onCDKeyBack to call.
		// Any other Activity gets no callback, and the result is dropped.
		if (act instanceof ActivityApplyCode) {
			((ActivityApplyCode) act).onCDKeyBack(result);
		}else if (act instanceof ActivityApplyActivationCode){
			((ActivityApplyActivationCode) act).onCDKeyBack(result);
		}
	}
}
