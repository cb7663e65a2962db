/*
 * Deletes a reply or comment described by DeleteReplyInfo through HttpForum.deleteReplyorComment;
 * setDeleteReplyInfo must be called before getResult, or null is passed on.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.DeleteReplyInfo;

public class TaskDeleteComment extends BaseTask {
    private DeleteReplyInfo deleteReplyInfo;

    public void setDeleteReplyInfo(DeleteReplyInfo deleteReplyInfo) {
        this.deleteReplyInfo = deleteReplyInfo;
    }

    @Override
    public Object getResult() {
        return HttpForum.deleteReplyorComment(deleteReplyInfo);

    }
}
