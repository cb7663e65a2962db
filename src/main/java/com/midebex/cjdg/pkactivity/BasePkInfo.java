/*
 * Data holder for one PK activity. It carries an id and title, a type code and type name,
 * calculation, player-count, player and submit types, begin, end and show dates, a reward text, a
 * watch flag, a status, an upload-detail flag and creation and update details. Every accessor
 * reads or writes its field directly, with no validation or conversion. Dates and times are kept
 * as strings and are never parsed here.
 */
package com.midebex.cjdg.pkactivity;

/**
 * 描述: 实体基类
 */
public class BasePkInfo {

    /**
     * Reference fields start null and int fields start at 0 until set, so an unset pkStatus or
     * pkType reads as 0.
     */
    private String id;
    private String title;
    private int playerCountType;
    /**
     * Same name and type as the pkType the ranking adapter accepts, where 3 and 4 switch rows to
     * the percent display when indexType is "0".
     */
    private int pkType;
    /**
     * The ranking adapter takes a pkTypeName string and appends it after each sum amount it shows.
     */
    private String pkTypeName;
    private int calcType;
    private String beginDate;
    private String endDate;
    private String beginShowDate;
    private int playerType;
    private String rewardDesc;
    /**
     * Exposed through isIsWatch and setIsWatch and false until set; the ranking adapter's own
     * isWatch flag decides whether the like row is shown.
     */
    private boolean isWatch;
    private int isNotUploadDetail;
    private int pkStatus;
    /**
     * These four fields and name are typed Object, so they hold whatever value is set, including
     * null, and callers must check the runtime type before using them as numbers or text.
     */
    private Object myAmount;
    private Object myPlayerAmount;
    private Object myPlayerRank;
    private Object myNeedAmount;
    private Object name;
    private String appId;
    private String createTime;
    private int createUser;
    private String updateTime;
    private int updateUser;
    private String comment;
    private String serverDate;
    private int submitType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPlayerCountType() {
        return playerCountType;
    }

    public void setPlayerCountType(int playerCountType) {
        this.playerCountType = playerCountType;
    }

    public int getPkType() {
        return pkType;
    }

    public void setPkType(int pkType) {
        this.pkType = pkType;
    }

    public String getPkTypeName() {
        return pkTypeName;
    }

    public void setPkTypeName(String pkTypeName) {
        this.pkTypeName = pkTypeName;
    }

    public int getCalcType() {
        return calcType;
    }

    public void setCalcType(int calcType) {
        this.calcType = calcType;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getBeginShowDate() {
        return beginShowDate;
    }

    public void setBeginShowDate(String beginShowDate) {
        this.beginShowDate = beginShowDate;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }

    public boolean isIsWatch() {
        return isWatch;
    }

    public void setIsWatch(boolean watch) {
        isWatch = watch;
    }

    public int getIsNotUploadDetail() {
        return isNotUploadDetail;
    }

    public void setIsNotUploadDetail(int isNotUploadDetail) {
        this.isNotUploadDetail = isNotUploadDetail;
    }

    public int getPkStatus() {
        return pkStatus;
    }

    public void setPkStatus(int pkStatus) {
        this.pkStatus = pkStatus;
    }

    /**
     * Returns the stored object as is; a caller that expects a number must cast or convert it
     * itself.
     */
    public Object getMyAmount() {
        return myAmount;
    }

    public void setMyAmount(Object myAmount) {
        this.myAmount = myAmount;
    }

    public Object getMyPlayerAmount() {
        return myPlayerAmount;
    }

    public void setMyPlayerAmount(Object myPlayerAmount) {
        this.myPlayerAmount = myPlayerAmount;
    }

    public Object getMyPlayerRank() {
        return myPlayerRank;
    }

    public void setMyPlayerRank(Object myPlayerRank) {
        this.myPlayerRank = myPlayerRank;
    }

    public Object getMyNeedAmount() {
        return myNeedAmount;
    }

    public void setMyNeedAmount(Object myNeedAmount) {
        this.myNeedAmount = myNeedAmount;
    }

    public String getServerDate() {
        return serverDate;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public int getSubmitType() {
        return submitType;
    }

    public void setSubmitType(int submitType) {
        this.submitType = submitType;
    }

    /**
     * Also typed Object, so the name may not be a String.
     */
    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public int getUpdateUser() {
        return updateUser;
    }

    public void setUpdateUser(int updateUser) {
        this.updateUser = updateUser;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
