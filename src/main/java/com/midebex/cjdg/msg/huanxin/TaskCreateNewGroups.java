/*
 * Sends a group name, remarks, chat id and url through HttpMsg.CreateNewGroups in the background.
 * The four-argument constructor leaves chatId empty, and the five-argument one supplies it. The
 * returned string reaches createGroupReturn only when the starting activity is an
 * ActivityEditGroups; otherwise it is dropped.
 */
package com.midebex.cjdg.msg.huanxin;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.msg.HttpMsg;

public class TaskCreateNewGroups extends BaseAsycTask<Void, Void, String> {

	private BaseActivity ba;
	private String chatName;
	private String chatRemarks;
	private String chatId = "";
	private String url;

	public TaskCreateNewGroups(BaseActivity ba, String chatName, String chatRemarks, String url) {
		super();
		this.ba = ba;
		this.chatName = chatName;
		this.chatRemarks = chatRemarks;
		this.url = url;
	}

	public TaskCreateNewGroups(BaseActivity ba, String chatName, String chatRemarks, String chatId, String url) {
		super();
		this.ba = ba;
		this.chatName = chatName;
		this.chatRemarks = chatRemarks;
		this.chatId = chatId;
		this.url = url;
	}

	@Override
	protected String doInBackground(Void... params) {
		return HttpMsg.CreateNewGroups(chatName, chatRemarks, chatId, url);
	}

	@Override
	protected void onPostExecute(String result) {
		// Here the callback runs before the base onPostExecute, unlike the other tasks.
		if (ba instanceof ActivityEditGroups) {
			((ActivityEditGroups) ba).createGroupReturn(result);
		}
		super.onPostExecute(result);
	}

}
