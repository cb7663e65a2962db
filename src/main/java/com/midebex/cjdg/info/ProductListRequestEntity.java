/*
 * Mutable paging and filter parameters for a product list request: page number, rows per page, a
 * filter text, a status and a bar code.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ProductListRequestEntity implements Serializable {
    /**
     * Both int fields are 0 until set, and no range check rejects zero or negative values.
     */
    private int page;
    private int rows;
    private String filter;
    private String status;
    private String barCode;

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

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }
}
