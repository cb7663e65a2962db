/*
 * Describes one feedback task for display, with its dates, requirement flag, example link and list
 * of FeedbackShowInfoItem parameters. Besides plain getters and setters it supports copying
 * through clone, which makes a shallow copy: primitive and string fields are copied by value,
 * while the copy and the original share the same paramList object. A caller who needs to change
 * the parameter list of a copy independently must replace it through setParamList rather than
 * modify it in place.
 */
package com.midebex.cjdg.info;

import java.util.List;

public class FeedbackShowInfo implements Cloneable {

    private long                 sysTaskId;
    private String               statusType;
    /**
     * The accessors are isReload and setReload, so the bean property is named reload, not
     * isReload.
     */
    private boolean              isReload;
    private long                 createDate;
    private String               isRequired;
    private String               exampleUrl;
    private String               exampleContentType;
    private long                 toDate;
    private long                 fromDate;
    private String               taskDescriptions;
    private String               taskName;
    private long                 taskCode;
    /**
     * Shared between an instance and its clones, as clone copies only the reference.
     */
    private List<FeedbackShowInfoItem> paramList;

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }

    public String getExampleContentType() {
        return exampleContentType;
    }

    public void setExampleContentType(String exampleContentType) {
        this.exampleContentType = exampleContentType;
    }

    public String getExampleUrl() {
        return exampleUrl;
    }

    public void setExampleUrl(String exampleUrl) {
        this.exampleUrl = exampleUrl;
    }

    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public boolean isReload() {
        return isReload;
    }

    public void setReload(boolean reload) {
        isReload = reload;
    }

    public long getSysTaskId() {
        return sysTaskId;
    }

    public void setSysTaskId(long sysTaskId) {
        this.sysTaskId = sysTaskId;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public List<FeedbackShowInfoItem> getParamList() {
        return paramList;
    }

    public void setParamList(List<FeedbackShowInfoItem> paramList) {
        this.paramList = paramList;
    }

    public long getTaskCode() {
        return taskCode;
    }

    public void setTaskCode(long taskCode) {
        this.taskCode = taskCode;
    }

    public String getTaskDescriptions() {
        return taskDescriptions;
    }

    public void setTaskDescriptions(String taskDescriptions) {
        this.taskDescriptions = taskDescriptions;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public long getToDate() {
        return toDate;
    }

    public void setToDate(long toDate) {
        this.toDate = toDate;
    }

    public long getFromDate() {
        return fromDate;
    }

    public void setFromDate(long fromDate) {
        this.fromDate = fromDate;
    }

    @Override
    public FeedbackShowInfo clone() {
        FeedbackShowInfo o = null;
        try {
            // Object.clone throws CloneNotSupportedException only for classes that do not
            // implement Cloneable; this class does, so the catch branch below does not run for it
            // and clone returns a copy, not null.
            o = (FeedbackShowInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }
}
