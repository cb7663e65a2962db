/*
 * Searches tags via HttpDouyin.getTags with page, rows and keyword. Each one is set beforehand
 * through its setter, and an unset number stays 0.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseTask;

public class TaskGetTags2 extends BaseTask {
    private String kw;
    private int page;
    private int rows;
    public void setPage(int page){
        this.page = page;
    }
    public void setKw(String kw){
        this.kw = kw;
    }
    public void setRows(int rows){
        this.rows = rows;
    }

    public Object getResult() {
        return HttpDouyin.getTags(page,rows,kw);
    }
}
