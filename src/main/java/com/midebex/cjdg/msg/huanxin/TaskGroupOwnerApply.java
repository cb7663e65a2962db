/*
 * Sends the group owner's decision on one member application to the server on a background thread.
 * It then passes the server's reply string to ActivityHuanXinGroupApply.applyIntoGroupOprtion on
 * the UI thread.
 */
package com.midebex.cjdg.msg.huanxin;

import android.os.AsyncTask;

import com.midebex.cjdg.msg.HttpMsg;

/**
 * This class extends AsyncTask directly rather than BaseAsycTask, so anything BaseAsycTask adds
 * does not apply here.
 */
public class TaskGroupOwnerApply extends AsyncTask<Void, Void, String> {
	
	private ActivityHuanXinGroupApply groupApplyActivity;
	private String applyId;
	private String cgaStatus;
	
	public TaskGroupOwnerApply(ActivityHuanXinGroupApply groupApplyActivity, String applyId, String cgaStatus) {
		this.groupApplyActivity = groupApplyActivity;
		this.applyId = applyId;    //群成员申请表Id
		this.cgaStatus = cgaStatus; //审批状态
	}

	@Override
	protected String doInBackground(Void... params) {
		return HttpMsg.groupOwnerOpretionApply(applyId, cgaStatus);
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		groupApplyActivity.applyIntoGroupOprtion(result);
	}
}
