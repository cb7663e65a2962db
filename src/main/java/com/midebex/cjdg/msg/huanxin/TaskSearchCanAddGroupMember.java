/*
 * Queries the server for users who can be invited into a group, one page at a time, with optional
 * query words. It then hands the result and the needClear flag to ActivityAddUserIntoGroups.
 */
package com.midebex.cjdg.msg.huanxin;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.msg.HttpMsg;

/**
 *  查询可以使用邀请成员加入群组的用户
 */
public class TaskSearchCanAddGroupMember extends BaseAsycTask<Void, Void, HuanxinAddMemberInfo>{
	
	private BaseActivity baseActivity;
	private int rows;
	private boolean needClear;
	private int page;
	/**
	 * This stays null when the four-argument constructor is used, so HttpMsg then receives null
	 * query words.
	 */
	private String queryWords;
	
	public TaskSearchCanAddGroupMember(BaseActivity baseActivity, int rows, int page, boolean needClear){
		this.baseActivity = baseActivity;
		this.rows = rows;
		this.page = page;
		this.needClear = needClear;
	}
	
	public TaskSearchCanAddGroupMember(BaseActivity baseActivity, int rows, int page, String queryWords, boolean needClear){
		this.baseActivity = baseActivity;
		this.rows = rows;
		this.page = page;
		this.queryWords = queryWords;
		this.needClear = needClear;
	}
	
	@Override
	protected HuanxinAddMemberInfo doInBackground(Void... params) {
		// HttpMsg takes rows before page, which matches the constructor's argument order.
		return HttpMsg.findCanAddGroupMember(rows, page, queryWords);
	}
	
	@Override
	protected void onPostExecute(HuanxinAddMemberInfo result) {
		// baseActivity must be an ActivityAddUserIntoGroups, because the cast below is unchecked.
		super.onPostExecute(result);
		((ActivityAddUserIntoGroups)baseActivity).getDataReturn(result, needClear);
	}
}
