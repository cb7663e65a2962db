/*
 * Logs a user in through HTTPLogin.LoginUser on a background thread, handing it the activity,
 * name, password and needMd5 flag. The returned String goes to onLogin on LaunchActivity or
 * ActivityDepponLogin.
 */
package com.midebex.cjdg.login.task;

import android.app.Activity;
import android.os.AsyncTask;

import com.midebex.cjdg.login.ActivityDepponLogin;
import com.midebex.cjdg.login.HTTPLogin;
import com.midebex.cjdg.login.LaunchActivity;

public class TaskLogin extends AsyncTask<Void, Void, String>{
	/**
	 * The three-argument constructor keeps this default of true, so only the four-argument form
	 * can turn it off. Either way the flag is forwarded to LoginUser.
	 */
	boolean needMd5 = true;
	String userName,userPaw;
	Activity act;
	
	public TaskLogin(Activity act,String userName,String userPaw){
		this.userName = userName;
		this.userPaw = userPaw;
		this.act = act;
	}
	
	public TaskLogin(Activity act,String userName,String userPaw,boolean needMd5){
		
		this.needMd5 = needMd5;
		this.userName = userName;
		this.userPaw = userPaw;
		this.act = act;
	}
	@Override
	protected String doInBackground(Void... params) {
		return HTTPLogin.LoginUser(act,userName,userPaw,needMd5);
	}
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		// Activities of any other type get no onLogin call.
		if (act instanceof LaunchActivity)
			((LaunchActivity)act).onLogin(result);
		else if (act instanceof ActivityDepponLogin)
			((ActivityDepponLogin)act).onLogin(result);

	}
}
