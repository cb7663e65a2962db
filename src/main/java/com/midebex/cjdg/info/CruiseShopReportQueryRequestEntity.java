package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Carries the parameters of a paged report query: rows per page, page number, a keyword and a shop
 * id.
 */
public class CruiseShopReportQueryRequestEntity implements Serializable {
    /**
     * rows and page are ints that default to 0 when their setters are not called.
     */
    private int rows;
    private String keyword;
    private int page;
    private String shopId;

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
