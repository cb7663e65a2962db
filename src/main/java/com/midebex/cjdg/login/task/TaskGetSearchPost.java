/*
 * Wraps HTTPLogin.getSearchUserPost as a BaseTask. setName must be called before getResult, or the
 * search runs with a null name.
 */
package com.midebex.cjdg.login.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.login.HTTPLogin;

public class TaskGetSearchPost extends BaseTask {
	private String name;
	public void setName(String name) {
		this.name = name;
	}

	@Override
	public Object getResult() {
		return HTTPLogin.getSearchUserPost(name);
	}

}
