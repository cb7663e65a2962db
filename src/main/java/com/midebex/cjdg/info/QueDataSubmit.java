/*
 * Holds the fields of one submission: an id, content text, a file URL and three ids for parent,
 * reply and answer, all set and read through plain accessors.
 */
package com.midebex.cjdg.info;

public class QueDataSubmit {
	private String QId;
	private String cont;
	/**
	 * Starts as an empty string instead of null, so reading it before setFileUrl gives a non-null
	 * value; passing null to setFileUrl can still make it null.
	 */
	private String fileUrl="";
	public String getQId() {
		return QId;
	}
	public void setQId(String QId) {
		this.QId = QId;
	}
	public String getCont() {
		return cont;
	}
	public void setCont(String cont) {
		this.cont = cont;
	}

	public String getFileUrl() {
		return fileUrl;
	}
	public void setFileUrl(String fileUrl) {
		this.fileUrl = fileUrl;
	}
	
	private String parentId;
	private String replayId;
	private String answerId;
	public String getParentId() {
		return parentId;
	}
	public void setParentId(String parentId) {
		this.parentId = parentId;
	}
	public String getReplayId() {
		return replayId;
	}
	public void setReplayId(String replayId) {
		this.replayId = replayId;
	}
	public String getAnswerId() {
		return answerId;
	}
	public void setAnswerId(String answerId) {
		this.answerId = answerId;
	}
	

	
	
}
