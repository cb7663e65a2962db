/*
 * getResult passes the lecturer id and page set beforehand to HttpLectureCenter.getUnReadComment;
 * fields left unset go out as null and 0.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

/**
 * Returns HttpLectureCenter.getUnReadComment: one page of the replies a lecturer received.
 */
public class TaskGetReplayComment extends BaseTask {

    private String lectureId;
    private int page;

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public Object getResult() {
        return HttpLectureCenter.getUnReadComment(lectureId, page);
    }
}
