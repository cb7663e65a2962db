/*
 * Deletes one comment, identified by replyId within activity actId, and returns the server's
 * Boolean outcome from getResult.
 */
package com.midebex.cjdg.activity;

import com.midebex.cjdg.BaseAppTask;

/**
 * 删除评论
 */
public class TaskRemoveComment extends BaseAppTask<Void, Void, Boolean> {

    private String actId;
    private String replyId;

    public TaskRemoveComment(String actId, String replyId) {
        this.actId = actId;
        this.replyId = replyId;
    }

    @Override
    public Boolean getResult() {
        return HttpActivity.deleteActiveComment(actId, replyId);
    }
}
