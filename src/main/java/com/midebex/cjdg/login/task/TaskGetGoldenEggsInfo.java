/*
 * Returns the result of HTTPLogin.getGoldenEggsInfo as a plain Object through the BaseTask
 * getResult hook.
 */
package com.midebex.cjdg.login.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.login.HTTPLogin;

public class TaskGetGoldenEggsInfo extends BaseTask {
	@Override
	public Object getResult() {
		return HTTPLogin.getGoldenEggsInfo();
	}
}
