/*
 * Holds the payload of HttpDeppon.app_index, filled by Gson from the reply's result object. Gson
 * matches JSON keys to these field names, so renaming a field breaks the mapping unless the server
 * key changes too.
 */
package com.midebex.cjdg.main.deppon;

public class InfoDepponStudy {
    private String lessonUrl;//内训课地址
    private String haveUrl;//名师课地址
    private String myUrl;//我的收藏地址
    private String rankUrl;//排行榜地址
    /**
     * The numeric fields are primitives, so a key missing from the reply leaves 0 instead of null;
     * for example, a reply without shopRank reads back as rank 0.
     */
    private float monthTime;//本月学时
    private float rateMonthStatus;//本月学时完成度，0-1
    private String rateMonth;//本月学时文字描述 排名-四舍五入考试分
    private int shopRank;//门店排名
    private int depRank;//部门排名
    private int haveNum;//已修课程数
    private int favoriteNum;//收藏课程数

    public String getLessonUrl() {
        return lessonUrl;
    }

    public void setLessonUrl(String lessonUrl) {
        this.lessonUrl = lessonUrl;
    }

    public String getHaveUrl() {
        return haveUrl;
    }

    public void setHaveUrl(String haveUrl) {
        this.haveUrl = haveUrl;
    }

    public String getMyUrl() {
        return myUrl;
    }

    public void setMyUrl(String myUrl) {
        this.myUrl = myUrl;
    }

    public String getRankUrl() {
        return rankUrl;
    }

    public void setRankUrl(String rankUrl) {
        this.rankUrl = rankUrl;
    }

    public float getMonthTime() {
        return monthTime;
    }

    public void setMonthTime(float monthTime) {
        this.monthTime = monthTime;
    }

    public float getRateMonthStatus() {
        return rateMonthStatus;
    }

    public void setRateMonthStatus(float rateMonthStatus) {
        this.rateMonthStatus = rateMonthStatus;
    }

    public String getRateMonth() {
        return rateMonth;
    }

    public void setRateMonth(String rateMonth) {
        this.rateMonth = rateMonth;
    }

    public int getShopRank() {
        return shopRank;
    }

    public void setShopRank(int shopRank) {
        this.shopRank = shopRank;
    }

    public int getDepRank() {
        return depRank;
    }

    public void setDepRank(int depRank) {
        this.depRank = depRank;
    }

    public int getHaveNum() {
        return haveNum;
    }

    public void setHaveNum(int haveNum) {
        this.haveNum = haveNum;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }
}
