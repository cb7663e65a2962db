/*
 * Holds one theme entry as a serializable bean: its identifiers, cover, description, name, type,
 * view count, page link, total count and start, end and creation times. Times come in two forms,
 * startTime as a string and endTimeLong and createTimeLong as longs, stored exactly as given
 * without conversion. Apart from isHomepageShow, every accessor pairs a field with a getter and
 * setter of its own type.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class HomeThemeBean implements Serializable{

    private int totalCount;

    private String startTime;

    /**
     * The field is an int, so this getter autoboxes and never returns null; an unset value comes
     * back as 0.
     */
    public Integer getIsHomepageShow() {
        return isHomepageShow;
    }

    /**
     * Auto-unboxing stores the argument into the int field, so passing null throws
     * NullPointerException.
     */
    public void setIsHomepageShow(Integer isHomepageShow) {
        this.isHomepageShow = isHomepageShow;
    }

    private int isHomepageShow;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * browseNum and totalCount are ints starting at 0.
     */
    private int browseNum;

    private String htmlUrl;

    public int getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(int browseNum) {
        this.browseNum = browseNum;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    private String stId;

    private String stCover;

    private String stDesc;

    private String stName;

    private String stType;

    private long endTimeLong;

    private long createTimeLong;

    public String getStId() {
        return stId;
    }

    public void setStId(String stId) {
        this.stId = stId;
    }

    public String getStCover() {
        return stCover;
    }

    public void setStCover(String stCover) {
        this.stCover = stCover;
    }

    public String getStDesc() {
        return stDesc;
    }

    public void setStDesc(String stDesc) {
        this.stDesc = stDesc;
    }

    public String getStName() {
        return stName;
    }

    public void setStName(String stName) {
        this.stName = stName;
    }

    public String getStType() {
        return stType;
    }

    public void setStType(String stType) {
        this.stType = stType;
    }

    public long getEndTimeLong() {
        return endTimeLong;
    }

    public void setEndTimeLong(long endTimeLong) {
        this.endTimeLong = endTimeLong;
    }

    public long getCreateTimeLong() {
        return createTimeLong;
    }

    public void setCreateTimeLong(long createTimeLong) {
        this.createTimeLong = createTimeLong;
    }
}
