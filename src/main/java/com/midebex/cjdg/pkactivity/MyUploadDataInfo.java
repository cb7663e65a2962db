/*
 * A plain data holder for one uploaded entry: amount, provider and shop, receipt number, creator
 * and updater, timestamps, like state, good and picture counts, and chat lists. Images are kept as
 * one comma-separated string and split only when read. Every other accessor stores or returns its
 * field unchanged.
 */
package com.midebex.cjdg.pkactivity;

import android.text.TextUtils;

import java.util.List;

public class MyUploadDataInfo {

    private AllRawFieldValueBean allRawFieldValue;
    private double amount;
    private String appId;
    private String createTime;
    private int createUser;
    private boolean deleteFlag;
    /**
     * Held as long, as is picNum, so large counts do not overflow int.
     */
    private long goodNum;
    private String headPic;
    private String id;
    private String imgs;
    /**
     * Like state kept as a String; no parsing or validation happens here.
     */
    private String isLiked;
    private String memberId;
    private long picNum;
    private String pkId;
    private int pkType;
    private String playerId;
    private int providerId;
    private String providerName;
    private int providerShopId;
    private String providerShopName;
    private String receiptNO;
    private String updateTime;
    private int updateUser;
    /**
     * Element type is left open, so callers must cast entries themselves.
     */
    private List<?> chatsList;
    private List<ChatsListBean> chats_top5;

    public long getGoodNum() {
        return goodNum;
    }

    public void setGoodNum(long goodNum) {
        this.goodNum = goodNum;
    }

    public long getPicNum() {
        return picNum;
    }

    public void setPicNum(long picNum) {
        this.picNum = picNum;
    }

    public AllRawFieldValueBean getAllRawFieldValue() {
        return allRawFieldValue;
    }

    public void setAllRawFieldValue(AllRawFieldValueBean allRawFieldValue) {
        this.allRawFieldValue = allRawFieldValue;
    }

    public double getAmount() {
        return amount;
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

    /**
     * Returns a new array on every call. Example: "a.jpg,b.jpg" gives two entries, and "a,,b,"
     * gives ["a", "", "b"] because split drops trailing empties but keeps inner ones. A null or
     * empty string gives null, not an empty array, so callers must check for null.
     */
    public String[] getImgs() {
        // TextUtils.isEmpty already treats null as empty, so the first test only repeats it.
        if (imgs == null||TextUtils.isEmpty(imgs)){
            return null;
        }
        return imgs.split(",");
    }

    /**
     * Stores the raw comma-separated text; splitting happens in getImgs.
     */
    public void setImgs(String imgs) {
        this.imgs = imgs;
    }

    public String getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(String isLiked) {
        this.isLiked = isLiked;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public int getPkType() {
        return pkType;
    }

    public void setPkType(int pkType) {
        this.pkType = pkType;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public int getProviderId() {
        return providerId;
    }

    public void setProviderId(int providerId) {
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

    public String getProviderShopName() {
        return providerShopName;
    }

    public void setProviderShopName(String providerShopName) {
        this.providerShopName = providerShopName;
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

    public List<?> getChatsList() {
        return chatsList;
    }

    public void setChatsList(List<?> chatsList) {
        this.chatsList = chatsList;
    }

    public List<ChatsListBean> getChats_top5() {
        return chats_top5;
    }

    public void setChats_top5(List<ChatsListBean> chats_top5) {
        this.chats_top5 = chats_top5;
    }

    /**
     * Has no fields, so any contents of that field are not held in this object.
     */
    public static class AllRawFieldValueBean {
    }
}
