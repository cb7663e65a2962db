/*
 * Builds the like request off the main thread and gives HttpDouyin.addLectureLike's Boolean as the
 * task's result; the caller keeps no state from it.
 */
package com.midebex.cjdg.lecturercenter.douyin.task;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;
import com.midebex.cjdg.util.TextUtil;

/**
 * Likes a content item (evaType "content"), or a comment of it with the three-argument form.
 */
public class TaskLectureLike extends BaseAsycTask<Void, Void, Boolean> {

    String contentId;
    String commentId;
    String evaType;

    public TaskLectureLike(String contentId) {
        this.contentId = contentId;
    }

    /**
     * commentId and evaType are kept as given; the one-argument form leaves both unset.
     */
    public TaskLectureLike(String contentId, String commentId, String evaType) {
        this.contentId = contentId;
        this.commentId = commentId;
        this.evaType = evaType;
    }

    @Override
    protected Boolean doInBackground(Void... v) {
        LectureRequestEntity entity = new LectureRequestEntity();
        entity.setId(contentId);
        // When TextUtil.isEmpty finds evaType empty, "content" is sent, which is how the
        // one-argument form likes the item itself.
        entity.setEvaType(TextUtil.isEmpty(evaType) ? "content" : evaType);
        entity.setCommentId(commentId);
        // likeFlag is always "1", so this task never sends an unlike.
        entity.setLikeFlag("1");
        return HttpDouyin.addLectureLike(entity);
    }
}
