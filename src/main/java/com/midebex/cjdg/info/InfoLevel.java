/*
 * Holds one checkpoint level record: checkpoint, path and level ids and names, a star count and
 * numeric level, read and time strings, display and target flags, a student id, an image map and a
 * url. It is Serializable, so serializing an instance also writes img_map, which succeeds only if
 * the map held there is serializable. The flags come in mixed types: showLevelName is a boolean,
 * targetFlag and userConfirmTargetFlag are strings, and teacherFlag is an int, so each must be
 * compared in its own form.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.Map;

public class InfoLevel implements Serializable {

	private String checkpointId;
	private String checkpointName;
	private String checkpointFlag;
	private String growupLevelId;
	private String levelName;
	/**
	 * Star count and numeric level are 0 until set; no range is enforced here.
	 */
	private int star;
	private int level;
	private String pathId;
	/**
	 * Kept as a string, so sorting by it compares text: "10" comes before "2" unless the caller
	 * parses it first.
	 */
	private String order;
	private String pathName;
	private String read;
	private String time;
	private boolean showLevelName;// （1-显示 、0-不显示）
	private String studentId;
	private String targetFlag; // 学生闯关目标标准(0-未达到 1-达到) 默认1
	private String userConfirmTargetFlag; // 学生达到闯关标准后,是否已经确认(0-未确认 1-已 确认) 默认0
	private int teacherFlag; // 是否允许老师调整学生星级:(1-允许 0-否)
	/**
	 * Both keys and values are strings. The setter keeps the caller's map instance, so later
	 * changes to that map show through getImg_map.
	 */
	private Map<String, String> img_map;
	private String url;// 作业列表

	public Map<String, String> getImg_map() {
		return img_map;
	}

	public void setImg_map(Map<String, String> img_map) {
		this.img_map = img_map;
	}

	public String getTargetFlag() {
		return targetFlag;
	}

	public void setTargetFlag(String targetFlag) {
		this.targetFlag = targetFlag;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getTeacherFlag() {
		return teacherFlag;
	}

	public String getUserConfirmTargetFlag() {
		return userConfirmTargetFlag;
	}

	public void setTeacherFlag(int teacherFlag) {
		this.teacherFlag = teacherFlag;
	}

	public void setUserConfirmTargetFlag(String userConfirmTargetFlag) {
		this.userConfirmTargetFlag = userConfirmTargetFlag;
	}

	public String getStudentId() {
		return studentId;
	}

	public void setStudentId(String studentId) {
		this.studentId = studentId;
	}

	public String getPathName() {
		return pathName;
	}

	public void setPathName(String pathName) {
		this.pathName = pathName;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getRead() {
		return read;
	}

	public void setRead(String read) {
		this.read = read;
	}

	public String getOrder() {
		return order;
	}

	public void setOrder(String order) {
		this.order = order;
	}

	public String getPathId() {
		return pathId;
	}

	public void setPathId(String pathId) {
		this.pathId = pathId;
	}

	public boolean isShowLevelName() {
		return showLevelName;
	}

	public void setShowLevelName(boolean showLevelName) {
		this.showLevelName = showLevelName;
	}

	public int getLevel() {
		return level;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public String getCheckpointId() {
		return checkpointId;
	}

	public void setCheckpointId(String checkpointId) {
		this.checkpointId = checkpointId;
	}

	public String getCheckpointName() {
		return checkpointName;
	}

	public void setCheckpointName(String checkpointName) {
		this.checkpointName = checkpointName;
	}

	public String getCheckpointFlag() {
		return checkpointFlag;
	}

	public void setCheckpointFlag(String checkpointFlag) {
		this.checkpointFlag = checkpointFlag;
	}

	public String getGrowupLevelId() {
		return growupLevelId;
	}

	public void setGrowupLevelId(String growupLevelId) {
		this.growupLevelId = growupLevelId;
	}

	public String getLevelName() {
		return levelName;
	}

	public void setLevelName(String levelName) {
		this.levelName = levelName;
	}

	public int getStar() {
		return star;
	}

	public void setStar(int star) {
		this.star = star;
	}

}
