/*
 * Holds one image entry of a display-task feedback area: ids tying it to a task, a feedback record
 * and a material, its url and an alternative editUrl, and a sign status and type kept as text. It
 * also carries a selection flag. Each field is reached only through its own getter and setter,
 * with no checks or conversion.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ExhibitDetailAreaImg implements Serializable {

    private String displayTaskId;
    private String feedbackMaterialId;
    private String url;
    private String signStatus;
    private String taskFeedbackId;
    private String type;
    /**
     * Starts false. The accessors isSelect and setSelect expose it as a boolean property named
     * select, so a view can toggle it without touching the other fields.
     */
    private boolean isSelect;

    private String editUrl;

    public String getEditUrl() {
        return editUrl;
    }

    public void setEditUrl(String editUrl) {
        this.editUrl = editUrl;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public String getDisplayTaskId() {
        return displayTaskId;
    }

    public void setDisplayTaskId(String displayTaskId) {
        this.displayTaskId = displayTaskId;
    }

    public String getFeedbackMaterialId() {
        return feedbackMaterialId;
    }

    public void setFeedbackMaterialId(String feedbackMaterialId) {
        this.feedbackMaterialId = feedbackMaterialId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSignStatus() {
        return signStatus;
    }

    public void setSignStatus(String signStatus) {
        this.signStatus = signStatus;
    }

    public String getTaskFeedbackId() {
        return taskFeedbackId;
    }

    public void setTaskFeedbackId(String taskFeedbackId) {
        this.taskFeedbackId = taskFeedbackId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
