/*
 * Holds the feedback state of one display area: the area, task, shop and feedback-record ids, and
 * the area name and description. It also carries the feedback, edited-feedback, review and
 * rich-text descriptions, a required flag, a type, and two media urls. Two lists complete it:
 * server materials and local InfoUploadImg pictures. All fields are independent and no setter
 * updates another field, so keeping the lists and urls consistent is up to the callers.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ExhibitFeedbackUploadBean implements Serializable {
    private String areaId;
    private String displayTaskId;
    /**
     * 反馈状态
     */
    private String feedbackStatus;
    private String shopId;
    private String taskFeedbackId;
    private String areaName;
    private String feedbackDesc;
    /**
     * Materials belonging to this area. The list is stored by reference, so a caller that changes
     * the returned list changes this bean's contents.
     */
    private List<ExhibitFeedbackMaterialBean> feedbackMaterialList;
    private String editFeedbackDesc;
    private String reviewDesc;
    private String areaDesc;//陈列区域描述
    /**
     * Int flag that defaults to 0 when unset; which values count as required is decided by the
     * reading code, not here.
     */
    private int notNull;//是否为必传项
    /**
     * Int type defaulting to 0. It is separate from the String type in ExhibitDetailAreaImg and
     * from the int type of each material in feedbackMaterialList.
     */
    private int type;
    /**
     * Holds a single url next to videoUrl; the class does not relate either one to listPic or to
     * feedbackMaterialList.
     */
    private String qiNiuUrl;
    private String videoUrl;
    /**
     * Second list, of InfoUploadImg rather than ExhibitFeedbackMaterialBean. It is also kept by
     * reference and is null until setListPic runs.
     */
    private List<InfoUploadImg> listPic;
    private String richTextDesc;

    public String getRichTextDesc() {
        return richTextDesc;
    }

    public void setRichTextDesc(String richTextDesc) {
        this.richTextDesc = richTextDesc;
    }

    public List<InfoUploadImg> getListPic() {
        return listPic;
    }

    public void setListPic(List<InfoUploadImg> listPic) {
        this.listPic = listPic;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
    }

    public int getNotNull() {
        return notNull;
    }

    public void setNotNull(int notNull) {
        this.notNull = notNull;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getQiNiuUrl() {
        return qiNiuUrl;
    }

    public void setQiNiuUrl(String qiNiuUrl) {
        this.qiNiuUrl = qiNiuUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getEditFeedbackDesc() {
        return editFeedbackDesc;
    }

    public void setEditFeedbackDesc(String editFeedbackDesc) {
        this.editFeedbackDesc = editFeedbackDesc;
    }

    public String getReviewDesc() {
        return reviewDesc;
    }

    public void setReviewDesc(String reviewDesc) {
        this.reviewDesc = reviewDesc;
    }

    public String getFeedbackDesc() {
        return feedbackDesc;
    }

    public void setFeedbackDesc(String feedbackDesc) {
        this.feedbackDesc = feedbackDesc;
    }

    public List<ExhibitFeedbackMaterialBean> getFeedbackMaterialList() {
        return feedbackMaterialList;
    }

    public void setFeedbackMaterialList(List<ExhibitFeedbackMaterialBean> feedbackMaterialList) {
        this.feedbackMaterialList = feedbackMaterialList;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getDisplayTaskId() {
        return displayTaskId;
    }

    public void setDisplayTaskId(String displayTaskId) {
        this.displayTaskId = displayTaskId;
    }

    public String getFeedbackStatus() {
        return feedbackStatus;
    }

    public void setFeedbackStatus(String feedbackStatus) {
        this.feedbackStatus = feedbackStatus;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getTaskFeedbackId() {
        return taskFeedbackId;
    }

    public void setTaskFeedbackId(String taskFeedbackId) {
        this.taskFeedbackId = taskFeedbackId;
    }
}
