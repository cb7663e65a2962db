/*
 * Submits a UserInfoEdit through HttpMyInfo.updateUser on a background thread. When the launching
 * FragmentActivity is an ActivitySelectStoresAndPosts, the Boolean result goes to its getTaskret.
 */
package com.midebex.cjdg.login.task;

import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.midebex.cjdg.info.UserInfoEdit;
import com.midebex.cjdg.login.ActivitySelectStoresAndPosts;
import com.midebex.cjdg.myinfo.HttpMyInfo;

public class TaskSubmitPost extends AsyncTask<Void, Void, Boolean>{
	UserInfoEdit info;
	FragmentActivity act;
	
	public TaskSubmitPost(FragmentActivity act, UserInfoEdit info) {
		super();
		this.act = act;
		this.info = info;
	}

	@Override
	protected Boolean doInBackground(Void... params) {
		return HttpMyInfo.updateUser(info);
	}
	@Override
	protected void onPostExecute(Boolean result) {
		super.onPostExecute(result);
		
		// Any other FragmentActivity still sends the update to updateUser but never sees whether
		// it succeeded.
		if(act instanceof ActivitySelectStoresAndPosts){
			((ActivitySelectStoresAndPosts) act).getTaskret(result);
		}
	}
}
