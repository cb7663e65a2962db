/*
 * Holds one ranking entry: a user id, an icon, a name, a shop, a position and a score.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoRanks implements Serializable {
    private String userId;
    private String icon;
    private String name;
    /**
     * The position is a String, not an int, so sorting by it compares text: "10" sorts before "9"
     * unless the values are parsed first.
     */
    private String order;
    private String shop;
    /**
     * A double that starts at 0.0.
     */
    private double score;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public String getShop() {
        return shop;
    }

    public void setShop(String shop) {
        this.shop = shop;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }
}
