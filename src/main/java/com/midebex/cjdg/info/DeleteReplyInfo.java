/*
 * Carries an activity id, a relation target string and an integer relation type, each read and
 * written directly; relType is 0 until set.
 */
package com.midebex.cjdg.info;

public class DeleteReplyInfo {
	private String activityId;
	private String relTarget;
	private int relType;
	
	public String getActivityId() {
		return activityId;
	}
	public void setActivityId(String activityId) {
		this.activityId = activityId;
	}
	public String getRelTarget() {
		return relTarget;
	}
	public int getRelType() {
		return relType;
	}
	public void setRelType(int relType) {
		this.relType = relType;
	}
	public void setRelTarget(String relTarget) {
		this.relTarget = relTarget;
	}

}
