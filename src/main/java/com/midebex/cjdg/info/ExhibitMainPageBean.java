/*
 * Describes one display task together with its shops. It holds the task id, name and description,
 * upload and display types, status, and start, end and comment-end times as strings. It also holds
 * shop counts, the list of shops, an expand flag and a page number. The shopList field is declared
 * after its accessors, which Java allows. Nothing is derived: for example, the number of shops
 * without feedback is stored as a count, not computed from shopList.
 */
package com.midebex.cjdg.info;

import java.util.List;

public class ExhibitMainPageBean {

    /**
     * Starts false, so a new bean reports isExpand() false until setExpand(true) is called.
     */
    private boolean isExpand;//是否展开

    private String displayTaskId;
    private String taskName;
    private String taskDesc;
    private String uploadType;
    private String displayType;
    private String taskStatus;
    /**
     * Times are kept as strings; no parsing or ordering check links startTime, endTime and
     * commentEndTime.
     */
    private String startTime;
    private String endTime;

    private String commentEndTime;

    /**
     * Starts at 1 rather than 0, so the page is 1 unless setPage changes it. Nothing stops it
     * being set to 0 or below.
     */
    private int page = 1;

    public String getCommentEndTime() {
        return commentEndTime;
    }

    public void setCommentEndTime(String commentEndTime) {
        this.commentEndTime = commentEndTime;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    private int allShopNum;
    /**
     * Stored independently of allShopNum. For instance, allShopNum 10 with noFeedbackShopNum 3 is
     * kept as given, and neither value is checked against the size of shopList.
     */
    private int noFeedbackShopNum;

    public int getAllShopNum() {
        return allShopNum;
    }

    public void setAllShopNum(int allShopNum) {
        this.allShopNum = allShopNum;
    }

    public int getNoFeedbackShopNum() {
        return noFeedbackShopNum;
    }

    public void setNoFeedbackShopNum(int noFeedbackShopNum) {
        this.noFeedbackShopNum = noFeedbackShopNum;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getTaskDesc() {
        return taskDesc;
    }

    public void setTaskDesc(String taskDesc) {
        this.taskDesc = taskDesc;
    }

    public String getUploadType() {
        return uploadType;
    }

    public void setUploadType(String uploadType) {
        this.uploadType = uploadType;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public String getTaskStatus() {
        return taskStatus;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getDisplayTaskId() {
        return displayTaskId;
    }

    public void setDisplayTaskId(String displayTaskId) {
        this.displayTaskId = displayTaskId;
    }

    public List<ExhibitShopListBean> getShopList() {
        return shopList;
    }

    public void setShopList(List<ExhibitShopListBean> shopList) {
        this.shopList = shopList;
    }

    private List<ExhibitShopListBean> shopList;

}
