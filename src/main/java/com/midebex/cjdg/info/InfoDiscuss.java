/*
 * Holds one discussion comment: its author details, its text, its like and reply counters, a time,
 * and the article it belongs to. Values go in and out through plain setters and getters with no
 * checks or derived values. Reference fields start null and numeric fields start at 0 or false.
 * The BigVInfo object is kept by reference alongside the plain string and number fields.
 */
package com.midebex.cjdg.info;

import com.midebex.cjdg.main.deppon.bean.BigVInfo;
import java.io.Serializable;

public class InfoDiscuss implements Serializable {
    private String headPic;
    private String cont;
    /**
     * Both counters start at 0 and accept any int, including negatives; nothing in this class
     * increments them.
     */
    private int favourNum;
    private int replyNum;
    private String showName;
    /**
     * A long with no unit fixed here; it stays 0 until setCommentTime runs.
     */
    private long commentTime;
    private String userId;
    /**
     * An int flag, not a boolean, kept apart from hasClick. Setting one never changes the other.
     */
    private int isOrFavour;
    /**
     * A plain boolean that starts false; following the JavaBeans naming for a boolean property,
     * its getter is isHasClick.
     */
    private boolean hasClick;
    private String appId;
    private String commonId;
    private String commentUser;
    private String nickName;
    private String name;
    private String articleId;
    private String articleTitle;
    private String commonStren;
    /**
     * An int that starts at 0; the setter accepts any value, so its meaning rests with the caller.
     */
    private int eliteFlag;
    /**
     * The setter stores the BigVInfo reference as passed, with no copy, so later changes to that
     * object show through this one.
     */
    private BigVInfo bigVInfo;
    /**
     * Named with an underscore, so its accessors are getV_sign and setV_sign; it starts at 0.
     */
    private int v_sign;

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public int getFavourNum() {
        return favourNum;
    }

    public void setFavourNum(int favourNum) {
        this.favourNum = favourNum;
    }

    public int getReplyNum() {
        return replyNum;
    }

    public void setReplyNum(int replyNum) {
        this.replyNum = replyNum;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public long getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(long commentTime) {
        this.commentTime = commentTime;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public int getIsOrFavour() {
        return isOrFavour;
    }

    public void setIsOrFavour(int isOrFavour) {
        this.isOrFavour = isOrFavour;
    }

    public boolean isHasClick() {
        return hasClick;
    }

    public void setHasClick(boolean hasClick) {
        this.hasClick = hasClick;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCommonId() {
        return commonId;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public String getCommentUser() {
        return commentUser;
    }

    public void setCommentUser(String commentUser) {
        this.commentUser = commentUser;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public String getArticleTitle() {
        return articleTitle;
    }

    public void setArticleTitle(String articleTitle) {
        this.articleTitle = articleTitle;
    }

    public void setCommonStren(String commonStren) {
        this.commonStren = commonStren;
    }

    public int getEliteFlag() {
        return eliteFlag;
    }

    public void setEliteFlag(int eliteFlag) {
        this.eliteFlag = eliteFlag;
    }

    public void setBigVInfo(BigVInfo bigVInfo) {
        this.bigVInfo = bigVInfo;
    }

    public int getV_sign() {
        return v_sign;
    }

    public void setV_sign(int v_sign) {
        this.v_sign = v_sign;
    }
}
