/*
 * Serializable mutable holder of two int paging values and six string fields; each getter returns
 * what its setter last stored, with no validation or derivation.
 */
package com.midebex.cjdg.live;

import java.io.Serializable;

public class LiveRewardBean implements Serializable {
    /**
     * Defaults to 0 until set; no range check, so zero or negative values pass through unchanged.
     */
    private int pageSize;

    private int nowPage;

    private String roomId;

    private String broadcastId;

    private String rewardTo;

    /**
     * Starts as "0" rather than null, so readers that never call the setter still get a non-null
     * value.
     */
    private String giftType = "0";
    /**
     * Defaults to "1"; kept as text, so nothing here checks that it parses as a number.
     */
    private String giftNum = "1";

    /**
     * Unlike the two fields above, has no default and reads null until set.
     */
    private String totalNum;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getNowPage() {
        return nowPage;
    }

    public void setNowPage(int nowPage) {
        this.nowPage = nowPage;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getBroadcastId() {
        return broadcastId;
    }

    public void setBroadcastId(String broadcastId) {
        this.broadcastId = broadcastId;
    }

    public String getRewardTo() {
        return rewardTo;
    }

    public void setRewardTo(String rewardTo) {
        this.rewardTo = rewardTo;
    }

    public String getGiftType() {
        return giftType;
    }

    public void setGiftType(String giftType) {
        this.giftType = giftType;
    }

    public String getGiftNum() {
        return giftNum;
    }

    public void setGiftNum(String giftNum) {
        this.giftNum = giftNum;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

}
