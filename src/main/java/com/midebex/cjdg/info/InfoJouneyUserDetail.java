/*
 * Holds a user's profile: name, shop, post and head picture, plus int counts of days, credit,
 * golds, checkpoints and students. Each value is read and written through its own accessor with no
 * checks, so counts start at 0 and strings start at null.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoJouneyUserDetail implements Serializable {
    /**
     * All five counts are ints that start at 0; the setters accept any int, including negatives.
     */
    private int days;
    private int credit;
    private int golds;
    private String headPic;
    private String userName;
    private String shopName;
    private String userPost;
    private int ckCount;
    private int studentCount;
    /**
     * Kept as a String; it stays null until setUserId runs.
     */
    private String userId;

    public int getDays() {
        return days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getGolds() {
        return golds;
    }

    public void setGolds(int golds) {
        this.golds = golds;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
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

    public String getUserPost() {
        return userPost;
    }

    public void setUserPost(String userPost) {
        this.userPost = userPost;
    }

    public int getCkCount() {
        return ckCount;
    }

    public void setCkCount(int ckCount) {
        this.ckCount = ckCount;
    }

    public int getStudentCount() {
        return studentCount;
    }

    public void setStudentCount(int studentCount) {
        this.studentCount = studentCount;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
