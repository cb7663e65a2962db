/*
 * Fetches one page of square tag images; set the page before starting the task.
 */
package com.midebex.cjdg.forum.square;

import com.midebex.cjdg.BaseTask;

public class TaskHotTagPage extends BaseTask {

    private int page;

    public void setPage(int page) {
        this.page = page;
    }
    @Override
    public Object getResult() {
        return HttpSquare.getImgs(page);
    }

}
