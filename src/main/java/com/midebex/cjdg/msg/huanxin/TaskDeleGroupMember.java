/*
 * Removes one member from a group in the background through HttpMsg.huanDeleteMember, then hands
 * the GroupRemindInfo to deleteMemberReturn. The activity passed in must be an
 * ActivityDeleteUserOutGroups, since onPostExecute casts it without checking.
 */
package com.midebex.cjdg.msg.huanxin;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.msg.HttpMsg;

public class TaskDeleGroupMember extends BaseAsycTask<Void, Void, GroupRemindInfo> {

	private BaseActivity ba;
	private String chatGroupUserTableId;
	private String chatGroupId;
	private String chatGroupUserId;

	public TaskDeleGroupMember(BaseActivity ba, String chatGroupUserTableId, String chatGroupId, String chatGroupUserId) {
		super();
		this.ba = ba;
		this.chatGroupUserTableId = chatGroupUserTableId;
		this.chatGroupId = chatGroupId;
		this.chatGroupUserId = chatGroupUserId;
	}

	@Override
	protected GroupRemindInfo doInBackground(Void... params) {
		return HttpMsg.huanDeleteMember(chatGroupUserTableId, chatGroupId, chatGroupUserId);
	}

	@Override
	protected void onPostExecute(GroupRemindInfo result) {
		// The base post-processing runs before the callback.
		super.onPostExecute(result);
		((ActivityDeleteUserOutGroups) ba).deleteMemberReturn(result);
	}

}
