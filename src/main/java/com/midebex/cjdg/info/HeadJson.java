/*
 * Serializable activity header that extends InfoHeadPic. It adds an activity type, material and
 * share urls, a logo, an intro, a main name, an order number and an end time. The end time is a
 * nested Time object wrapping one long, and deleteTime turns such a value into a yyyy-MM-dd date
 * text. orderNum can be set but not read back here, and typeStriing can be read but not set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class HeadJson extends InfoHeadPic implements Serializable {
    private String activityType;
    private String materialUrl;
    private String shareUrl;
    private String actLogo;
    private String intro;
    private String mainName;
    private long orderNum;
    private String typeStriing;
    /**
     * endTime stays null until set. deleteTime returns "" for a null Time, so it need not be
     * checked first.
     */
    private Time endTime;

    public String getActivityType() {
        return activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getActLogo() {
        return actLogo;
    }

    public void setActLogo(String actLogo) {
        this.actLogo = actLogo;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getMainName() {
        return mainName;
    }

    public void setMainName(String mainName) {
        this.mainName = mainName;
    }

    public void setOrderNum(long orderNum) {
        this.orderNum = orderNum;
    }

    public String getTypeStriing() {
        return typeStriing;
    }

    public Time getEndTime() {
        return endTime;
    }

    public void setEndTime(Time endTime) {
        this.endTime = endTime;
    }

    /**
     * The end date of an item as yyyy-MM-dd, or an empty text when it has none.
     */
    public String deleteTime(Time endTime) {
        // A null Time, or a time of 0 or below, counts as having no end date and gives "" instead
        // of a 1970 date.
        if (endTime == null || endTime.getTime() <= 0) {
            return "";
        }
        // The method formats its argument, not the endTime field, so pass getEndTime() to format
        // this item's own date. The long is read as epoch milliseconds and shown in the default
        // time zone; for example, 86400000 gives 1970-01-02 in UTC. A new formatter is built on
        // each call, so no formatter state is shared between calls.
        return new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.getDefault()).format(new java.util.Date(endTime.getTime()));
    }

    /**
     * Holds a single long that deleteTime treats as milliseconds since 1970; it is 0 until set.
     */
    public static class Time implements Serializable {
        private long time;

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
