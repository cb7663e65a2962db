package com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean;

import com.midebex.cjdg.httpnew.BaseParameters;

/**
 * Paging of a list request (fans, recommended users). It comes back with the result, so the
 * caller knows whether the answer is a refresh (page 1) or a further page.
 */
public class DataRequestParameter implements BaseParameters {
    private int page;
    private int pageSize;
    private boolean refresh;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public boolean getRefresh() {
        return refresh;
    }

    public void setRefresh(boolean refresh) {
        this.refresh = refresh;
    }
}
