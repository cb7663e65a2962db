/*
 * Asks the server through HttpMsg.isOrNoVerifyCreateGroups whether creating groups needs
 * verification, then passes the returned string to the owning fragment.
 */
package com.midebex.cjdg.msg.huanxin;

import androidx.fragment.app.Fragment;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.msg.HttpMsg;

public class TaskGetIsHaveOwnerVerify extends BaseAsycTask<Void, Void, String>{
	
	public Fragment bf;
	
	public TaskGetIsHaveOwnerVerify(Fragment fragment){
		this.bf = fragment;
	}

	@Override
	protected String doInBackground(Void... params) {
		return HttpMsg.isOrNoVerifyCreateGroups();
	}

	@Override
	protected void onPostExecute(String stringid) { 
		// The fragment must be a ListFragment, because the cast below is unchecked.
		super.onPostExecute(stringid);
			((ListFragment) bf).isornotcreategroups(stringid);
		
	}
}
