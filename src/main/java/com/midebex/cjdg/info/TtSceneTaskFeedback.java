/*
 * Serializable feedback entry on a scene task: creator id, name and head picture, a creation time,
 * a description, a type, a pictures string and an int count. The count, creator head picture and
 * name, and the create time have both getters and setters. feedbackId, taskId, feedbackDesc,
 * creater, feedbackType and sceneTaskPics can only be set through this class.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class TtSceneTaskFeedback implements Serializable {
    /**
     * Stored as given; nothing here increments it or ties it to a number of feedback items.
     */
    private int count;
    private String createrHeadPic;
    private String createrName;
    /**
     * A long passed through unchanged; no unit or time zone is applied here.
     */
    private long createTime;
    private String feedbackId;
    private String taskId;
    private String feedbackDesc;
    private String creater;
    private String feedbackType;
    private String sceneTaskPics;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getCreaterHeadPic() {
        return createrHeadPic;
    }

    public void setCreaterHeadPic(String createrHeadPic) {
        this.createrHeadPic = createrHeadPic;
    }

    public String getCreaterName() {
        return createrName;
    }

    public void setCreaterName(String createrName) {
        this.createrName = createrName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setFeedbackDesc(String feedbackDesc) {
        this.feedbackDesc = feedbackDesc;
    }

    public void setCreater(String creater) {
        this.creater = creater;
    }

    public void setFeedbackType(String feedbackType) {
        this.feedbackType = feedbackType;
    }

    public void setSceneTaskPics(String sceneTaskPics) {
        this.sceneTaskPics = sceneTaskPics;
    }
}
