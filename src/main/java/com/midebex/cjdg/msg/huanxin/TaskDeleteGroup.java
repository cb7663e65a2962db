/*
 * Deletes a group by its owner id through HttpMsg.huanxinDeleteGroup in the background and passes
 * the result to deleteGroupReturn. The activity must be an ActivityGroupsDetails, because the cast
 * is unchecked.
 */
package com.midebex.cjdg.msg.huanxin;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.msg.HttpMsg;

public class TaskDeleteGroup extends BaseAsycTask<Void, Void, GroupRemindInfo> {

	private BaseActivity ba;
	private String chatGroupOwnerId;

	public TaskDeleteGroup(BaseActivity ba, String chatGroupOwnerId) {
		super();
		this.ba = ba;
		this.chatGroupOwnerId = chatGroupOwnerId;
	}

	@Override
	protected GroupRemindInfo doInBackground(Void... params) {
		return HttpMsg.huanxinDeleteGroup(chatGroupOwnerId);
	}

	@Override
	protected void onPostExecute(GroupRemindInfo result) {
		super.onPostExecute(result);
		((ActivityGroupsDetails) ba).deleteGroupReturn(result);
	}

}
