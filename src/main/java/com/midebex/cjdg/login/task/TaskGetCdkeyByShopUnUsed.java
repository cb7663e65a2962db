/*
 * Loads one page of ApplyInfo keys for a store through HTTPLogin.getCdkeyByShopUnUsed. The list
 * then goes to onKeyListBack on either ActivityApplyCode or ActivityApplyActivationCode, chosen by
 * instanceof, together with needClear.
 */
package com.midebex.cjdg.login.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.info.ApplyInfo;
import com.midebex.cjdg.login.ActivityApplyActivationCode;
import com.midebex.cjdg.login.ActivityApplyCode;
import com.midebex.cjdg.login.HTTPLogin;

import java.util.List;

public class TaskGetCdkeyByShopUnUsed extends AsyncTask<Void, Void, List<ApplyInfo>> {
	Activity act;
	String page, rows;
	boolean needClear;
	/**
	 * The constructor always overwrites this initializer, so the request carries exactly what the
	 * caller passed, including null.
	 */
	private String storeId = "";
	
	public TaskGetCdkeyByShopUnUsed(Activity act, String page, String rows, String storeId, boolean needClear) {
		super();
		this.page = page;
		this.rows = rows;
		this.act = act;
		this.needClear = needClear;
		this.storeId = storeId;
	}
	
	@Override
	protected List<ApplyInfo> doInBackground(Void... params) {
		return HTTPLogin.getCdkeyByShopUnUsed(page, rows, storeId);
	}
	
	@Override
	protected void onPostExecute(List<ApplyInfo> result) {
		super.onPostExecute(result);
		// An activity of any other type still triggers the request, but it gets no callback.
		if (act instanceof ActivityApplyCode) {
			((ActivityApplyCode) act).onKeyListBack(result, needClear);
		}else if (act instanceof ActivityApplyActivationCode){
			((ActivityApplyActivationCode) act).onKeyListBack(result, needClear);
		}
	}
}
