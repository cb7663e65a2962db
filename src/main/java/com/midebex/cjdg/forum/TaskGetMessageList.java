package com.midebex.cjdg.forum;

import com.midebex.cjdg.BaseTask;

/** Loads the unread messages of a module (type "0" forum, "5" Q&A, else the module id) for ActivityNewMessage. */
public class TaskGetMessageList extends BaseTask {

	private int page;
	private String type;
	private long currentTime;

	public void setPage(int page) {
		this.page = page;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	@Override
	public Object getResult() {
		return HttpForum.getUnMessage(currentTime, page, type);
	}
}
