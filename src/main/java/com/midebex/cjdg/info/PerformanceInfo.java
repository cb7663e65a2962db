/*
 * Pairs a user name with today's and this week's performance figures. The figures are boxed
 * Doubles, so each may be null.
 */
package com.midebex.cjdg.info;

public class PerformanceInfo {
    private String userName;
    /**
     * Being a boxed Double, an unset value is null. Unboxing it, for example in
     * getTodayPerformance() + 1, throws NullPointerException.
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
