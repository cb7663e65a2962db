/*
 * Sends a comment for a forum entry in the background through HttpForum.addChildBbsForum and gives
 * the returned comment list to ActivityForumDetail.onSendCommentBack. isdetail and type must be
 * set through their setters before execute, since doInBackground reads them; left unset they are
 * false and null.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.info.CommentItem;

import java.util.List;

public class TaskAddChildBbsForum extends BaseAsycTask<Void, Void, List<CommentItem>> {

    ActivityForumDetail act;
    String activityid;
    String content;
    private boolean isdetail;
    private String type;

    public void setType(String type) {
        this.type = type;
    }

    public void setIsdetail(boolean isdetail) {
        this.isdetail = isdetail;
    }

    public TaskAddChildBbsForum(ActivityForumDetail act, String activityid,
                                String content) {
        this.act = act;
        this.activityid = activityid;
        this.content = content;
    }

    @Override
    protected List<CommentItem> doInBackground(Void... params) {
        List<CommentItem> result = HttpForum.addChildBbsForum(activityid,
                content, isdetail, type);
        return result;
    }

    @Override
    protected void onPostExecute(List<CommentItem> result) {
        super.onPostExecute(result);
        // A null result is dropped, so the activity gets no callback in that case.
        if (result != null) {
            act.onSendCommentBack(result);
        }
    }

}
