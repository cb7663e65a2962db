/*
 * Mutable request parameters for fetching questions by type: a filter code, a filter type, a tag
 * type id, a home type, a page number and another user's id. Each field is a plain get/set pair
 * with no validation, so null strings and a page of 0 pass through unchanged.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class QaQuestionTypeRequestEntity implements Serializable {
    private String filterCode;
    private String filterType;
    private String tagTypeId;
    private String homeType;
    /**
     * Reads 0 if setPage is never called.
     */
    private int page;
    private String otherUserId;

    public String getFilterCode() {
        return filterCode;
    }

    public void setFilterCode(String filterCode) {
        this.filterCode = filterCode;
    }

    public String getFilterType() {
        return filterType;
    }

    public void setFilterType(String filterType) {
        this.filterType = filterType;
    }

    public String getTagTypeId() {
        return tagTypeId;
    }

    public void setTagTypeId(String tagTypeId) {
        this.tagTypeId = tagTypeId;
    }

    public String getHomeType() {
        return homeType;
    }

    public void setHomeType(String homeType) {
        this.homeType = homeType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getOtherUserId() {
        return otherUserId;
    }

    public void setOtherUserId(String otherUserId) {
        this.otherUserId = otherUserId;
    }
}
