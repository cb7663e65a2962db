/*
 * Task whose getResult returns HttpForum's message count for the type passed to setType, which
 * defaults to 0 if setType is never called.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.BaseTask;

public class TaskMessageCount extends BaseTask {

	private int type;

	public void setType(int type) {
		this.type = type;
	}

	@Override
	public Object getResult() {
		return HttpForum.getMessageCount(type);
	}

}
