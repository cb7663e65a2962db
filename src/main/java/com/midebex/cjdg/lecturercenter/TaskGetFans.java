/*
 * getResult reads the page, the row count and the lecturer id at the moment it runs, so they must
 * be set before then. Fields left unset go out as 0 or null.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

/**
 * Returns HttpLectureCenter.getFans: one page (page, rows) of a lecturer's fans.
 */
public class TaskGetFans extends BaseTask {

    private int page;
    private int rows;
    private String lectureId;

    public void setPage(int page) {
        this.page = page;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId;
    }

    @Override
    public Object getResult() {
        return HttpLectureCenter.getFans(page, rows, lectureId);
    }
}
