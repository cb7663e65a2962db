package com.midebex.cjdg.msg.huanxin;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.msg.HttpMsg;

/**
 * Adds members to a group through HttpMsg. The returned GroupRemindInfo is passed back to
 * ActivityAddUserIntoGroups, which closes with the result.
 */
public class TaskAddMemberIntoGroup extends BaseAsycTask<Void, Void, GroupRemindInfo> {

	private BaseActivity ba;
	private String memberInfo;
	private String groupId;
	private String addFlag;

	public TaskAddMemberIntoGroup(BaseActivity ba, String memberInfo, String groupId, String addFlag) {
		super();
		this.ba = ba;
		this.memberInfo = memberInfo;
		this.groupId = groupId;
		this.addFlag = addFlag;
	}

	@Override
	protected GroupRemindInfo doInBackground(Void... params) {
		return HttpMsg.addMemberIntoGroup(memberInfo, groupId, addFlag);
	}

	@Override
	protected void onPostExecute(GroupRemindInfo result) {
		super.onPostExecute(result);
		((ActivityAddUserIntoGroups) ba).addUserReturn(result);
	}

}
