/*
 * Holds one forum message record as a serializable bean, covering sender and target identifiers,
 * display names, text, activity image and description, read state and creation time. Fields are
 * declared between the accessors rather than in one block, but each is still just a private field
 * with a getter and setter and no logic linking them. Every field except bizType starts as null
 * until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public  class ForumMessageBean implements Serializable {

    private String showName;

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getTargetParentId() {
        return targetParentId;
    }

    public void setTargetParentId(String targetParentId) {
        this.targetParentId = targetParentId;
    }

    public String getSysUserId() {
        return sysUserId;
    }

    public void setSysUserId(String sysUserId) {
        this.sysUserId = sysUserId;
    }

    /**
     * Declared after its accessors; placement does not change behavior, since none of these fields
     * has an initializer whose order could matter.
     */
    private String targetParentId;

    private String sysUserId;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    /**
     * targetId and targetParentId are independent strings; nothing checks that one refers to the
     * other.
     */
    private String targetId;

    public String getActivityFirstImg() {
        return activityFirstImg;
    }

    public void setActivityFirstImg(String activityFirstImg) {
        this.activityFirstImg = activityFirstImg;
    }

    private String activityFirstImg;
    private String activityDescription;

    public String getActivityDescription() {
        return activityDescription;
    }

    public void setActivityDescription(String activityDescription) {
        this.activityDescription = activityDescription;
    }

    public long getBizType() {
        return bizType;
    }

    public void setBizType(long bizType) {
        this.bizType = bizType;
    }

    /**
     * The only primitive field, so an unset bizType reads as 0 rather than null.
     */
    private long bizType;
    /**
     * CreateTime is an object reference, so when it is set, serializing this bean also serializes
     * that object, which must then be serializable itself.
     */
    private CreateTime createTime;
    private String acceptUser;
    private String commandId;
    private String commandStrId;
    private String context;
    private String deviceId;
    private String headPic;
    private String id;
    /**
     * isRead and systemType are strings, not booleans or numbers, so they are stored and returned
     * exactly as given.
     */
    private String isRead;
    private String name;
    private String nickName;
    private String systemType;

    public CreateTime getCreateTime() {
        return createTime;
    }

    public void setCreateTime(CreateTime createTime) {
        this.createTime = createTime;
    }

    public String getAcceptUser() {
        return acceptUser;
    }

    public void setAcceptUser(String acceptUser) {
        this.acceptUser = acceptUser;
    }

    public String getCommandId() {
        return commandId;
    }

    public void setCommandId(String commandId) {
        this.commandId = commandId;
    }

    public String getCommandStrId() {
        return commandStrId;
    }

    public void setCommandStrId(String commandStrId) {
        this.commandStrId = commandStrId;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSystemType() {
        return systemType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }
}
