/*
 * Carries read-status flags for the article, activity, EMBA, Q&A, reply, topic and feedback
 * sections. It is a plain bean with one getter and setter per field and no logic, and nothing here
 * checks or converts the values.
 */
package com.midebex.cjdg.main;

public class RedPointInfo {
	// 文章列表是否已查阅
	private String articleIsOrRead;
	// 活动列表是否已查阅
	private String activityIsOrRead;
	// EMBA是否已查阅
	private int embaIsOrRead;
	// 问答是否已查阅
	private String qaIsOrRead;
	// 回复是否已查阅
	private String replyIsOrRead;
	// 话题是否已查阅
	private String topicIsOrRead;
	// 反馈是否已查阅
	private String feedBaskIsOrRead;

	public String getArticleIsOrRead() {
		return articleIsOrRead;
	}

	public void setArticleIsOrRead(String articleIsOrRead) {
		this.articleIsOrRead = articleIsOrRead;
	}

	public String getActivityIsOrRead() {
		return activityIsOrRead;
	}

	public void setActivityIsOrRead(String activityIsOrRead) {
		this.activityIsOrRead = activityIsOrRead;
	}

	/**
	 * The EMBA flag alone is an int, so it defaults to 0 when unset while the six String flags
	 * default to null.
	 */
	public int getEmbaIsOrRead() {
		return embaIsOrRead;
	}

	public void setEmbaIsOrRead(int embaIsOrRead) {
		this.embaIsOrRead = embaIsOrRead;
	}

	public String getQaIsOrRead() {
		return qaIsOrRead;
	}

	public void setQaIsOrRead(String qaIsOrRead) {
		this.qaIsOrRead = qaIsOrRead;
	}

	public String getReplyIsOrRead() {
		return replyIsOrRead;
	}

	public void setReplyIsOrRead(String replyIsOrRead) {
		this.replyIsOrRead = replyIsOrRead;
	}

	public String getTopicIsOrRead() {
		return topicIsOrRead;
	}

	public void setTopicIsOrRead(String topicIsOrRead) {
		this.topicIsOrRead = topicIsOrRead;
	}

	public String getFeedBaskIsOrRead() {
		return feedBaskIsOrRead;
	}

	public void setFeedBaskIsOrRead(String feedBaskIsOrRead) {
		this.feedBaskIsOrRead = feedBaskIsOrRead;
	}

}
