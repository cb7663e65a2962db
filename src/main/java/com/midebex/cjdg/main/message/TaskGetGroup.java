/*
 * Loads the user's group list on a background thread with HttpMessage.getGroup. It then delivers
 * the result on the UI thread to RongConsts, and also to the screen when that screen is an
 * Activity_Group_List.
 */
package com.midebex.cjdg.main.message;

import com.midebex.cjdg.info.GroupInfo;
import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.main.message.rong.RongConsts;

import java.util.List;

public class TaskGetGroup extends AsyncTask<Void, Void, List<GroupInfo>> {
	Activity act;

	public TaskGetGroup(Activity act) {
		this.act = act;
	}

	@Override
	protected List<GroupInfo> doInBackground(Void... params) {
		return HttpMessage.getGroup(act);
	}

	@Override
	protected void onPostExecute(List<GroupInfo> result) {
		super.onPostExecute(result);
		// The result may be null when loading failed. RongConsts is told first, then the group
		// list screen.
		RongConsts.onGroupListBack(act, result);
		if(act instanceof Activity_Group_List){
			((Activity_Group_List)act).onGroupListBack(result);
		}
	}
}
