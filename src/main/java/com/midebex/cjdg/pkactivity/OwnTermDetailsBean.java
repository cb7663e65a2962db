/*
 * Plain data holder for one player's term statistics, with a compare-based PK group and a
 * rank-based group. The rates are held as Strings and the average rank as a double. Each accessor
 * stores or returns its field unchanged, and no consistency between the fields is checked or
 * derived here.
 */
package com.midebex.cjdg.pkactivity;

public class OwnTermDetailsBean {
    private String playerId;
    private String headPic;
    /**
     * Compare-mode totals. Nothing here requires wins plus losses to equal this sum.
     */
    private int sumPKCountByCompare;
    private int winCountByCompare;
    private int loseCountByCompare;
    /**
     * Held as text, as is taskRateByCompare; no number parsing or formatting happens in this
     * class.
     */
    private String winRateByCompare;
    private String taskRateByCompare;
    /**
     * Start of the rank-mode group, which ends with taskRateByRank.
     */
    private int sumPKCountByRank;
    /**
     * Stored as given; it is not computed from the placing counts below.
     */
    private double averageRank;
    /**
     * Counts of placings in rank mode. These counts can overlap, since a first place is also
     * within a top ten, so they need not add up to sumPKCountByRank.
     */
    private int firstByRank;
    private int secondByRank;
    private int thirdByRank;
    private int topTenByRank;
    private int endTenByRank;
    private String taskRateByRank;

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public int getSumPKCountByCompare() {
        return sumPKCountByCompare;
    }

    public void setSumPKCountByCompare(int sumPKCountByCompare) {
        this.sumPKCountByCompare = sumPKCountByCompare;
    }

    public int getWinCountByCompare() {
        return winCountByCompare;
    }

    public void setWinCountByCompare(int winCountByCompare) {
        this.winCountByCompare = winCountByCompare;
    }

    public int getLoseCountByCompare() {
        return loseCountByCompare;
    }

    public void setLoseCountByCompare(int loseCountByCompare) {
        this.loseCountByCompare = loseCountByCompare;
    }

    public String getWinRateByCompare() {
        return winRateByCompare;
    }

    public void setWinRateByCompare(String winRateByCompare) {
        this.winRateByCompare = winRateByCompare;
    }

    public String getTaskRateByCompare() {
        return taskRateByCompare;
    }

    public void setTaskRateByCompare(String taskRateByCompare) {
        this.taskRateByCompare = taskRateByCompare;
    }

    public int getSumPKCountByRank() {
        return sumPKCountByRank;
    }

    public void setSumPKCountByRank(int sumPKCountByRank) {
        this.sumPKCountByRank = sumPKCountByRank;
    }

    /**
     * Returns the stored double; a value never set reads as 0.0.
     */
    public double getAverageRank() {
        return averageRank;
    }

    public void setAverageRank(double averageRank) {
        this.averageRank = averageRank;
    }

    public int getFirstByRank() {
        return firstByRank;
    }

    public void setFirstByRank(int firstByRank) {
        this.firstByRank = firstByRank;
    }

    public int getSecondByRank() {
        return secondByRank;
    }

    public void setSecondByRank(int secondByRank) {
        this.secondByRank = secondByRank;
    }

    public int getThirdByRank() {
        return thirdByRank;
    }

    public void setThirdByRank(int thirdByRank) {
        this.thirdByRank = thirdByRank;
    }

    public int getTopTenByRank() {
        return topTenByRank;
    }

    public void setTopTenByRank(int topTenByRank) {
        this.topTenByRank = topTenByRank;
    }

    public int getEndTenByRank() {
        return endTenByRank;
    }

    public void setEndTenByRank(int endTenByRank) {
        this.endTenByRank = endTenByRank;
    }

    public String getTaskRateByRank() {
        return taskRateByRank;
    }

    /**
     * Accepts null; the getter then returns null.
     */
    public void setTaskRateByRank(String taskRateByRank) {
        this.taskRateByRank = taskRateByRank;
    }

}
