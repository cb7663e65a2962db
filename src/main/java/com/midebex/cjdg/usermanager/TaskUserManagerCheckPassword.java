/*
 * Background task whose result is the Boolean from checking the given password with the server.
 */
package com.midebex.cjdg.usermanager;

import com.midebex.cjdg.BaseTask;

public class TaskUserManagerCheckPassword extends BaseTask{
	private String password;
	
	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public Object getResult() {
		return HttpUserManager.checkUserPassword(password);
	}
}
