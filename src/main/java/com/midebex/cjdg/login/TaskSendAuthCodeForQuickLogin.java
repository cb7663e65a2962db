/*
 * Requests a quick-login code for a phone number in the background and reports the Boolean outcome
 * only to an ActivityQuickLogin.
 */
package com.midebex.cjdg.login;

import android.app.Activity;
import android.os.AsyncTask;

/**
 * 发送验证码异步线程
 */
public class TaskSendAuthCodeForQuickLogin extends AsyncTask<Void, Void, Boolean>{
	
	Activity act;
	String phone;
	
	public TaskSendAuthCodeForQuickLogin(Activity act, String phone){
		this.act = act ;
		this.phone = phone;
	}

	@Override
	protected Boolean doInBackground(Void... im) {
		Boolean flag = HTTPLogin.sendAuthCodeForQuickLogin(phone) ;
		return flag ;
	}
	
	@Override
	protected void onPostExecute(Boolean result){
		super.onPostExecute(result) ;
		// A null activity or any other type gets no callback; the request has already run.
		if(act != null && (act instanceof ActivityQuickLogin)){
			((ActivityQuickLogin)act).onGetCodeBack(result) ;
		}
	}
}
