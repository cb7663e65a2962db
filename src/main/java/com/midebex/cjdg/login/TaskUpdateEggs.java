/*
 * Returns the HTTPLogin.updateEggs outcome as this BaseTask's untyped result.
 */
package com.midebex.cjdg.login;

import com.midebex.cjdg.BaseTask;

/**
 * 更新金蛋信息
 */
public class TaskUpdateEggs extends BaseTask {
	@Override
	public Object getResult() {
		return HTTPLogin.updateEggs();
	}
}
