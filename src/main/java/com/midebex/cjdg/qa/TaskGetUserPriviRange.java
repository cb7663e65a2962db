/*
 * Wraps HttpQa.getUserPriviRange as a BaseTask whose getResult returns the response untyped.
 */
package com.midebex.cjdg.qa;

import com.midebex.cjdg.BaseTask;

/**
 * 获取用户提问问答权限范围
 */
public class TaskGetUserPriviRange extends BaseTask {
	public TaskGetUserPriviRange() {
		super();
	}

	@Override
	public Object getResult() {
		return HttpQa.getUserPriviRange();
	}
}
