/*
 * Carries today and week figures for plan, performance, completion, guest price, amount and money
 * proportion, plus a month total and a list of GrandTotaInfo entries. It has no logic, and every
 * field is set and read through its own accessor. Numeric figures use boxed Double and Long, so
 * any of them may be null when never set, and callers that unbox them must check first. Completion
 * and proportion values are held as strings, and nothing here derives them from the plan and
 * performance numbers.
 */
package com.midebex.cjdg.info;

import java.util.List;

public class AchieveInfo {



    /**
     * Each today field pairs with a week field of the same kind, but the setters are independent,
     * so keeping a pair consistent is up to the caller.
     */
    private Double todayPlan;
    private Double weekPlan;
    private Double todayPerformance;
    private Double weekPerformance;
    private String todayPercentageComplete;
    private String weekPercentageComplete;
    private Double guestPrice;
    private Double weekGuestPrice;
    /**
     * These are Long amounts; unboxing a null one into a primitive long throws
     * NullPointerException.
     */
    private Long multiAmount;
    private Long weekMultiAmount;
    private String moneyProportion;
    private String weekMoneyProportion;

    /**
     * The month total is the only monthly figure and has no paired daily or weekly value.
     */
    private Double monthTotal;

    /**
     * The list reference is stored and returned as given, so changes made through it by one holder
     * are seen by every other holder.
     */
    private List<GrandTotaInfo> list;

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

    /**
     * Returns null if setList was never called.
     */
    public List<GrandTotaInfo> getList() {
        return list;
    }

    public void setList(List<GrandTotaInfo> list) {
        this.list = list;
    }
}
