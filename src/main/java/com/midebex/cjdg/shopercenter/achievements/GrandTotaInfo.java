package com.midebex.cjdg.shopercenter.achievements;

/**
 * One big-category row on the shop screen. The name and id are passed to the second stage, and the
 * two performance values are shown in the list.
 */
public class GrandTotaInfo {
	private String bigCategoryName;
	private String bigCategoryId;
	/**
	 * Primitive doubles read as 0.0 when unset, so the row shows "0.0".
	 */
	private double todayBigPerformance;
	private double weekBigPerformance;

	/**
	 * @return the bigCategoryName
	 */
	public String getBigCategoryName() {
		return bigCategoryName;
	}

	/**
	 * @param bigCategoryName
	 *            the bigCategoryName to set
	 */
	public void setBigCategoryName(String bigCategoryName) {
		this.bigCategoryName = bigCategoryName;
	}

	/**
	 * @return the bigCategoryId
	 */
	public String getBigCategoryId() {
		return bigCategoryId;
	}

	/**
	 * @param bigCategoryId
	 *            the bigCategoryId to set
	 */
	public void setBigCategoryId(String bigCategoryId) {
		this.bigCategoryId = bigCategoryId;
	}

	/**
	 * @return the todayBigPerformance
	 */
	public double getTodayBigPerformance() {
		return todayBigPerformance;
	}

	/**
	 * @param todayBigPerformance
	 *            the todayBigPerformance to set
	 */
	public void setTodayBigPerformance(double todayBigPerformance) {
		this.todayBigPerformance = todayBigPerformance;
	}

	/**
	 * @return the weekBigPerformance
	 */
	public double getWeekBigPerformance() {
		return weekBigPerformance;
	}

	/**
	 * @param weekBigPerformance
	 *            the weekBigPerformance to set
	 */
	public void setWeekBigPerformance(double weekBigPerformance) {
		this.weekBigPerformance = weekBigPerformance;
	}

}
