package com.midebex.cjdg.forum.topic;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.forum.HttpForum;

/** Loads one topic's header (name, introduction, use number, picture): HttpForum.getTopicDetail(topicId). */
public class TaskGetTopicDetail extends BaseTask {

	private String topicId;

	public void setTopicId(String topicId) {
		this.topicId = topicId;
	}

	@Override
	public Object getResult() {
		return HttpForum.getTopicDetail(topicId);
	}
}
