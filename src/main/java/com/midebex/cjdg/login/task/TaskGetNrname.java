/*
 * Fills the shared bean from NRSubmitBean.getBean() with the login name and the password run
 * through UtileUse.getMD5. It then passes the bean to HTTPLogin.getNRNameAndToken on a background
 * thread and returns nothing.
 */
package com.midebex.cjdg.login.task;

import android.os.AsyncTask;

import com.midebex.cjdg.info.NRSubmitBean;
import com.midebex.cjdg.login.HTTPLogin;
import com.midebex.cjdg.util.UtileUse;

public class TaskGetNrname extends AsyncTask<Void, Void, Void>{
	String username,password;
	
	public TaskGetNrname(String username,String password) {
		super();
		this.password = password;
		this.username = username;
	}
	@Override
	protected Void doInBackground(Void... params) {
		NRSubmitBean bean = NRSubmitBean.getBean();
		// Only the getMD5 output is stored in the bean; the password as typed is never set on it.
		bean.setPwd(UtileUse.getMD5(password));
		bean.setLoginName(username);
		HTTPLogin.getNRNameAndToken(bean);
		return null;
	}
}
