/*
 * Holds a name and id string with two double figures for one small category, set and read only
 * through plain accessors with no checks or derived values.
 */
package com.midebex.cjdg.info;

public class PerformanceShopInfo {
	private String smallCategoryName;
	private String smallCategoryId;
	/**
	 * Both figures are primitive doubles, so they read 0.0 until set and are never null, which
	 * means an unset figure can't be told apart from a real zero.
	 */
	private double todaySmallPerformance;
	private double weekSmallPerformance;

	public String getSmallCategoryName() {
		return smallCategoryName;
	}

	public void setSmallCategoryName(String smallCategoryName) {
		this.smallCategoryName = smallCategoryName;
	}

	public String getSmallCategoryId() {
		return smallCategoryId;
	}

	public void setSmallCategoryId(String smallCategoryId) {
		this.smallCategoryId = smallCategoryId;
	}

	public double getTodaySmallPerformance() {
		return todaySmallPerformance;
	}

	public void setTodaySmallPerformance(double todaySmallPerformance) {
		this.todaySmallPerformance = todaySmallPerformance;
	}

	public double getWeekSmallPerformance() {
		return weekSmallPerformance;
	}

	public void setWeekSmallPerformance(double weekSmallPerformance) {
		this.weekSmallPerformance = weekSmallPerformance;
	}

}
