/*
 * Likes a piece of content in the background by sending a LectureRequestEntity to
 * HttpDouyin.addLectureLike and returning its Boolean.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseAsycTask;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;

public class TaskLectureLike extends BaseAsycTask<Void, Void, Boolean> {

    String contentId;
    public TaskLectureLike(String contentId) {
        this.contentId = contentId;
    }

    @Override
    protected Boolean doInBackground(Void... v) {
        LectureRequestEntity entity = new LectureRequestEntity();
        entity.setId(contentId);
        // The like type and flag are fixed strings, so this task can only add a content like,
        // never remove one.
        entity.setEvaType("content");
        entity.setLikeFlag("1");
        return HttpDouyin.addLectureLike(entity);
    }

}
