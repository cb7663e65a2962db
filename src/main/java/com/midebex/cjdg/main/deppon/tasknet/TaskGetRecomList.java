/*
 * Fetches one page of recommended lessons: page and rows are fixed at construction and forwarded
 * to HttpDeppon.getRecomList in doInBackground.
 */
package com.midebex.cjdg.main.deppon.tasknet;

import com.midebex.cjdg.main.deppon.bean.InfoDepponLesson;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponAsycTask;
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo;
import com.midebex.cjdg.main.deppon.httputil.HttpDeppon;

import java.util.List;

public class TaskGetRecomList extends BaseDepponAsycTask<List<InfoDepponLesson>> {

    /**
     * No callback is registered here, because the base constructor receives null for both
     * arguments.
     */
    public TaskGetRecomList(int page, int rows) {
        super(null, null);
        this.page = page;
        this.rows = rows;
    }

    private int page;
    private int rows;

    @Override
    protected BaseDepponInfo<List<InfoDepponLesson>> doInBackground(Void... params) {
        return HttpDeppon.getRecomList(page, rows);
    }

}
