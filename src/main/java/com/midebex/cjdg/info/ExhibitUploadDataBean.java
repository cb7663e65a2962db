/*
 * Carries the data for one upload area as a serializable bean: identifiers for the area and shop,
 * descriptive text, video and image references, and two int codes. Every member is a plain field
 * with a getter and setter, with no validation or derived state, so callers can fill it in any
 * order and read back exactly what was stored. Only feedbackDesc starts with a value; every other
 * field starts as null or 0 until it is set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also writes imgList when it is non-null, so the list and each
 * element in it must be serializable or writing throws NotSerializableException.
 */
public class ExhibitUploadDataBean  implements Serializable {

    private String                           areaId;
    private String                           areaDesc;

    private String                           shopId;

    private String                           areaName;

    private String                           shopAreaId;

    private String                           videoUrl;

    private String                           qiNiuUrl;

    /**
     * Starts as the empty string, so getFeedbackDesc returns "" rather than null until
     * setFeedbackDesc is called; passing null to the setter brings null back.
     */
    private String                           feedbackDesc    = "";

    private String                           editFeedbackDesc;

    /**
     * type and notNull are primitives, so an unset value reads as 0, not null.
     */
    private int                              type;

    private int                              notNull;

    private List<InfoUploadImg> imgList;

    private String                           richTextDesc;

    public String getRichTextDesc() {
        return richTextDesc;
    }

    public void setRichTextDesc(String richTextDesc) {
        this.richTextDesc = richTextDesc;
    }

    public List<InfoUploadImg> getImgList() {
        return imgList;
    }

    public void setImgList(List<InfoUploadImg> imgList) {
        this.imgList = imgList;
    }

    public String getAreaDesc() {
        return areaDesc;
    }

    public void setAreaDesc(String areaDesc) {
        this.areaDesc = areaDesc;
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

    public int getNotNull() {
        return notNull;
    }

    public void setNotNull(int notNull) {
        this.notNull = notNull;
    }

    public String getFeedbackDesc() {
        return feedbackDesc;
    }

    public void setFeedbackDesc(String feedbackDesc) {
        this.feedbackDesc = feedbackDesc;
    }

    public String getShopAreaId() {
        return shopAreaId;
    }

    public void setShopAreaId(String shopAreaId) {
        this.shopAreaId = shopAreaId;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }


}
