/*
 * Sends a phone number, a code and an optional appID to HTTPLogin.QuickLogin in the background.
 * The returned QuickLoginCompanyInfo goes to companyDataReturn on ActivityQuickLogin or
 * ActivityQuickLoginCampanyChose, along with needClear, which this class never reads itself.
 */
package com.midebex.cjdg.login.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.login.ActivityQuickLogin;
import com.midebex.cjdg.login.ActivityQuickLoginCampanyChose;
import com.midebex.cjdg.login.HTTPLogin;
import com.midebex.cjdg.login.QuickLoginCompanyInfo;

public class TaskQuickLoginOperation extends AsyncTask<Void, Void, QuickLoginCompanyInfo>{
	private Activity ac;
	private String phone,code, appID;
	private boolean needClear;

	/**
	 * This form never sets appID, so QuickLogin receives null for it; use the five-argument form
	 * to send one.
	 */
	public TaskQuickLoginOperation(Activity ac, String phone, String code, boolean needClear) {
		super();
		this.ac = ac;
		this.phone = phone;
		this.code = code;
		this.needClear = needClear;
	}

	public TaskQuickLoginOperation(Activity ac, String phone, String code, String appID, boolean needClear) {
		super();
		this.ac = ac;
		this.phone = phone;
		this.code = code;
		this.appID = appID;
		this.needClear = needClear;
	}

	@Override
	protected QuickLoginCompanyInfo doInBackground(Void... params) {
		return HTTPLogin.QuickLogin(phone,code,appID);
	}
	@Override
	protected void onPostExecute(QuickLoginCompanyInfo result) {
		super.onPostExecute(result);
		// With a null activity, or any other Activity type, the request still runs but its result
		// is not delivered.
		if (ac != null) {
			if (ac instanceof ActivityQuickLogin) {
				((ActivityQuickLogin)ac).companyDataReturn(result, needClear);
			} else if (ac instanceof ActivityQuickLoginCampanyChose) {

				((ActivityQuickLoginCampanyChose)ac).companyDataReturn(result, needClear);
			}
		}

	}
}
