/*
 * Fetches one page of a group's members through HttpMsg on a background thread and hands the list
 * to the screen that started the task. The constructors only fill fields. doInBackground passes
 * those fields to the HTTP call, and onPostExecute routes the list and the needClear flag back to
 * a callback chosen by the activity's runtime type.
 */
package com.midebex.cjdg.msg.huanxin;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.msg.HttpMsg;
import com.hyphenate.easeui.domain.EaseUser;

import java.util.List;

/**
 * 根据群GroupId，查询群成员列表
 */
public class TaskGetHuaxinGroupMemberList extends BaseAsycTask<Void, Void, List<EaseUser>> {
	
	private BaseActivity baseActivity;
	private String chatGroupId;
	/**
	 * This stays null when the first constructor is used, so HttpMsg then receives a null search
	 * nickname.
	 */
	private String searchNickName;
	private int page;
	private int rows;
	/**
	 * This flag is passed unchanged to the receiving activity's callback and is not otherwise read
	 * here.
	 */
	private boolean needClear;
	/**
	 * Only the seven-argument constructor sets this field; with the other two it keeps its default
	 * of false.
	 */
	private boolean isFromDele;

	public TaskGetHuaxinGroupMemberList(BaseActivity baseActivity, String chatGroupId, int page, int rows, boolean needClear) {
		this.baseActivity = baseActivity;
		this.chatGroupId = chatGroupId;  
		this.page = page;
		this.rows = rows;
		this.needClear = needClear;
	}   
	
	public TaskGetHuaxinGroupMemberList(BaseActivity baseActivity, String chatGroupId, String searchNickName, int page, int rows, boolean needClear){
		this.baseActivity = baseActivity;
		this.chatGroupId = chatGroupId;
		this.page = page;
		this.rows = rows;
		this.searchNickName = searchNickName;
		this.needClear = needClear;
	} 

	public TaskGetHuaxinGroupMemberList(BaseActivity baseActivity, String chatGroupId, String searchNickName, int page, int rows, boolean needClear, boolean isFromDele){
		this.baseActivity = baseActivity;
		this.chatGroupId = chatGroupId;
		this.page = page;
		this.rows = rows;
		this.searchNickName = searchNickName;
		this.needClear = needClear;
		this.isFromDele = isFromDele;
	}

	@Override
	protected List<EaseUser> doInBackground(Void... params) {
		return HttpMsg.getHuanXinGroupMemberList(chatGroupId, searchNickName, page, rows, isFromDele);
	}

	@Override
	protected void onPostExecute(List<EaseUser> list) {
		super.onPostExecute(list);
		// Only three activity types get the result, each through its own method; for any other
		// activity the list is dropped, and a null list is forwarded as it is.
		if (baseActivity instanceof ActivityGroupsDetails) {
			((ActivityGroupsDetails) baseActivity).groupMemberReturn(list, needClear);
		} else if(baseActivity instanceof ActivityDeleteUserOutGroups){
			((ActivityDeleteUserOutGroups) baseActivity).groupMemberReturn(list, needClear);
		} else if(baseActivity instanceof PickAtUserActivity){
			((PickAtUserActivity) baseActivity).saveListData(list, needClear);
		}
	}
}
