package com.midebex.cjdg.main;

import java.io.Serializable;

/**
 * The counts of new course tasks and tasks (the task tab's red point).
 */
public class TaskRedPointInfo implements Serializable {
	private long courseTaskNum;
	private long taskNum;

	public long getCourseTaskNum() {
		return courseTaskNum;
	}

	public void setCourseTaskNum(long courseTaskNum) {
		this.courseTaskNum = courseTaskNum;
	}

	public long getTaskNum() {
		return taskNum;
	}

	public void setTaskNum(long taskNum) {
		this.taskNum = taskNum;
	}
}
