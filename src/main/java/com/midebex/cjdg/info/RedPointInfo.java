/*
 * Collects several per-feature status flags, each a string, plus one map of string keys to string
 * values, all set and read through plain accessors. No flag is computed here and no field has a
 * default, so every value is null until set.
 */
package com.midebex.cjdg.info;

import java.util.Map;

public class RedPointInfo {
	 
	/**
	 * Flags are strings rather than booleans, so reading one means comparing its text, and an
	 * unset flag is null.
	 */
	private String qaIsOrRead;
	private String isOrSigin;
	private String taskIsOrRead;
	private String feedBaskIsOrRead;//我的反馈红点
	private String activityIsOrRead;
	private String replyIsOrRead;
	private String topicIsOrRead;
	 
	 
	 
	public String getIsOrSigin() {
		return isOrSigin;
	}
	public void setIsOrSigin(String isOrSigin) {
		this.isOrSigin = isOrSigin;
	}
	public Map<String, String> getArtcileIsOrRead() {
		return artcileIsOrRead;
	}
	public void setArtcileIsOrRead(Map<String, String> artcileIsOrRead) {
		this.artcileIsOrRead = artcileIsOrRead;
	}

	/**
	 * Unlike the other flags this is a map, so one instance can carry a separate status per key;
	 * the getter returns the stored map, null until set.
	 */
	private Map<String,String> artcileIsOrRead;
	private String embaIsOrRead;
	private String gameMeetingIsOrRead;
	
	public String getGameMeetingIsOrRead() {
		return gameMeetingIsOrRead;
	}
	public void setGameMeetingIsOrRead(String gameMeetingIsOrRead) {
		this.gameMeetingIsOrRead = gameMeetingIsOrRead;
	}
	public String getEmbaIsOrRead() {
		return embaIsOrRead;
	}
	public void setEmbaIsOrRead(String embaIsOrRead) {
		this.embaIsOrRead = embaIsOrRead;
	}
	public String getTaskIsOrRead() {
		return taskIsOrRead;
	}
	public void setTaskIsOrRead(String taskIsOrRead) {
		this.taskIsOrRead = taskIsOrRead;
	}
	public String getActivityIsOrRead() {
		return activityIsOrRead;
	}
	public void setActivityIsOrRead(String activityIsOrRead) {
		this.activityIsOrRead = activityIsOrRead;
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
