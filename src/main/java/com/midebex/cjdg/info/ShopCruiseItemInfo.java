/*
 * Holds one shop task item: task id, description, type code and name, a state string, close and
 * overdue flags as strings, creation, update and feedback deadline times as longs, and the newest
 * TtSceneTaskFeedback. Every field has a setter, and update time is the only one without a getter.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ShopCruiseItemInfo implements Serializable {
    private String taskDesc;
    private String typeName;
    private long createTime;
    /**
     * Holds one feedback object, not a list, so each set replaces the earlier one.
     */
    private TtSceneTaskFeedback newFeedBack;
    private String taskId;
    private String type;
    private String taskState;
    /**
     * isClose and isOverdue hold text rather than booleans, and this class does not interpret
     * them.
     */
    private String isClose;
    /**
     * The three time fields are primitive longs, so each reads 0 when never set.
     */
    private long feedbackDeadline;
    private String isOverdue;
    private long updateTime;

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public TtSceneTaskFeedback getNewFeedBack() {
        return newFeedBack;
    }

    public void setNewFeedBack(TtSceneTaskFeedback newFeedBack) {
        this.newFeedBack = newFeedBack;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTaskState() {
        return taskState;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public String getIsClose() {
        return isClose;
    }

    public void setIsClose(String isClose) {
        this.isClose = isClose;
    }

    public long getFeedbackDeadline() {
        return feedbackDeadline;
    }

    public void setFeedbackDeadline(long feedbackDeadline) {
        this.feedbackDeadline = feedbackDeadline;
    }

    public String getIsOverdue() {
        return isOverdue;
    }

    public void setIsOverdue(String isOverdue) {
        this.isOverdue = isOverdue;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
