package com.midebex.cjdg.main;

import java.io.Serializable;

/**
 * The counts of open and past tasks on the task home page.
 */
public class TaskHomeDataInfo implements Serializable {
	private int taskNum;
	private int hisTaskNum;

	public int getTaskNum() {
		return taskNum;
	}

	public void setTaskNum(int taskNum) {
		this.taskNum = taskNum;
	}

	public int getHisTaskNum() {
		return hisTaskNum;
	}

	public void setHisTaskNum(int hisTaskNum) {
		this.hisTaskNum = hisTaskNum;
	}
}
