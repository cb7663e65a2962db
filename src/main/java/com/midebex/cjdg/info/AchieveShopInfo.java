/*
 * Per-shop record of today and week plan, performance and completion figures, guest prices,
 * amounts, money proportions, a month total and a list of GrandTotaInfo entries, identified by a
 * shop id and name. Every field is read and written through a direct accessor with no validation
 * or computation. Boxed Double and Long fields stay null until set, so callers must check them
 * before unboxing.
 */
package com.midebex.cjdg.info;

import java.util.List;

public class AchieveShopInfo {


    /**
     * Completion percentages are strings and are not derived from the plan and performance fields,
     * which a caller must set separately.
     */
    private String todayPercentageCompleteShop;
    private String weekPercentageCompleteShop;
    /**
     * The Shop suffix appears only on the plan, performance and completion fields; the guest
     * price, amount and proportion fields carry none.
     */
    private Double todayPlanShop;
    private Double weekPlanShop;
    private Double todayPerformanceShop;
    private Double weekPerformanceShop;
    private Double guestPrice;
    private Double weekGuestPrice;
    /**
     * These are Long counts; unboxing a null one into a primitive long throws
     * NullPointerException.
     */
    private Long multiAmount;
    private Long weekMultiAmount;
    private String moneyProportion;
    private String weekMoneyProportion;
    private Double monthTotal;
    /**
     * Shared by reference: the setter stores the given list and the getter returns that same
     * object.
     */
    private List<GrandTotaInfo> list;
    /**
     * Shop id and name are independent strings, and nothing here keeps them in step.
     */
    private String shopId;
    private String shopName;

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
