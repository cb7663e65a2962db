package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Collects meeting fields plus paging and filter values for a list request, as a mutable bean.
 * Most fields have a getter and a setter.
 */
public class MeetingListRequestEntity implements Serializable {
    private String beginDate;
    private String endDate;
    private String description;
    private String meetingTheme;
    private String meetingTitle;
    private String estimatedNumber;
    private String meetingPlace;
    /**
     * page is a String, so a page number such as 2 must be stored as "2" and parsed by whoever
     * reads it.
     */
    private String page;
    /**
     * type and meetingCode have getters but no setters, so they stay null unless assigned
     * directly.
     */
    private String type;
    private String meetingCode;
    /**
     * flag is set and read freely; this class gives it no allowed values.
     */
    private String flag;

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getMeetingTheme() {
        return meetingTheme;
    }

    public void setMeetingTheme(String meetingTheme) {
        this.meetingTheme = meetingTheme;
    }

    public String getMeetingTitle() {
        return meetingTitle;
    }

    public void setMeetingTitle(String meetingTitle) {
        this.meetingTitle = meetingTitle;
    }

    public String getEstimatedNumber() {
        return estimatedNumber;
    }

    public void setEstimatedNumber(String estimatedNumber) {
        this.estimatedNumber = estimatedNumber;
    }

    public String getMeetingPlace() {
        return meetingPlace;
    }

    public void setMeetingPlace(String meetingPlace) {
        this.meetingPlace = meetingPlace;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getType() {
        return type;
    }

    public String getMeetingCode() {
        return meetingCode;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }
}
