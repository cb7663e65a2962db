/*
 * Runs the new-user sign-in request on a background thread, then passes the InfoSign result, on
 * the main thread, to the ActivitySignin given at construction.
 */
package com.midebex.cjdg.main;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.InfoSign;

/** 签到 **/
public class TaskAddNewUserSignin extends BaseAsycTask<Void, Void, InfoSign> {
	ActivitySignin	act;
	
	public TaskAddNewUserSignin(ActivitySignin act) {
		this.act = act;
	}

	@Override
	protected void onPostExecute(InfoSign sign) {
		super.onPostExecute(sign);
		this.act.onSignBack(sign);
	}

	@Override
	protected InfoSign doInBackground(Void... voids) {
		return HttpMain.addNewUserSignin();
	}

}
