/*
 * Task that stores a TellbackInfo reply, a boolean flag and a type string through its setters,
 * then passes all three to HttpForum.addTellback in getResult and returns that call's result. Set
 * the fields first, since unset ones stay null or false.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.TellbackInfo;

public class TaskReplyForumComment extends BaseTask {

	private TellbackInfo mtellbackinfo;
	private boolean isdeail;
	private String type;

	public void setType(String type) {
		this.type = type;
	}

	public void setMtellbackinfo(TellbackInfo mtellbackinfo) {
		this.mtellbackinfo = mtellbackinfo;
	}

	public void setIsdeail(boolean isdeail) {
		this.isdeail = isdeail;
	}

	@Override
	public Object getResult() {
		return HttpForum.addTellback(mtellbackinfo, isdeail, type);
	}

}
