/*
 * Carries one task row with its id, name, type, module, gold reward, claim state, jump link,
 * topic, total count and two completion counts. It is Serializable, so it can be passed around as
 * a whole object, and it does no calculation of its own.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class SignInfor implements Serializable{
	
    private long appTaskId;         //任务id
    private String taskName;        //任务名称
    private int taskType;           //任务类型
    private int moduleId;
    private int rewardGold;         //奖励的金币数量
    private int isReceive;          //0:未领取奖励  1:已领取奖励
    private String jumpUrl;         //跳转链接
    private String taskTopic;
    private int taskNumber;         //任务的总次数
    /**
     * Both complateNumber and complete_num hold completion counts as text, each with its own
     * getter and setter, and nothing here keeps the two in step.
     */
    private String complateNumber;  //完成的条数
    private String complete_num;    //完成数

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getModuleId() {
        return moduleId;
    }

    public void setModuleId(int moduleId) {
        this.moduleId = moduleId;
    }

    public String getTaskTopic() {
        return taskTopic;
    }

    public void setTaskTopic(String taskTopic) {
        this.taskTopic = taskTopic;
    }

    public String getComplateNumber() {
        return complateNumber;
    }

    public void setComplateNumber(String complateNumber) {
        this.complateNumber = complateNumber;
    }

    public int getTaskNumber() {
        return taskNumber;
    }

    public void setTaskNumber(int taskNumber) {
        this.taskNumber = taskNumber;
    }

    public long getAppTaskId() {
		return appTaskId;
	}

	/**
	 * Takes a boxed Long and unboxes it into the primitive field, so passing null throws
	 * NullPointerException instead of storing 0.
	 */
	public void setAppTaskId(Long appTaskId) {
		this.appTaskId = appTaskId;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public int  getTaskType() {
		return taskType;
	}

	/**
	 * The Integer setters for taskType, rewardGold and isReceive unbox the same way; a null
	 * argument throws rather than leaving the field at 0.
	 */
	public void setTaskType(Integer taskType) {
		this.taskType = taskType;
	}

	public int getRewardGold() {
		return rewardGold;
	}

	public void setRewardGold(Integer rewardGold) {
		this.rewardGold = rewardGold;
	}

	public int getIsReceive() {
		return isReceive;
	}

	public void setIsReceive(Integer isReceive) {
		this.isReceive = isReceive;
	}

    public String getComplete_num() {
        return complete_num;
    }

    public void setComplete_num(String complete_num) {
        this.complete_num = complete_num;
    }
}
