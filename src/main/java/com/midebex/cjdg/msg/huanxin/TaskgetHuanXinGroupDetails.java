/*
 * Fetches the details of one group by its id through HttpMsg.getGroupDetails and passes the result
 * to ActivityGroupsDetails.getGroupDatails.
 */
package com.midebex.cjdg.msg.huanxin;

import com.midebex.cjdg.BaseActivity;
import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.msg.HttpMsg;

/**
 * 根据群ID查看群信息
 */
public class TaskgetHuanXinGroupDetails extends BaseAsycTask<Void, Void, HuanXinGroupDetailInfo> {

	private BaseActivity baseActivity;
	private String groupId;
	
	public TaskgetHuanXinGroupDetails(BaseActivity baseActivity, String groupId){
		this.baseActivity = baseActivity;
		this.groupId = groupId;
	}

	@Override
	protected HuanXinGroupDetailInfo doInBackground(Void... params) {
		return HttpMsg.getGroupDetails(groupId);
	}
	
	@Override
	protected void onPostExecute(HuanXinGroupDetailInfo result) {
		((ActivityGroupsDetails) baseActivity).getGroupDatails(result);
		// Here super runs only after the activity has received the result; baseActivity must be an
		// ActivityGroupsDetails, because the cast above is unchecked.
		super.onPostExecute(result);
	}
}
