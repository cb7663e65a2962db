package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;

/**
 * Unfollows: by userId when it is set, else by the lecturer id given to setId.
 */
public class TaskDelFans2 extends BaseTask {
    private String id;
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Object getResult() {
        return HttpDouyin.delFans(id, userId);
    }
}
