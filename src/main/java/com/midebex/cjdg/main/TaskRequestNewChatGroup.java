package com.midebex.cjdg.main;

import android.content.Context;
import android.os.AsyncTask;

import com.midebex.cjdg.util.ToastUtil;
import com.midebex.cjdg.util.TurnUtile;

/**
 * Asks the server for the chat group of a module (creating it when needed) and opens its chat.
 */
public class TaskRequestNewChatGroup extends AsyncTask<Void, Void, CreateGroupInfo> {
	private final Context context;
	private final int moduleId;

	public TaskRequestNewChatGroup(Context context, int moduleId) {
		this.context = context;
		this.moduleId = moduleId;
	}

	@Override
	protected CreateGroupInfo doInBackground(Void... voids) {
		return HttpMain.requestCreateNewChatGroup(moduleId);
	}

	@Override
	protected void onPostExecute(CreateGroupInfo result) {
		super.onPostExecute(result);
		if (result != null) {
			TurnUtile.turnHuanXinGroup(context, result.getHxGroupId());
		} else {
			ToastUtil.toast(context, "创建群组失败");
		}
	}
}
