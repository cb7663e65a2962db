/*
 * Returns the result of HTTPLogin.updateEggs as a plain Object through the BaseTask getResult
 * hook.
 */
package com.midebex.cjdg.login.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.login.HTTPLogin;

public class TaskUpdateEggs extends BaseTask {
	@Override
	public Object getResult() {
		return HTTPLogin.updateEggs();
	}
}
