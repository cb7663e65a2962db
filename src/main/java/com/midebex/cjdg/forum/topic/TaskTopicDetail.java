package com.midebex.cjdg.forum.topic;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.forum.HttpForum;
import com.midebex.cjdg.info.ForumTopicDetailRequestEntity;

/** Loads a page of the posts of one topic (HttpForum.getTopicDetail with the request entity). */
public class TaskTopicDetail extends BaseTask {

	private ForumTopicDetailRequestEntity entity;

	public void setEntity(ForumTopicDetailRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpForum.getTopicDetail(entity);
	}
}
