/*
 * Fills the NRSubmitBean from getBean with the login name and hashed password, then passes it to
 * HTTPLogin.getNRNameAndToken; nothing is returned.
 */
package com.midebex.cjdg.login;

import android.os.AsyncTask;

import com.midebex.cjdg.info.NRSubmitBean;
import com.midebex.cjdg.util.UtileUse;

/**
 * 
 * 用于获取牛人名称和Token
 */
public class TaskGetNrname extends AsyncTask<Void, Void, Void> {
	String username;
	String password;

	public TaskGetNrname(String username, String password) {
		this.password = password;
		this.username = username;
	}

	@Override
	protected Void doInBackground(Void... params) {
		NRSubmitBean bean = NRSubmitBean.getBean();
		// Only the MD5 digest from UtileUse, not the raw password, is set on the bean.
		bean.setPwd(UtileUse.getMD5(password));
		bean.setLoginName(username);
		HTTPLogin.getNRNameAndToken(bean);
		return null;

	}
}
