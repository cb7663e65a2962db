/*
 * Wraps one request for a page of history theme entries, with paging given as ints rather than
 * strings.
 */
package com.midebex.cjdg.activity;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.HomeThemeBean;
import com.midebex.cjdg.main.HttpMain;

import java.util.List;

public class TaskGetHistoryUnify extends BaseAppTask<Void, Void, List<HomeThemeBean>> {
    private int page;
    private int rows;

    public TaskGetHistoryUnify(int page, int rows) {
        this.page = page;
        this.rows = rows;
    }

    @Override
    public List<HomeThemeBean> getResult() {
        // page and rows are fixed at construction; this call performs the fetch through HttpMain.
        return HttpMain.getHistoryThemeList(page, rows);
    }
}
