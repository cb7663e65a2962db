/*
 * Sends a UserInfoEdit through HttpMyInfo.updateUser in the background and passes the Boolean
 * outcome to ActivitySelectStoresAndPosts.getTaskret.
 */
package com.midebex.cjdg.login;

import android.os.AsyncTask;

import androidx.fragment.app.FragmentActivity;

import com.midebex.cjdg.info.UserInfoEdit;
import com.midebex.cjdg.myinfo.HttpMyInfo;

/**
 * 提交用户信息
 */
public class TaskSubmitPost extends AsyncTask<Void, Void, Boolean> {
	UserInfoEdit info;
	FragmentActivity act;

	public TaskSubmitPost(FragmentActivity act, UserInfoEdit info) {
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
		// Only that activity type is notified; other FragmentActivity callers get no result,
		// though the update request was still sent.
		if (act instanceof ActivitySelectStoresAndPosts) {
			((ActivitySelectStoresAndPosts) act).getTaskret(result);
		}
	}
}
