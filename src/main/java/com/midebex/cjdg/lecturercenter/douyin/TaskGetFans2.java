package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseTask;

/**
 * Loads one page (page, rows) of a lecturer's fans, with no type or search filter.
 */
public class TaskGetFans2 extends BaseTask {
    private int page, rows;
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
        return HttpDouyin.getInfoList(page, rows, lectureId, null, null);
    }
}
