package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseTask;

/**
 * Returns HttpLectureCenter.getRankList for the rank type and page set on the task.
 */
public class TaskGetRankList extends BaseTask {

    private String type;
    private int page;

    public void setType(String type) {
        this.type = type;
    }

    public void setPage(int page) {
        this.page = page;
    }

    @Override
    public Object getResult() {
        return HttpLectureCenter.getRankList(type, page);
    }
}
