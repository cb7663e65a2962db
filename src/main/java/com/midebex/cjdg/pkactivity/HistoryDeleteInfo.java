/*
 * Plain data holder for a PK history record, with entry, provider and shop details, like and chat
 * counts, a delete comment and read/delete flags, and creator and updater audit fields. Nothing
 * inside the class validates or links the fields, and the only accessor that derives a value is
 * getImgs, which splits a comma-separated string into image entries. likeCount, submitChatMessage,
 * name and comment are held as plain Object, so callers must check the runtime type before using
 * them.
 */
package com.midebex.cjdg.pkactivity;

import android.text.TextUtils;

class HistoryDeleteInfo {

    private String id;
    private String pkId;
    private String playerId;
    private String memberId;
    private String providerId;
    private String providerName;
    private String providerLoginName;
    private String headPic;
    /**
     * Stored as a String, but getShowOrder hands it out typed as Object, so callers must cast to
     * use it as text.
     */
    private String showOrder;
    private long providerShopId;
    private String providerShopName;
    private String receiptNO;
    /**
     * amount, goodNum and picNum are whole numbers stored as long. There is no decimal formatting
     * here, unlike the double amount in InteractiveInfo.
     */
    private long amount;
    /**
     * One comma-separated string. It is kept raw here and split only when read.
     */
    private String imgs;
    private String message;
    private String isLiked;
    /**
     * Typed Object, so its runtime type depends on whatever filled it. Callers must check before
     * treating it as a number.
     */
    private Object likeCount;
    private int chatsCount;
    private Object submitChatMessage;
    private int pkType;
    private String pkTypeName;
    /**
     * Free text kept alongside deleteFlag. Nothing here requires one to be set when the other is.
     */
    private String deleteComment;
    /**
     * Both booleans default to false when never set.
     */
    private boolean readFlag;
    private Object name;
    private boolean deleteFlag;
    private String appId;
    /**
     * Timestamps are kept as the strings received, with no parsing or time-zone handling.
     */
    private String createTime;
    private int createUser;
    private String updateTime;
    private int updateUser;
    private Object comment;
    private long goodNum;
    private long picNum;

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

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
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

    public String getProviderLoginName() {
        return providerLoginName;
    }

    public void setProviderLoginName(String providerLoginName) {
        this.providerLoginName = providerLoginName;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public Object getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(String showOrder) {
        this.showOrder = showOrder;
    }

    public long getProviderShopId() {
        return providerShopId;
    }

    public void setProviderShopId(long providerShopId) {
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

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    /**
     * Returns null rather than an empty array for a null or empty string. String.split drops
     * trailing empty entries: "a.jpg,b.jpg" gives 2 entries and "a.jpg," gives 1, while ",a.jpg"
     * gives 2 with an empty first entry. Each call allocates a new array.
     */
    public String[] getImgs() {
        if (imgs == null || TextUtils.isEmpty(imgs))
            return null;
        return imgs.split(",");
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

    public String getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(String isLiked) {
        this.isLiked = isLiked;
    }

    /**
     * Returned untyped. Compare InteractiveInfo, which keeps likeCount as an int.
     */
    public Object getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(Object likeCount) {
        this.likeCount = likeCount;
    }

    public int getChatsCount() {
        return chatsCount;
    }

    public void setChatsCount(int chatsCount) {
        this.chatsCount = chatsCount;
    }

    public Object getSubmitChatMessage() {
        return submitChatMessage;
    }

    public void setSubmitChatMessage(Object submitChatMessage) {
        this.submitChatMessage = submitChatMessage;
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

    public String getDeleteComment() {
        return deleteComment;
    }

    public void setDeleteComment(String deleteComment) {
        this.deleteComment = deleteComment;
    }

    public boolean isReadFlag() {
        return readFlag;
    }

    public void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    public Object getName() {
        return name;
    }

    public void setName(Object name) {
        this.name = name;
    }

    /**
     * Only reports the flag. Nothing in this class filters out deleted records.
     */
    public boolean isDeleteFlag() {
        return deleteFlag;
    }

    public void setDeleteFlag(boolean deleteFlag) {
        this.deleteFlag = deleteFlag;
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

    public Object getComment() {
        return comment;
    }

    public void setComment(Object comment) {
        this.comment = comment;
    }
}
