/*
 * Describes one shop within a display task: task and shop ids, name, code, status strings, follow
 * and flow-tier values, and share and detail urls. It also holds a report count, a score rate and
 * a boolean config flag. reportNum and the status values are strings, so callers convert them
 * themselves. Each accessor reads or writes exactly one field, with no checks.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ExhibitShopListBean implements Serializable {

    private String displayTaskId;
    private String shopId;
    private String shopName;
    /**
     * Backing field for two accessor pairs: getShopStatus/setShopStatus and
     * getShopStatuse/setShopStatuse all read and write this one field.
     */
    private String shopStatus;
    private String taskShopId;
    private String isFollow;

    private String shareUrl;//分享地址

    private String flowTier;//跟随度
    private String shopCode;//门店编号
    private String htmlUrl;//陈列任务合集详情地址
    /**
     * Float starting at 0.0f, unlike the string fields, which start null. No range is enforced.
     */
    private float scoreRate;

    private String shopTaskStatus;//是否完成填报

    /**
     * Primitive boolean, so it defaults to false and can never be null.
     */
    private boolean flowConfigStatus;//陈列任务是否开启最新反馈

    private String reportNum;//报告数量

    public String getReportNum() {
        return reportNum;
    }

    public void setReportNum(String reportNum) {
        this.reportNum = reportNum;
    }

    public boolean isFlowConfigStatus() {
        return flowConfigStatus;
    }

    public void setFlowConfigStatus(boolean flowConfigStatus) {
        this.flowConfigStatus = flowConfigStatus;
    }

    public String getShopTaskStatus() {
        return shopTaskStatus;
    }

    public void setShopTaskStatus(String shopTaskStatus) {
        this.shopTaskStatus = shopTaskStatus;
    }

    public String getFlowTier() {
        return flowTier;
    }

    public void setFlowTier(String flowTier) {
        this.flowTier = flowTier;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getDisplayTaskId() {
        return displayTaskId;
    }

    public void setDisplayTaskId(String displayTaskId) {
        this.displayTaskId = displayTaskId;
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

    /**
     * Returns the same value as getShopStatus. The spelling differs but the field is shared, so a
     * property named shopStatuse maps onto shopStatus too.
     */
    public String getShopStatuse() {
        return shopStatus;
    }

    /**
     * Writes shopStatus; for example, setShopStatuse("1") followed by getShopStatus() returns "1".
     */
    public void setShopStatuse(String shopStatuse) {
        this.shopStatus = shopStatuse;
    }

    public String getShopStatus() {
        return shopStatus;
    }

    public void setShopStatus(String shopStatus) {
        this.shopStatus = shopStatus;
    }

    public String getTaskShopId() {
        return taskShopId;
    }

    public void setTaskShopId(String taskShopId) {
        this.taskShopId = taskShopId;
    }

    public String getShopCode() {
        return shopCode;
    }

    public void setShopCode(String shopCode) {
        this.shopCode = shopCode;
    }

    public String getHtmlUrl() {
        return htmlUrl;
    }

    public void setHtmlUrl(String htmlUrl) {
        this.htmlUrl = htmlUrl;
    }

    public float getScoreRate() {
        return scoreRate;
    }

    public void setScoreRate(float scoreRate) {
        this.scoreRate = scoreRate;
    }
}
