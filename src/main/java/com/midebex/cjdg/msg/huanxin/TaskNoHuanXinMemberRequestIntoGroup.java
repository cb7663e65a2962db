/*
 * Submits a join request for a chat group through HttpMsg.noMemberApplyIntoGroup, using the given
 * command string, and returns the resulting GroupRemindInfo to the search screen.
 */
package com.midebex.cjdg.msg.huanxin;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.msg.HttpMsg;

/**
 *  群普通成员申请加入群
 */
public class TaskNoHuanXinMemberRequestIntoGroup extends BaseAsycTask<Void, Void, GroupRemindInfo>{
	
	private BaseActivity baseActivity;
	private String command;
	private String chatGroupId;
	
	public TaskNoHuanXinMemberRequestIntoGroup(BaseActivity baseActivity, String command, String chatGroupId){
		this.baseActivity = baseActivity;
		this.command = command;
		this.chatGroupId = chatGroupId;
	}

	@Override
	protected GroupRemindInfo doInBackground(Void... params) {
		return HttpMsg.noMemberApplyIntoGroup(command, chatGroupId);
	}
	
	@Override
	protected void onPostExecute(GroupRemindInfo qwe) {
		super.onPostExecute(qwe);
		// Only ActivityHuanXinSearchIntoGroup receives the reply; for any other activity the
		// result is dropped.
		if (baseActivity instanceof ActivityHuanXinSearchIntoGroup) {
			((ActivityHuanXinSearchIntoGroup) baseActivity).applyIntoGroupeturn(qwe);
		}
	}
}
