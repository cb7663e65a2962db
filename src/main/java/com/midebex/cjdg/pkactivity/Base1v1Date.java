/*
 * Plain data holder for a one-to-one PK entry. It holds a player id and display name, a title, a
 * performance number, a sum amount, a red flag, a like count and a list of messages, each read and
 * written through its own getter and setter without any checks.
 */
package com.midebex.cjdg.pkactivity;

import java.util.List;

public class Base1v1Date {

    /**
     * Numeric fields stay 0 and the flag stays false until set; the strings and the message list
     * stay null.
     */
    private int itemNUm;
    private String playId;
    private String title;
    private long performanceNum;
    private String playShowName;
    private double sumAmount;
    private boolean isRed;
    private int likeCount;
    private List<String> commonMessage;


    public int getItemNUm() {
        return itemNUm;
    }

    public void setItemNUm(int itemNUm) {
        this.itemNUm = itemNUm;
    }

    public String getPlayId() {
        return playId;
    }

    public void setPlayId(String playId) {
        this.playId = playId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public long getPerformanceNum() {
        return performanceNum;
    }

    public void setPerformanceNum(long performanceNum) {
        this.performanceNum = performanceNum;
    }

    public List<String> getCommonMessage() {
        return commonMessage;
    }

    /**
     * The list is stored as given, not copied, so later changes made by the caller show through
     * getCommonMessage.
     */
    public void setCommonMessage(List<String> commonMessage) {
        this.commonMessage = commonMessage;
    }

    public String getPlayShowName() {
        return playShowName;
    }

    public void setPlayShowName(String playShowName) {
        this.playShowName = playShowName;
    }

    public double getSumAmount() {
        return sumAmount;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }


    /**
     * The flag follows the isRed/setRed accessor naming and is false until setRed is called.
     */
    public boolean isRed() {
        return isRed;
    }

    public void setRed(boolean red) {
        isRed = red;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
