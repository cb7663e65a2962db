/*
 * Fetches the forum list for the ForumDataRequestEntity given through setEntity and returns
 * HttpForum.getBbsForumList's result as an Object.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.BaseTask;

public class TaskGetForumList extends BaseTask {

	private ForumDataRequestEntity entity;

	public void setEntity(ForumDataRequestEntity entity) {
		this.entity = entity;
	}
	@Override
	public Object getResult() {
		return HttpForum.getBbsForumList(entity);
	}
}
