package com.midebex.cjdg.main;

import android.os.AsyncTask;

import com.midebex.cjdg.info.User;
import com.midebex.cjdg.login.HTTPLogin;

public class TaskGetUserInfor extends AsyncTask<String, Integer, String> {

	private User user;

	public interface IUserCallback{
		public void userCallback(User user);
	}
	
	private IUserCallback iUserCallback;
	
	public TaskGetUserInfor(IUserCallback iUserCallback) {
		this.iUserCallback = iUserCallback;
	}
	
	@Override
	protected String doInBackground(String... params) {
		user = HTTPLogin.getUserInfo();
		return null;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (iUserCallback != null) {
			iUserCallback.userCallback(user);
		}
	}
}
