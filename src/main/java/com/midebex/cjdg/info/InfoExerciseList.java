/*
 * Describes one assigned exercise: IDs for the exercise, growth task, path, checkpoint, level,
 * course and user; start, end and creation times as longs; course name and type; assessment and
 * expiry flags; an add restriction; an evaluation criterion; and a list of InfoExerCiseContent
 * entries. Besides plain accessors, getLevelInfo builds a new InfoLevel from the path, checkpoint
 * and level IDs.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * 布置作业返回的总作文
 */
public class InfoExerciseList implements Serializable {

	// 后台的Exercise里字段
	private String exerciseId; // 作文id
	private String growupTaskDetailId; // 成长路径关卡作业id
	/**
	 * Times are raw longs; no unit or conversion appears in this class.
	 */
	private long startTime; // 开始时间
	private long endTime; // 结束时间
	private long createTime; // 创建时间
	private String courseName; // 课程名称
	private String exerciseType; // 作业类型
	/**
	 * getLevelInfo passes this value to InfoLevel as it is, so a null here reaches the InfoLevel
	 * as null.
	 */
	private String pathId; // 成长路径id          pathId不为null的时候，则点击返回按钮时跳转到布置作业关卡列表页面
	private String checkpointId; // 关卡id
	private String levelId; // 等级id
	private List<InfoExerCiseContent> contents; // 内容列表
	private int assessFlag;//是否已评价过，0：未评价，1：已评价
	/**
	 * Only 0 and 1 are documented; a new object reads 0, meaning not expired.
	 */
	private int expire; //该作业进度，1：已过期，0：未过期
	/**
	 * Stored as an int and read through isCantAdd; no meaning of its values is given in this
	 * class.
	 */
	private int cantAdd;
	private String criterion;//评价标准
	private String userId;
	private String courseId;
	public String getCriterion() {
		return criterion;
	}

	public void setCriterion(String criterion) {
		this.criterion = criterion;
	}

	public int isCantAdd() {
		return cantAdd;
	}

	public void setCantAdd(int cantAdd) {
		this.cantAdd = cantAdd;
	}


	public int getAssessFlag() {
		return assessFlag;
	}

	public void setAssessFlag(int assessFlag) {
		this.assessFlag = assessFlag;
	}

	public List<InfoExerCiseContent> getContents() {
		return contents;
	}

	public void setContents(List<InfoExerCiseContent> contents) {
		this.contents = contents;
	}

	public String getLevelId() {
		return levelId;
	}

	public void setLevelId(String levelId) {
		this.levelId = levelId;
	}

	public String getCheckpointId() {
		return checkpointId;
	}

	public void setCheckpointId(String checkpointId) {
		this.checkpointId = checkpointId;
	}

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public String getPathId() {
		return pathId;
	}

	public void setPathId(String pathId) {
		this.pathId = pathId;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public String getExerciseId() {
		return exerciseId;
	}

	public void setExerciseId(String exerciseId) {
		this.exerciseId = exerciseId;
	}

	public String getGrowupTaskDetailId() {
		return growupTaskDetailId;
	}

	public void setGrowupTaskDetailId(String growupTaskDetailId) {
		this.growupTaskDetailId = growupTaskDetailId;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String getExerciseType() {
		return exerciseType;
	}

	public void setExerciseType(String exerciseType) {
		this.exerciseType = exerciseType;
	}

	public int getExpire() {
		return expire;
	}

	public void setExpire(int expire) {
		this.expire = expire;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * Builds a new InfoLevel on every call from the current pathId, checkpointId and levelId, with
	 * levelId going to InfoLevel's growupLevelId. For example, pathId "p1", checkpointId "c2" and
	 * levelId "l3" give an InfoLevel holding those three values. Later changes to this object do
	 * not reach an InfoLevel already returned, because only the current string references are
	 * handed over.
	 */
	public InfoLevel getLevelInfo() {
		InfoLevel level = new InfoLevel();
		level.setPathId(pathId);
		level.setCheckpointId(checkpointId);
		level.setGrowupLevelId(levelId);
		return level;
	}

}
