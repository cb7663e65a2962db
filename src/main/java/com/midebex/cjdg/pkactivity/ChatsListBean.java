/*
 * Holds one chat record's fields as a plain bean that can travel inside an Android Parcel. A
 * Parcel carries no field names, so the protected Parcel constructor and writeToParcel must handle
 * the same fields in the same order and with the same types. CREATOR is what the framework uses to
 * call that constructor when it rebuilds objects.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatsListBean implements Parcelable {

    private String appId;
    private String chatMessage;
    private String chaterHeadImg;
    private int chaterId;
    private String chaterName;
    private String createTime;
    private boolean deleteFlag;
    private String detailId;
    private String id;
    private String pkId;
    private int playerId;
    private int showOrder;

    /**
     * Leaves every string null, every int zero and deleteFlag false until the setters fill them.
     */
    public ChatsListBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; createTime is last in both although it is
     * declared earlier, so moving either line alone shifts every later value.
     */
    protected ChatsListBean(Parcel in) {
        appId = in.readString();
        chatMessage = in.readString();
        chaterHeadImg = in.readString();
        chaterId = in.readInt();
        chaterName = in.readString();
        // The boolean travels as a single byte, and any non-zero byte reads back as true.
        deleteFlag = in.readByte() != 0;
        detailId = in.readString();
        id = in.readString();
        pkId = in.readString();
        playerId = in.readInt();
        showOrder = in.readInt();
        createTime = in.readString();
    }

    /**
     * Looked up by the framework to rebuild instances; newArray returns an array of the requested
     * size with every slot null.
     */
    public static final Creator<ChatsListBean> CREATOR = new Creator<ChatsListBean>() {
        @Override
        public ChatsListBean createFromParcel(Parcel in) {
            return new ChatsListBean(in);
        }

        @Override
        public ChatsListBean[] newArray(int size) {
            return new ChatsListBean[size];
        }
    };

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChatMessage() {
        return chatMessage;
    }

    public void setChatMessage(String chatMessage) {
        this.chatMessage = chatMessage;
    }

    public String getChaterHeadImg() {
        return chaterHeadImg;
    }

    public void setChaterHeadImg(String chaterHeadImg) {
        this.chaterHeadImg = chaterHeadImg;
    }

    public int getChaterId() {
        return chaterId;
    }

    public void setChaterId(int chaterId) {
        this.chaterId = chaterId;
    }

    public String getChaterName() {
        return chaterName;
    }

    public void setChaterName(String chaterName) {
        this.chaterName = chaterName;
    }

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
    }

    public String getDetailId() {
        return detailId;
    }

    public void setDetailId(String detailId) {
        this.detailId = detailId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public int getPlayerId() {
        return playerId;
    }

    public void setPlayerId(int playerId) {
        this.playerId = playerId;
    }


    /**
     * 0 means the parceled contents include no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to this sequence must be mirrored line for line in the Parcel constructor, or
     * every later field reads the wrong bytes.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(chatMessage);
        dest.writeString(chaterHeadImg);
        dest.writeInt(chaterId);
        dest.writeString(chaterName);
        // true is written as 1 and false as 0, matching the != 0 test on read.
        dest.writeByte((byte) (deleteFlag ? 1 : 0));
        dest.writeString(detailId);
        dest.writeString(id);
        dest.writeString(pkId);
        dest.writeInt(playerId);
        dest.writeInt(showOrder);
        dest.writeString(createTime);
    }
}
