/*
 * Loads one page of unused activation keys for an organisation from HTTPLogin.getCdkeyByShopUnUsed
 * on a background thread. On the UI thread it returns the list together with the clear flag. Two
 * screens receive it: ActivityMainActivation and ActivityApplyActivationCode, each through its own
 * onKeyListBack.
 */
package com.midebex.cjdg.main;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.info.ApplyInfo;
import com.midebex.cjdg.login.ActivityApplyActivationCode;
import com.midebex.cjdg.login.HTTPLogin;

import java.util.List;

public class TaskGetMainActivationCdkeyByShop extends
		AsyncTask<Void, Void, List<ApplyInfo>> {

	public TaskGetMainActivationCdkeyByShop(Activity act, String page,
			String rows,String sysOrgId, boolean needClear) {
		this.page = page;
		this.rows = rows;
		this.act = act;
		this.needClear = needClear;
		this.sysOrgId = sysOrgId;
	}

	String sysOrgId;
	String page;
	String rows;
	Activity act;
	boolean needClear;

	@Override
	protected List<ApplyInfo> doInBackground(Void... params) {
		return HTTPLogin.getCdkeyByShopUnUsed(page, rows,sysOrgId);
	}

	@Override
	protected void onPostExecute(List<ApplyInfo> result) {
		super.onPostExecute(result);
		// The activity is held directly rather than weakly, and any other activity type gets no
		// callback.
		if (act instanceof ActivityMainActivation) {
			((ActivityMainActivation)act).onKeyListBack(result, needClear);
		} else if (act instanceof ActivityApplyActivationCode) {
			((ActivityApplyActivationCode)act).onKeyListBack(result, needClear);
		}
	}

}
