/*
 * Loads one page of join applications for a chat group through HttpMsg and gives the list, with
 * the needClear flag, to ActivityHuanXinGroupApply.getapplyList.
 */
package com.midebex.cjdg.msg.huanxin;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.msg.GroupMemberApplyInfo;
import com.midebex.cjdg.msg.HttpMsg;

import java.util.List;

/**
 *  群申请列表
 */
public class TaskgetHuanXinGroupApplyList extends BaseAsycTask<Void, Void, List<GroupMemberApplyInfo>> {
	
	private ActivityHuanXinGroupApply groupApplyActivity;
	private String chatGroupId; 
	private boolean needClear;
	private int rows;
	private int page;
	
	public TaskgetHuanXinGroupApplyList(ActivityHuanXinGroupApply groupApplyActivity, int rows, int page, String chatGroupId, boolean needClear) {
		this.groupApplyActivity = groupApplyActivity;
		this.rows = rows;
		this.page = page;
		this.chatGroupId = chatGroupId;
		this.needClear = needClear;
	}

	@Override
	protected List<GroupMemberApplyInfo> doInBackground(Void... params) {
		// The constructor takes chatGroupId after rows and page, and the HTTP call keeps the same
		// order: rows, page, then group id.
		return HttpMsg.getHuanxinApplyList(rows, page, chatGroupId);
	}
	
	@Override
	protected void onPostExecute(List<GroupMemberApplyInfo> result) {
		super.onPostExecute(result);
		groupApplyActivity.getapplyList(result, needClear);
	}
}
