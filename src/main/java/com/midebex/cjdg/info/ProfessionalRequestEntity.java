/*
 * Mutable paging request with page, rows, a filter string and an isComplate flag held as a string.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProfessionalRequestEntity implements Serializable {
    /**
     * page and rows start at 0, and their values pass through without any range check.
     */
    private int page;
    private int rows;
    private String isComplate;
    private String filter;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getIsComplate() {
        return isComplate;
    }

    public void setIsComplate(String isComplate) {
        this.isComplate = isComplate;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
