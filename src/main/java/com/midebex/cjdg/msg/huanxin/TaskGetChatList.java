/*
 * Fetches one page of group members for PickAtUserActivity in the background and hands the list to
 * saveListData along with the needClear flag. The five-argument constructor leaves searchString
 * null for an unfiltered query, and the six-argument one adds the search text. chatName carries
 * the group id.
 */
package com.midebex.cjdg.msg.huanxin;

import android.os.AsyncTask;

import com.midebex.cjdg.msg.HttpMsg;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

public class TaskGetChatList extends AsyncTask<Void, Void, List<EaseUser>> {

	private PickAtUserActivity pua;
	private int page;
	private int rows;
	private String chatName;
	private boolean needClear;
	private String searchString;

	public TaskGetChatList(PickAtUserActivity pua, int page, int rows, String chatName, boolean needClear) {
		super();
		this.pua = pua;
		this.page = page;
		this.rows = rows;
		this.chatName = chatName;
		this.needClear = needClear;
	}

	public TaskGetChatList(PickAtUserActivity pua, int page, int rows, String chatName, String searchString, boolean needClear) {
		super();
		this.pua = pua;
		this.page = page;
		this.rows = rows;
		this.chatName = chatName;
		this.needClear = needClear;
		this.searchString = searchString;
	}

	@Override
	protected List<EaseUser> doInBackground(Void... params) {
		return HttpMsg.getHuanXinGroupMemberList(chatName, searchString, page, rows, false);
	}

	@Override
	protected void onPostExecute(List<EaseUser> result) {
		super.onPostExecute(result);
		// A null result is passed through, and saveListData then skips merging.
		pua.saveListData(result, needClear);
	}

}
