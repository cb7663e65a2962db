/*
 * Builds a LectureRequestEntity in doInBackground and hands it to HttpDouyin.delLectureLike,
 * returning that Boolean. The one-argument constructor leaves commentId and evaType null. The
 * three-argument constructor also supplies a comment id and an evaluation type.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin;
import com.midebex.cjdg.util.TextUtil;

public class TaskLectureDelLike extends BaseAsycTask<Void, Void, Boolean> {

    String contentId;
    String commentId;
    String evaType;

    public TaskLectureDelLike(String contentId) {
        super();
        this.contentId = contentId;
    }

    public TaskLectureDelLike(String contentId, String commentId, String evaType) {
        super();
        this.contentId = contentId;
        this.commentId = commentId;
        this.evaType = evaType;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        LectureRequestEntity entity = new LectureRequestEntity();
        entity.setId(contentId);
        // When TextUtil.isEmpty reports evaType as empty, "content" is sent in its place.
        entity.setEvaType(TextUtil.isEmpty(evaType) ? "content" : evaType);
        entity.setCommentId(commentId);
        entity.setLikeFlag("1");
        return HttpDouyin.delLectureLike(entity);
    }
}
