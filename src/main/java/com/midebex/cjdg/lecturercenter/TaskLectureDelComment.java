/*
 * Passes the comment id from setCommId to HttpLectureCenter.delLectureComment and returns its
 * Boolean result; an unset id goes as null.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseAppTask;

public class TaskLectureDelComment extends BaseAppTask<Void, Void, Boolean> {

    private String commId;

    public void setCommId(String commId) {
        this.commId = commId;
    }

    @Override
    public Boolean getResult() {
        return HttpLectureCenter.delLectureComment(commId);
    }
}
