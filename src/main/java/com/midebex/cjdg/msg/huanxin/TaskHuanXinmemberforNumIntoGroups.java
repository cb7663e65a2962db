/*
 * Searches for groups by group number through HttpMsg.searchGroupNum and returns the matching
 * group list, with the needClear flag, to the search screen.
 */
package com.midebex.cjdg.msg.huanxin;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.msg.HttpMsg;

import java.util.List;

/**
 *  根据群编码(groupNum)搜索群
 */
public class TaskHuanXinmemberforNumIntoGroups extends BaseAsycTask<Void, Void, List<HuanXinGroupDetailInfo>> {
	
	private ActivityHuanXinSearchIntoGroup searchActivity;
	private String searchWord;
	/**
	 * This flag is forwarded to getgroupList so the activity can decide whether to replace or
	 * extend its list.
	 */
	private boolean needClear;
	
	
	public TaskHuanXinmemberforNumIntoGroups(ActivityHuanXinSearchIntoGroup searchActivity, String searchWord, boolean needClear){
		this.searchActivity = searchActivity;
		this.searchWord = searchWord;
		this.needClear = needClear;
	}
	
	@Override
	protected List<HuanXinGroupDetailInfo> doInBackground(Void... params) {
		return HttpMsg.searchGroupNum(searchWord);
	}
	
	@Override
	protected void onPostExecute(List<HuanXinGroupDetailInfo> result) {
		super.onPostExecute(result);
		// searchActivity is already typed as ActivityHuanXinSearchIntoGroup, so this check only
		// skips the callback when the reference is null.
		if (searchActivity instanceof ActivityHuanXinSearchIntoGroup) {
			searchActivity.getgroupList(result, needClear);
		}
	}
}
