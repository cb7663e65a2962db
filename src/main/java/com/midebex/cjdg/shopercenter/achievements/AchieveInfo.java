/*
 * Carries the figures that Activity_My_Achievements shows in onDataBack: a month total, day and
 * week pairs of plan, performance, completion rate, guest price, multi amount and money
 * proportion, and a list of GrandTotaInfo category rows. Each value has a plain getter and setter
 * with no checks and no links between fields. The numbers are boxed Double or Long, so each starts
 * null until set, and the screen adds them to an empty string, which prints "null" for a missing
 * value.
 */
package com.midebex.cjdg.shopercenter.achievements;

import java.util.List;

public class AchieveInfo {
	private Double monthTotal; // 总业绩
	/**
	 * The unprefixed day value; onDataBack shows it in yeserday_customer, next to weekGuestPrice
	 * in week_customer.
	 */
	private Double guestPrice;
	private Double weekGuestPrice;
	/**
	 * Shown in yeserday_num; the week_ field beside it feeds week_num.
	 */
	private Long multiAmount;
	private Long weekMultiAmount;
	/**
	 * Kept as text and passed straight to setText, so any percent sign or rounding must already be
	 * in the string.
	 */
	private String moneyProportion;
	private String weekMoneyProportion;
	/**
	 * May be null; Activity_My_Achievements checks before copying it and treats null like an empty
	 * list by hiding its spacer row.
	 */
	private List<GrandTotaInfo> list;
	private Double todayPlan; // 日目标
	private Double weekPlan; // 周目标
	private Double todayPerformance; // 日业绩
	private Double weekPerformance; // 周业绩
	/**
	 * Stored separately from todayPlan and todayPerformance; setting those does not recompute this
	 * rate.
	 */
	private String todayPercentageComplete; // 日完成率
	private String weekPercentageComplete; // 周完成率

	public Double getMonthTotal() {
		return monthTotal;
	}

	public Double getWeekGuestPrice() {
		return weekGuestPrice;
	}

	public void setWeekGuestPrice(Double weekGuestPrice) {
		this.weekGuestPrice = weekGuestPrice;
	}

	public Long getWeekMultiAmount() {
		return weekMultiAmount;
	}

	public void setWeekMultiAmount(Long weekMultiAmount) {
		this.weekMultiAmount = weekMultiAmount;
	}

	public String getWeekMoneyProportion() {
		return weekMoneyProportion;
	}

	public void setWeekMoneyProportion(String weekMoneyProportion) {
		this.weekMoneyProportion = weekMoneyProportion;
	}

	public void setMonthTotal(Double monthTotal) {
		this.monthTotal = monthTotal;
	}

	public Double getTodayPlan() {
		return todayPlan;
	}

	public void setTodayPlan(Double todayPlan) {
		this.todayPlan = todayPlan;
	}

	public Double getWeekPlan() {
		return weekPlan;
	}

	public void setWeekPlan(Double weekPlan) {
		this.weekPlan = weekPlan;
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

	public String getTodayPercentageComplete() {
		return todayPercentageComplete;
	}

	public void setTodayPercentageComplete(String todayPercentageComplete) {
		this.todayPercentageComplete = todayPercentageComplete;
	}

	public String getWeekPercentageComplete() {
		return weekPercentageComplete;
	}

	public void setWeekPercentageComplete(String weekPercentageComplete) {
		this.weekPercentageComplete = weekPercentageComplete;
	}

	public Double getGuestPrice() {
		return guestPrice;
	}

	public void setGuestPrice(Double guestPrice) {
		this.guestPrice = guestPrice;
	}

	public Long getMultiAmount() {
		return multiAmount;
	}

	public void setMultiAmount(Long multiAmount) {
		this.multiAmount = multiAmount;
	}

	public String getMoneyProportion() {
		return moneyProportion;
	}

	public void setMoneyProportion(String moneyProportion) {
		this.moneyProportion = moneyProportion;
	}

	public List<GrandTotaInfo> getList() {
		return list;
	}

	public void setList(List<GrandTotaInfo> list) {
		this.list = list;
	}

}
