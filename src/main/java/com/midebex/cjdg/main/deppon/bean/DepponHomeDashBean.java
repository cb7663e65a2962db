/*
 * Holds today's figures: a commission amount, a bill count, an error count and a link tied to the
 * errors, all Serializable.
 */
package com.midebex.cjdg.main.deppon.bean;

import java.io.Serializable;

/**
 * 
 * 今日数据
 */
public class DepponHomeDashBean implements Serializable{
	private double todayCommission;
	private int todayBill;
	private int todayError;
	private String todayErrorHyperlink;
	public double getTodayCommission() {
		return todayCommission;
	}
	/**
	 * The int argument widens to the double field, so 12 is stored as 12.0.
	 */
	public void setTodayCommission(int todayCommission) {
		this.todayCommission = todayCommission;
	}
	public int getTodayBill() {
		return todayBill;
	}
	public void setTodayBill(int todayBill) {
		this.todayBill = todayBill;
	}
	public int getTodayError() {
		return todayError;
	}
	public void setTodayError(int todayError) {
		this.todayError = todayError;
	}

	/**
	 * Stays null until set; the counts above default to zero.
	 */
	public String getTodayErrorHyperlink() {
		return todayErrorHyperlink;
	}
	public void setTodayErrorHyperlink(String todayErrorHyperlink) {
		this.todayErrorHyperlink = todayErrorHyperlink;
	}


}
