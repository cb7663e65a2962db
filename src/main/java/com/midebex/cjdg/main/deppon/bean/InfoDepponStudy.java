/*
 * Holds study figures for one user: four URL strings, monthly time and pass rate, shop and
 * department ranks, a free coin count and a monthly like count. Each getter returns its field as
 * stored and no value is computed here.
 */
package com.midebex.cjdg.main.deppon.bean;

/**
 * 得邦学习
 */
public class InfoDepponStudy {
	private String lessonUrl;
	private String haveUrl;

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

	/**
	 * A float, so fractional hours such as 1.5 are kept as given.
	 */
	public float getMonthTime() {
		return monthTime;
	}

	public void setMonthTime(float monthTime) {
		this.monthTime = monthTime;
	}

	/**
	 * Has the same meaning as rateMonth but as a float; the class keeps both forms and does not
	 * derive either one from the other.
	 */
	public float getRateMonthStatus() {
		return rateMonthStatus;
	}

	public void setRateMonthStatus(float rateMonthStatus) {
		this.rateMonthStatus = rateMonthStatus;
	}

	/**
	 * String form of the monthly pass rate, stored exactly as received with no format check.
	 */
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

	/**
	 * The URL fields stay null until set; the numeric fields below default to 0.
	 */
	private String myUrl;
	private String rankUrl;
	private float monthTime;//月学习时长
	private float rateMonthStatus;//月学习达标率
	private String rateMonth;//月学习达标率 

	/**
	 * Both ranks are plain ints; 0 means never set, since there is no separate flag.
	 */
	private int shopRank;//门店排名
	private int depRank;//营业部排名
	private int haveNum;//可免费领取学币数
	private int favoriteNum;//最近某一个月总共点了多少个赞

}
