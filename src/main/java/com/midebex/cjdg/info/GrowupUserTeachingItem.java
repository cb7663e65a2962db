package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Serializable task entry holding a comment, flag, score, task detail id, task name, creation time
 * and an int read marker. It has only setters, so its values can be filled through them but not
 * read back through methods of this class.
 */
public class GrowupUserTeachingItem implements Serializable {
    private String comment;
    private String flag;
    /**
     * score and createTime are held as text and stored exactly as passed in, with no parsing or
     * checks.
     */
    private String score;
    private String taskDetailId;
    private String taskName;
    private String createTime;
    private int read;

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setTaskDetailId(String taskDetailId) {
        this.taskDetailId = taskDetailId;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setRead(int read) {
        this.read = read;
    }
}
