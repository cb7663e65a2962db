/*
 * Parcelable record of one interactive entry: like state and count, amount, provider and shop,
 * message and images, and the comment count with up to five top comments. getAmount turns the
 * stored double into display text. writeToParcel and the Parcel constructor must read and write
 * the same fields in the same order. That order differs from the declaration order: chats_top5
 * comes before providerShopName, and playerShowName, chatsCount and showOrder come last. Adding a
 * field means appending it at the same position in both methods, or every later field is read from
 * the wrong bytes.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;
import java.util.List;

public class InteractiveInfo implements Parcelable {

    /**
     * Stored as a String, not a boolean. Callers compare its text value.
     */
    private String isLiked;

    private int likeCount;//点赞

    /**
     * Held as a double, but getAmount returns formatted text rather than the number.
     */
    private double amount;
    private String appId;
    private String createTime;
    private int createUser;
    private boolean deleteFlag;
    private String headPic;
    private String id;
    private String imgs;
    private String message;
    private String pkId;
    private String playerId;
    private String providerId;
    private String providerName;
    private int providerShopId;
    private String providerShopName;
    private String receiptNO;
    private String updateTime;
    private int updateUser;
    private int showOrder;
    private String playerShowName;

    private int chatsCount; // 评论总数
    /**
     * Written with writeTypedList, so ChatsListBean must provide the CREATOR read back below. A
     * null list round-trips as null.
     */
    private List<ChatsListBean> chats_top5;//评论top5


    public String getPlayerShowName() {
        return playerShowName;
    }

    public void setPlayerShowName(String playerShowName) {
        this.playerShowName = playerShowName;
    }

    /**
     * Public no-argument constructor, used when the record is built outside a Parcel.
     */
    public InteractiveInfo() {
    }

    public int getChatsCount() {
        return chatsCount;
    }

    public void setChatsCount(int chatsCount) {
        this.chatsCount = chatsCount;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    public String getProviderShopName() {
        return providerShopName;
    }

    public void setProviderShopName(String providerShopName) {
        this.providerShopName = providerShopName;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(String isLiked) {
        this.isLiked = isLiked;
    }

    /**
     * Only an exact 0 returns the short "0". Other values get exactly two decimals: 12.5 gives
     * "12.50", 3.456 gives "3.46", 0.001 gives "0.00" and -1.2 gives "-1.20".
     */
    public String getAmount() {
        if (amount == 0)
            return "0";
        DecimalFormat decimalFormat = new DecimalFormat("0.00");//构造方法的字符格式这里如果小数不足2位,会以0补足.
        return decimalFormat.format(amount);//format 返回的是字符串
    }

    public void setAmount(double amount) {
        this.amount = amount;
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

    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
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

    public String getImgs() {
        return imgs;
    }

    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getProviderId() {
        return providerId;
    }

    public void setProviderId(String providerId) {
        this.providerId = providerId;
    }

    public String getProviderName() {
        return providerName;
    }

    public void setProviderName(String providerName) {
        this.providerName = providerName;
    }

    public int getProviderShopId() {
        return providerShopId;
    }

    public void setProviderShopId(int providerShopId) {
        this.providerShopId = providerShopId;
    }

    public String getReceiptNO() {
        return receiptNO;
    }

    public void setReceiptNO(String receiptNO) {
        this.receiptNO = receiptNO;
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

    public List<ChatsListBean> getChats_top5() {
        return chats_top5;
    }

    public void setChats_top5(List<ChatsListBean> chats_top5) {
        this.chats_top5 = chats_top5;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format that the Parcel constructor replays, so keep the two in
        // step.
        dest.writeString(this.isLiked);
        dest.writeInt(this.likeCount);
        dest.writeDouble(this.amount);
        dest.writeString(this.appId);
        dest.writeString(this.createTime);
        dest.writeInt(this.createUser);
        // A boolean is written as byte 1 or 0 and read back as true for any nonzero byte.
        dest.writeByte(this.deleteFlag ? (byte) 1 : (byte) 0);
        dest.writeString(this.headPic);
        dest.writeString(this.id);
        dest.writeString(this.imgs);
        dest.writeString(this.message);
        dest.writeString(this.pkId);
        dest.writeString(this.playerId);
        dest.writeString(this.providerId);
        dest.writeString(this.providerName);
        dest.writeInt(this.providerShopId);
        dest.writeString(this.receiptNO);
        dest.writeString(this.updateTime);
        dest.writeInt(this.updateUser);
        // The typed list sits mid-stream, so the constructor must create it before it reads
        // providerShopName.
        dest.writeTypedList(this.chats_top5);
        dest.writeString(this.providerShopName);
        dest.writeString(this.playerShowName);
        dest.writeInt(this.chatsCount);
        dest.writeInt(this.showOrder);
    }

    /**
     * Reads fields back in the exact order writeToParcel wrote them.
     */
    protected InteractiveInfo(Parcel in) {
        this.isLiked = in.readString();
        this.likeCount = in.readInt();
        this.amount = in.readDouble();
        this.appId = in.readString();
        this.createTime = in.readString();
        this.createUser = in.readInt();
        this.deleteFlag = in.readByte() != 0;
        this.headPic = in.readString();
        this.id = in.readString();
        this.imgs = in.readString();
        this.message = in.readString();
        this.pkId = in.readString();
        this.playerId = in.readString();
        this.providerId = in.readString();
        this.providerName = in.readString();
        this.providerShopId = in.readInt();
        this.receiptNO = in.readString();
        this.updateTime = in.readString();
        this.updateUser = in.readInt();
        // Returns null when null was written, otherwise a new list built with
        // ChatsListBean.CREATOR.
        this.chats_top5 = in.createTypedArrayList(ChatsListBean.CREATOR);
        this.providerShopName = in.readString();
        this.playerShowName = in.readString();
        this.chatsCount = in.readInt();
        this.showOrder = in.readInt();
    }

    /**
     * The Android framework looks up this static field to rebuild instances from a Parcel.
     * newArray only allocates an array of null slots.
     */
    public static final Creator<InteractiveInfo> CREATOR = new Creator<InteractiveInfo>() {
        @Override
        public InteractiveInfo createFromParcel(Parcel source) {
            return new InteractiveInfo(source);
        }

        @Override
        public InteractiveInfo[] newArray(int size) {
            return new InteractiveInfo[size];
        }
    };
}
