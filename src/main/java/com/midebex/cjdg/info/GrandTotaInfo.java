/*
 * Holds one big category's name, identifier, and today and week performance figures, with plain
 * accessors.
 */
package com.midebex.cjdg.info;

public class GrandTotaInfo {
	private String bigCategoryName;
	private String bigCategoryId;
	/**
	 * Performance values are doubles that read as 0.0 until set, so an unset figure cannot be told
	 * apart from a real zero.
	 */
	private double todayBigPerformance;
	private double weekBigPerformance;
	public String getBigCategoryName() {
		return bigCategoryName;
	}
	public void setBigCategoryName(String bigCategoryName) {
		this.bigCategoryName = bigCategoryName;
	}
	public String getBigCategoryId() {
		return bigCategoryId;
	}
	public void setBigCategoryId(String bigCategoryId) {
		this.bigCategoryId = bigCategoryId;
	}
	public double getTodayBigPerformance() {
		return todayBigPerformance;
	}
	public void setTodayBigPerformance(double todayBigPerformance) {
		this.todayBigPerformance = todayBigPerformance;
	}
	public double getWeekBigPerformance() {
		return weekBigPerformance;
	}
	public void setWeekBigPerformance(double weekBigPerformance) {
		this.weekBigPerformance = weekBigPerformance;
	}

}
