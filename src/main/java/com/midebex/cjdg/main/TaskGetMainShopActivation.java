/*
 * Requests activation info for an organisation, user post and organisation type through
 * HttpMain.getMainShopActivation on a background thread. On the UI thread it returns the ApplyInfo
 * to the calling screen's onCDKeyBack.
 */
package com.midebex.cjdg.main;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.info.ApplyInfo;
import com.midebex.cjdg.login.ActivityApplyActivationCode;

public class TaskGetMainShopActivation extends
		AsyncTask<Void, Void, ApplyInfo> {

	public TaskGetMainShopActivation(Activity activity,String sysOrgId,String userPost,String orgType) {
		this.activity = activity;
		this.sysOrgId = sysOrgId;
		this.userPost = userPost;
		this.orgType = orgType;
	}

	private String sysOrgId;
	
	private String userPost;
	
	private String orgType;

	private Activity activity;

	@Override
	protected ApplyInfo doInBackground(Void... params) {
		// The three constructor values are forwarded in the same order they were given.
		return HttpMain.getMainShopActivation(sysOrgId,userPost,orgType);
	}

	@Override
	protected void onPostExecute(ApplyInfo result) {
		super.onPostExecute(result);
		// Only ActivityMainActivation and ActivityApplyActivationCode receive the result, checked
		// in that order.
		if (activity instanceof ActivityMainActivation) {
			((ActivityMainActivation)activity).onCDKeyBack(result);
		} else if (activity instanceof ActivityApplyActivationCode) {
			((ActivityApplyActivationCode)activity).onCDKeyBack(result);
		}
	}
}
