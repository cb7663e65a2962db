/*
 * Loads chat group details for a group id in the background and passes the ChatDetailsInfo to
 * ChatActivity.onChatGroupDetails. A null activity skips the callback, and a non-null one must be
 * a ChatActivity.
 */
package com.midebex.cjdg.msg.huanxin;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.msg.ChatDetailsInfo;
import com.midebex.cjdg.msg.HttpMsg;

public class TaskGetChatNumberNum extends BaseAsycTask<Void, Void, ChatDetailsInfo> {

	private String chatGroupId;
	private BaseActivity ba;

	public TaskGetChatNumberNum(BaseActivity ba, String chatGroupId) {
		super();
		this.ba = ba;
		this.chatGroupId = chatGroupId;
	}

	@Override
	protected ChatDetailsInfo doInBackground(Void... params) {
		return HttpMsg.getChatNumberNum(chatGroupId);
	}

	@Override
	protected void onPostExecute(ChatDetailsInfo result) {
		super.onPostExecute(result);
		if (ba != null) {
			((ChatActivity) ba).onChatGroupDetails(result);
		}
	}

}
