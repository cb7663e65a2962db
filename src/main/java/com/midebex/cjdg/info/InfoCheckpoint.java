/*
 * Names one checkpoint within a growth path by grouping the path, level, checkpoint and student
 * IDs with an ordering value, all held as strings behind plain accessors.
 */
package com.midebex.cjdg.info;

/**
 * 关卡信息
 *
 */
public class InfoCheckpoint {

	private String growupPathId; // 成长路径id
	private String growupLevelId; // 等级id
	private String checkpointId; // 关卡id
	private String studentId; // 学生id
	/**
	 * The order value is a String, so if it is compared as text, "10" sorts before "9" unless it
	 * is parsed to a number first.
	 */
	private String order; // 排序

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getCheckpointId() {
		return checkpointId;
	}

	public void setCheckpointId(String checkpointId) {
		this.checkpointId = checkpointId;
	}

	public String getGrowupPathId() {
		return growupPathId;
	}

	public void setGrowupPathId(String growupPathId) {
		this.growupPathId = growupPathId;
	}

	public String getGrowupLevelId() {
		return growupLevelId;
	}

	public void setGrowupLevelId(String growupLevelId) {
		this.growupLevelId = growupLevelId;
	}

}
