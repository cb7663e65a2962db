/*
 * Carries the data returned for a created group and lets it pass between Android components as a
 * Parcelable. writeToParcel writes eleven fields in a fixed order, and the Parcel constructor
 * reads them back in that same order, so the two lists must change together. The three
 * Object-typed time fields are not parceled.
 */
package com.midebex.cjdg.main;

import android.os.Parcel;
import android.os.Parcelable;

// 创建群组 返回的信息
public class CreateGroupInfo implements Parcelable {

    private String appId;
    private int chatId;
    private String chatName;
    private String chatRemarks;
    private long time;
    private int createUser;
    private int delFlag;
    private String hxGroupId;
    private String managerHXLoginName;
    private int owner;

    private int type;

    /**
     * Leaves every field at its default value until the setters fill it.
     */
    public CreateGroupInfo() {
    }

    /**
     * These three fields are typed as Object and are never written to the Parcel, so they are null
     * after a round trip.
     */
    private Object endTime;
    private Object startTime;
    private Object updateTime;


    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public int getChatId() {
        return chatId;
    }

    public void setChatId(int chatId) {
        this.chatId = chatId;
    }

    public String getChatName() {
        return chatName;
    }

    public void setChatName(String chatName) {
        this.chatName = chatName;
    }

    public String getChatRemarks() {
        return chatRemarks;
    }

    public void setChatRemarks(String chatRemarks) {
        this.chatRemarks = chatRemarks;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getCreateUser() {
        return createUser;
    }

    public void setCreateUser(int createUser) {
        this.createUser = createUser;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public Object getEndTime() {
        return endTime;
    }

    public void setEndTime(Object endTime) {
        this.endTime = endTime;
    }

    public String getHxGroupId() {
        return hxGroupId;
    }

    public void setHxGroupId(String hxGroupId) {
        this.hxGroupId = hxGroupId;
    }

    public String getManagerHXLoginName() {
        return managerHXLoginName;
    }

    public void setManagerHXLoginName(String managerHXLoginName) {
        this.managerHXLoginName = managerHXLoginName;
    }

    public int getOwner() {
        return owner;
    }

    public void setOwner(int owner) {
        this.owner = owner;
    }

    public Object getStartTime() {
        return startTime;
    }

    public void setStartTime(Object startTime) {
        this.startTime = startTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout: each read in the constructor must match the write at
        // the same step. Swapping chatId and owner in only one place would swap their values after
        // unparceling. Moving a string past an int would make later reads return the wrong values.
        dest.writeString(this.appId);
        dest.writeInt(this.chatId);
        dest.writeString(this.chatName);
        dest.writeString(this.chatRemarks);
        dest.writeLong(this.time);
        dest.writeInt(this.createUser);
        dest.writeInt(this.delFlag);
        dest.writeString(this.hxGroupId);
        dest.writeString(this.managerHXLoginName);
        dest.writeInt(this.owner);
        dest.writeInt(this.type);
    }

    /**
     * Reads fields in exactly the write order. It is protected, so outside code rebuilds instances
     * through CREATOR.
     */
    protected CreateGroupInfo(Parcel in) {
        this.appId = in.readString();
        this.chatId = in.readInt();
        this.chatName = in.readString();
        this.chatRemarks = in.readString();
        this.time = in.readLong();
        this.createUser = in.readInt();
        this.delFlag = in.readInt();
        this.hxGroupId = in.readString();
        this.managerHXLoginName = in.readString();
        this.owner = in.readInt();
        this.type = in.readInt();
    }

    /**
     * The Parcelable framework reads this static field to rebuild instances, and createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Creator<CreateGroupInfo> CREATOR = new Creator<CreateGroupInfo>() {
        @Override
        public CreateGroupInfo createFromParcel(Parcel source) {
            return new CreateGroupInfo(source);
        }

        @Override
        public CreateGroupInfo[] newArray(int size) {
            // Returns an array of the requested size with every slot null.
            return new CreateGroupInfo[size];
        }
    };
}
