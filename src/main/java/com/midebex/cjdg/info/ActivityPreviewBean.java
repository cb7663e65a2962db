/*
 * Serializable holder of one activity's preview data.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

/**
 * Only clock, partNum, isShare, betweenTime and showintrodction have setters; the other fields can
 * get values only from outside these methods, such as Java deserialization. Without a
 * serialVersionUID, the JVM derives one from the class shape, so adding or removing a field makes
 * earlier serialized forms unreadable.
 */
public class ActivityPreviewBean implements Serializable {
    private boolean clock;
    private String pubTime;
    private String actTitle;
    private String intro;
    private String partNum;
    private String materialUrl;
    private String shareUrl;
    private String actLogo;
    private int actType;
    private String actId;
    private int isShare;
    private long betweenTime;
    private boolean showintrodction;

    public boolean isClock() {
        return clock;
    }

    public void setClock(boolean clock) {
        this.clock = clock;
    }

    public String getPubTime() {
        return pubTime;
    }

    public String getActTitle() {
        return actTitle;
    }

    public String getIntro() {
        return intro;
    }

    public String getPartNum() {
        return partNum;
    }

    public void setPartNum(String partNum) {
        this.partNum = partNum;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getActLogo() {
        return actLogo;
    }

    public int getActType() {
        return actType;
    }

    public String getActId() {
        return actId;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public long getBetweenTime() {
        return betweenTime;
    }

    public void setBetweenTime(long betweenTime) {
        this.betweenTime = betweenTime;
    }

    public boolean isShowintrodction() {
        return showintrodction;
    }

    public void setShowintrodction(boolean showintrodction) {
        this.showintrodction = showintrodction;
    }
}
