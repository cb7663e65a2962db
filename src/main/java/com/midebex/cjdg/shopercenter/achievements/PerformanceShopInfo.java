package com.midebex.cjdg.shopercenter.achievements;

/**
 * One small-category row, loaded for a big category id by TaskPerformanceGuideFromPersonal or
 * TaskPerformanceShopFromShop.
 */
public class PerformanceShopInfo {
	private String smallCategoryName;
	private String smallCategoryId;
	/**
	 * Primitive doubles read as 0.0 when unset.
	 */
	private double todaySmallPerformance;
	private double weekSmallPerformance;

	/**
	 * @return the smallCategoryName
	 */
	public String getSmallCategoryName() {
		return smallCategoryName;
	}

	/**
	 * @param smallCategoryName
	 *            the smallCategoryName to set
	 */
	public void setSmallCategoryName(String smallCategoryName) {
		this.smallCategoryName = smallCategoryName;
	}


	/**
	 * @return the smallCategoryId
	 */
	public String getSmallCategoryId() {
		return smallCategoryId;
	}

	/**
	 * @param smallCategoryId
	 *            the smallCategoryId to set
	 */
	public void setSmallCategoryId(String smallCategoryId) {
		this.smallCategoryId = smallCategoryId;
	}

	/**
	 * @return the todaySmallPerformance
	 */
	public double getTodaySmallPerformance() {
		return todaySmallPerformance;
	}

	/**
	 * @param todaySmallPerformance
	 *            the todaySmallPerformance to set
	 */
	public void setTodaySmallPerformance(double todaySmallPerformance) {
		this.todaySmallPerformance = todaySmallPerformance;
	}

	/**
	 * @return the weekSmallPerformance
	 */
	public double getWeekSmallPerformance() {
		return weekSmallPerformance;
	}

	/**
	 * @param weekSmallPerformance
	 *            the weekSmallPerformance to set
	 */
	public void setWeekSmallPerformance(double weekSmallPerformance) {
		this.weekSmallPerformance = weekSmallPerformance;
	}

}
