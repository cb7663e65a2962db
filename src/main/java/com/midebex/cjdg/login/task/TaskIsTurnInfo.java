/*
 * Supplies the String from HTTPLogin.ISTurnInfo as the result of the BaseAppTask getResult hook.
 */
package com.midebex.cjdg.login.task;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.login.HTTPLogin;

public class TaskIsTurnInfo extends BaseAppTask<Void, Void, String> {
	
	@Override
	public String getResult() {
		return HTTPLogin.ISTurnInfo();
	}
}
