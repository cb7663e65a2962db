/*
 * Holds one row of achievement results: the user's id, name and shop, an achievement value, a
 * rank, a day count, an end time and a name.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoJouneyAchievement implements Serializable {
    private String userId;
    private String userName;
    private String shopName;
    private long endTime;
    /**
     * A double, so fractional values such as 12.5 are kept as set; the getter returns the value
     * with no rounding.
     */
    private double achie;
    /**
     * An int that starts at 0, with no range check.
     */
    private int rank;
    private int days;
    private String ckName;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public double getAchie() {
        return achie;
    }

    public void setAchie(double achie) {
        this.achie = achie;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public void setCkName(String ckName) {
        this.ckName = ckName;
    }
}
