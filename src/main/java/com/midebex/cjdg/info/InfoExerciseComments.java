/*
 * Carries one comment on an exercise: an int flag, the comment text, the author's name and icon,
 * an id, and a creation time, each set through its own setter.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoExerciseComments implements Serializable {
    /**
     * An int that starts at 0; the setter accepts any value.
     */
    private int assessFlag;
    /**
     * Kept as a String, not a number, so it is returned exactly as it was set, with no parsing or
     * formatting.
     */
    private String createTime;
    private String comment;
    private String userName;
    private String exerciseCommentId;
    private String icon;

    public int getAssessFlag() {
        return assessFlag;
    }

    public void setAssessFlag(int assessFlag) {
        this.assessFlag = assessFlag;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setExerciseCommentId(String exerciseCommentId) {
        this.exerciseCommentId = exerciseCommentId;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
