/*
 * Holds one shop's performance figures together with its shopId and shopName. The figures have the
 * same shape as AchieveInfo: a month total, day and week guest price, multi amount and money
 * proportion, a list of GrandTotaInfo rows, and day and week plan, performance and completion
 * values. Every field has a plain getter and setter with no checks. Numeric fields are boxed and
 * stay null until set, and the completion rates and proportions are Strings carrying whatever
 * formatting the caller supplies.
 */
package com.midebex.cjdg.shopercenter.achievements;

import java.util.List;

public class AchieveShopInfo {
	private Double guestPrice;
	private Double weekGuestPrice;
	/**
	 * Boxed Long, so null until set; anything that shows it with + "" prints "null" in that case.
	 */
	private Long multiAmount ;
	private Long weekMultiAmount;
	/**
	 * Preformatted text; no number is derived from it here.
	 */
	private String moneyProportion ;
	private String weekMoneyProportion;
	private Double monthTotal;
	/**
	 * Category rows for this shop; may be null, and callers need to check before iterating.
	 */
	private List<GrandTotaInfo> list;
	/**
	 * Kept as a String, matching the shopId intent extra that Activity_Achieve_Second_Stage reads.
	 */
	private String shopId;
	private String shopName;

	/**
	 * Same role as AchieveInfo.todayPlan but with a Shop suffix, so code that copies values
	 * between the two classes has to map each property name by hand.
	 */
	private Double todayPlanShop; // 日目标
	private Double weekPlanShop; // 周目标
	private Double todayPerformanceShop; // 日业绩
	private Double weekPerformanceShop; // 周业绩
	/**
	 * Set independently of todayPlanShop and todayPerformanceShop; changing either of those does
	 * not update this rate.
	 */
	private String todayPercentageCompleteShop; // 日完成率
	private String weekPercentageCompleteShop; // 周完成率

	public Double getTodayPlanShop() {
		return todayPlanShop;
	}
	public void setTodayPlanShop(Double todayPlanShop) {
		this.todayPlanShop = todayPlanShop;
	}
	public Double getWeekPlanShop() {
		return weekPlanShop;
	}
	public void setWeekPlanShop(Double weekPlanShop) {
		this.weekPlanShop = weekPlanShop;
	}
	public Double getTodayPerformanceShop() {
		return todayPerformanceShop;
	}
	public void setTodayPerformanceShop(Double todayPerformanceShop) {
		this.todayPerformanceShop = todayPerformanceShop;
	}
	public Double getWeekPerformanceShop() {
		return weekPerformanceShop;
	}
	public void setWeekPerformanceShop(Double weekPerformanceShop) {
		this.weekPerformanceShop = weekPerformanceShop;
	}
	public String getTodayPercentageCompleteShop() {
		return todayPercentageCompleteShop;
	}
	public void setTodayPercentageCompleteShop(String todayPercentageCompleteShop) {
		this.todayPercentageCompleteShop = todayPercentageCompleteShop;
	}
	public String getWeekPercentageCompleteShop() {
		return weekPercentageCompleteShop;
	}
	public void setWeekPercentageCompleteShop(String weekPercentageCompleteShop) {
		this.weekPercentageCompleteShop = weekPercentageCompleteShop;
	}
	public Double getGuestPrice() {
		return guestPrice;
	}
	public void setGuestPrice(Double guestPrice) {
		this.guestPrice = guestPrice;
	}
	public Double getWeekGuestPrice() {
		return weekGuestPrice;
	}
	public void setWeekGuestPrice(Double weekGuestPrice) {
		this.weekGuestPrice = weekGuestPrice;
	}
	public Long getMultiAmount() {
		return multiAmount;
	}
	public void setMultiAmount(Long multiAmount) {
		this.multiAmount = multiAmount;
	}
	public Long getWeekMultiAmount() {
		return weekMultiAmount;
	}
	public void setWeekMultiAmount(Long weekMultiAmount) {
		this.weekMultiAmount = weekMultiAmount;
	}
	public String getMoneyProportion() {
		return moneyProportion;
	}
	public void setMoneyProportion(String moneyProportion) {
		this.moneyProportion = moneyProportion;
	}
	public String getWeekMoneyProportion() {
		return weekMoneyProportion;
	}
	public void setWeekMoneyProportion(String weekMoneyProportion) {
		this.weekMoneyProportion = weekMoneyProportion;
	}
	public Double getMonthTotal() {
		return monthTotal;
	}
	public void setMonthTotal(Double monthTotal) {
		this.monthTotal = monthTotal;
	}
	public List<GrandTotaInfo> getList() {
		return list;
	}
	public void setList(List<GrandTotaInfo> list) {
		this.list = list;
	}
	public String getShopId() {
		return shopId;
	}
	public void setShopId(String shopId) {
		this.shopId = shopId;
	}
	public String getShopName() {
		return shopName;
	}
	public void setShopName(String shopName) {
		this.shopName = shopName;
	}
	

}
