/*
 * Holds one person's name with today and week performance, read by the store list adapter to fill
 * each row.
 */
package com.midebex.cjdg.shopercenter.achievements;

public class PerformanceInfo {
	private String userName;
	/**
	 * Boxed Doubles can be null; the adapter appends "" to them, so a null would display as the
	 * text "null".
	 */
	private Double todayPerformance;
	private Double weekPerformance;
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public Double getTodayPerformance() {
		return todayPerformance;
	}
	public void setTodayPerformance(Double todayPerformance) {
		this.todayPerformance = todayPerformance;
	}
	public Double getWeekPerformance() {
		return weekPerformance;
	}
	public void setWeekPerformance(Double weekPerformance) {
		this.weekPerformance = weekPerformance;
	}

}
