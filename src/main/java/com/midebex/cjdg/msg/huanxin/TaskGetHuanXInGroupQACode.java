/*
 * Requests a group's QaCode string through HttpMsg.requestHuanxinQaCode in the background and
 * passes it to ActivityScanQaIntoGroup.onRequestQaCodeReturn.
 */
package com.midebex.cjdg.msg.huanxin;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.msg.HttpMsg;

public class TaskGetHuanXInGroupQACode extends BaseAsycTask<Void, Void, String> {
	private String chatGroupId;
	private ActivityScanQaIntoGroup asq;

	public TaskGetHuanXInGroupQACode(ActivityScanQaIntoGroup asq, String chatGroupId) {
		super();
		this.asq = asq;
		this.chatGroupId = chatGroupId;
	}

	@Override
	protected String doInBackground(Void... params) {
		return HttpMsg.requestHuanxinQaCode(chatGroupId);
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		asq.onRequestQaCodeReturn(result);
	}

}
