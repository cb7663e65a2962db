/*
 * Fetches the area shop member list in the background and hands it to the FragmentNoChoseOrgain
 * passed in, through its getAreaDataReturn method.
 */
package com.midebex.cjdg.pkactivity;

import android.os.AsyncTask;

import java.util.List;

public class TaskGetAreaShop extends AsyncTask<Void, Void, List<MemberInfo>> {

	private FragmentNoChoseOrgain		fc;

	public TaskGetAreaShop(FragmentNoChoseOrgain fc) {
		this.fc = fc;
	}

	@Override
	protected List<MemberInfo> doInBackground(Void... params) {
		return HttpPkRequest1.getAreaShop();
	}

	@Override
	protected void onPostExecute(List<MemberInfo> result) {
		super.onPostExecute(result);
		fc.getAreaDataReturn(result);
	}
}
