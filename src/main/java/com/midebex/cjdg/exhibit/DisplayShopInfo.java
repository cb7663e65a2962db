/*
 * A plain data holder for one shop inside a display task: it pairs the task-shop, task and shop
 * ids with the shop's status, task status, feedback count, creator, code, name, score fields and
 * two URL strings, read and written only through getter and setter pairs. The class is
 * package-private, so only classes in this package can create or read it. It does no checking or
 * conversion. Numeric fields stay 0 and strings stay null until a setter runs, so a caller cannot
 * tell an unset id or score from a real 0.
 */
package com.midebex.cjdg.exhibit;

class DisplayShopInfo{
    private long taskShopId;//(long, optional): 任务门店id ,
    private long displayTaskId;//(long, optional): 展示任务id ,
    private long shopId;//(long, optional): 门店id ,
    private int shopStatus;//(integer, optional): 门店状态 ,
    private int shopTaskStatus;//(integer, optional): 任务状态 ,
    private long feedbackNum;//(long, optional): 反馈个数 ,
    /**
     * The creation time is held as a string exactly as given; nothing here parses or formats it.
     */
    private String createTime;//(string, optional): 创建时间 ,
    private long createUser;//(long, optional): 创建人 ,
    private String shopCode;//: 门店编码 ,
    private String shopName;//: 门店名称 ,
    /**
     * An int flag whose values are not interpreted or checked anywhere in this class.
     */
    private int addFlag;
    /**
     * These three score fields are independent: nothing here computes scoreRate from shopScore and
     * shopTotalScore, so whoever sets one must keep the others consistent.
     */
    private long shopScore;
    private long shopTotalScore;
    private double scoreRate;
    /**
     * A follow marker stored as an int rather than a boolean, so any value other than the caller's
     * own convention passes through unchecked.
     */
    private int isFollow;
    private String htmlUrl;

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    /**
     * Declared after its accessors, but like htmlUrl it is a plain string field that stays null
     * until setShareUrl is called.
     */
    private String shareUrl;


    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public long getTaskShopId() {
        return taskShopId;
    }

    public void setTaskShopId(long taskShopId) {
        this.taskShopId = taskShopId;
    }

    public long getDisplayTaskId() {
        return displayTaskId;
    }

    public void setDisplayTaskId(long displayTaskId) {
        this.displayTaskId = displayTaskId;
    }

    public long getShopId() {
        return shopId;
    }

    public void setShopId(long shopId) {
        this.shopId = shopId;
    }

    public int getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(int shopStatus) {
        this.shopStatus = shopStatus;
    }

    public int getShopTaskStatus() {
        return shopTaskStatus;
    }

    public void setShopTaskStatus(int shopTaskStatus) {
        this.shopTaskStatus = shopTaskStatus;
    }

    public long getFeedbackNum() {
        return feedbackNum;
    }

    public void setFeedbackNum(long feedbackNum) {
        this.feedbackNum = feedbackNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public long getCreateUser() {
        return createUser;
    }

    public void setCreateUser(long createUser) {
        this.createUser = createUser;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getAddFlag() {
        return addFlag;
    }

    public void setAddFlag(int addFlag) {
        this.addFlag = addFlag;
    }

    public long getShopScore() {
        return shopScore;
    }

    public void setShopScore(long shopScore) {
        this.shopScore = shopScore;
    }

    public long getShopTotalScore() {
        return shopTotalScore;
    }

    public void setShopTotalScore(long shopTotalScore) {
        this.shopTotalScore = shopTotalScore;
    }

    public double getScoreRate() {
        return scoreRate;
    }

    public void setScoreRate(double scoreRate) {
        this.scoreRate = scoreRate;
    }
}
