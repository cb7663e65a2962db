/*
 * Holds one activity search result: id, logo, title, content, intro, publish and end times as
 * longs, like, share, read and reply counts and flags as ints, an activity type, and material and
 * share URLs. Every field has a setter, and content and isLike are the two without a getter.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class SearchActivityInfo implements Serializable {
    private String actId;
    private String actLogo;
    private String actTitle;
    private String cont;
    /**
     * endTime and pubTime are primitive longs, so an unset time reads as 0 rather than null.
     */
    private long endTime;
    private String intro;
    /**
     * isLike and isShare are ints, not booleans, so any int can be stored, and this class gives no
     * meaning to particular values.
     */
    private int isLike;
    private int isShare;
    /**
     * Each count is an int that defaults to 0, and its setter stores whatever value is given,
     * negatives included.
     */
    private int likeCnt;
    private int replyCnt;
    private long pubTime;
    private int readNum;
    /**
     * actType is an int code, and this class does not check its values.
     */
    private int actType;
    private String materialUrl;
    private String shareUrl;

    public String getActId() {
        return actId;
    }

    public void setActId(String actId) {
        this.actId = actId;
    }

    public String getActLogo() {
        return actLogo;
    }

    public void setActLogo(String actLogo) {
        this.actLogo = actLogo;
    }

    public String getActTitle() {
        return actTitle;
    }

    public void setActTitle(String actTitle) {
        this.actTitle = actTitle;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
    }

    public int getLikeCnt() {
        return likeCnt;
    }

    public void setLikeCnt(int likeCnt) {
        this.likeCnt = likeCnt;
    }

    public int getReplyCnt() {
        return replyCnt;
    }

    public void setReplyCnt(int replyCnt) {
        this.replyCnt = replyCnt;
    }

    public long getPubTime() {
        return pubTime;
    }

    public void setPubTime(long pubTime) {
        this.pubTime = pubTime;
    }

    public int getReadNum() {
        return readNum;
    }

    public void setReadNum(int readNum) {
        this.readNum = readNum;
    }

    public int getActType() {
        return actType;
    }

    public void setActType(int actType) {
        this.actType = actType;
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
}
