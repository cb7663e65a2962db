/*
 * Loads the list of newly joined and soon-leaving staff in the background and passes it to
 * Activity_Member.updateDataS. The first execute argument must be that activity, and act is set in
 * doInBackground before onPostExecute reads it.
 */
package com.midebex.cjdg.shopercenter;

import android.os.AsyncTask;

import com.midebex.cjdg.task.User_Info;

import java.util.List;

/**
 * 获取 新入职与即将离职的人员列表
 */
public class TaskGetOldMan extends AsyncTask<Object, Void, List<User_Info>> {
	Activity_Member act;

	@Override
	protected List<User_Info> doInBackground(Object... params) {
		act = (Activity_Member) params[0];
		return HttpShopercenter.getOldManLeaveAndNewManJoin(act);
	}
	
	@Override
	protected void onPostExecute(List<User_Info> result) {
		super.onPostExecute(result);
		// The list may be empty or partial after a failed request, since
		// getOldManLeaveAndNewManJoin returns a list there rather than null.
		act.updateDataS(result);
	}
}
