/*
 * Searches user posts by a name, which must be set via setName before getResult runs.
 */
package com.midebex.cjdg.login;

import com.midebex.cjdg.BaseTask;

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
