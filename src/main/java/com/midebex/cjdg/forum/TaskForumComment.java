package com.midebex.cjdg.forum;

import com.midebex.cjdg.BaseTask;

/**
 * Comments on a post from a post list; the result is the post's whole comment list
 * (HttpForum.addChildBbsForum without isBack), which the list shows in place of the old one.
 */
public class TaskForumComment extends BaseTask {

	private String activityid;
	private String content;
	private String type;

	public void setActivityid(String activityid) {
		this.activityid = activityid;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setType(String type) {
		this.type = type;
	}

	@Override
	public Object getResult() {
		return HttpForum.addChildBbsForum(activityid, content, false, type);
	}
}
