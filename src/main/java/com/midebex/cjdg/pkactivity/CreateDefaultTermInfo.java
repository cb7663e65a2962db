/*
 * Holds one entry's data, such as counts, names, rank, amounts, a target and a member list, and
 * converts it to and from an Android Parcel, with a few derived getters. The Parcel constructor
 * reads fields in exactly the order writeToParcel writes them. Booleans go as bytes, the member
 * list goes through MemberInfo.CREATOR, and targetAmount sits behind a null marker byte.
 * allRawFieldValue is the only instance field outside that layout, so a copy rebuilt from a Parcel
 * has it null. getDataPercent turns the percent text into a fraction, and the sum amount is
 * available as formatted text or, through an overload, as the raw double.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.midebex.cjdg.util.TextUtil;

import java.util.List;

public class CreateDefaultTermInfo implements Parcelable {

    private String appId;
    private String comment;
    private String createTime;
    private int createUser;
    private boolean deleteFlag;
    private int memberCount;
    private int memberSelectCount;
    private String playerName;
    private int playerType;
    private String updateTime;
    private int updateUser;
    private List<MemberInfo> members;
    /**
     * Starts false and is parceled as a byte, so a parceled copy keeps the current click state.
     */
    private boolean click = false;
    private String defaultPlayerId;
    private String isLiked;
    private int likeCount;
    private String name;
    private String playerShowName;
    private int rank;
    private int rankLast;
    private int showOrder;
    private double sumAmount;
    private String pkId;
    private String playerImg;
    private String id;
    private int itemNum;
    /**
     * Copied from the static fixedValue when each instance is created, before any constructor body
     * runs; with fixedValue unchanged a new bean reports a target of -1, and the Parcel
     * constructor then overwrites it, possibly with null.
     */
    private Long targetAmount = fixedValue;
    private String targetPercent; //目标完成百分比
    /**
     * Public and non-final; assigning it affects only instances created afterwards, because each
     * instance copies it once at construction.
     */
    public static long fixedValue = -1;
    private String hiddenTargetValue;
    private AllRawFieldValueBean allRawFieldValue;

    public String getHiddenTargetValue() {
        return hiddenTargetValue;
    }

    public void setHiddenTargetValue(String hiddenTargetValue) {
        this.hiddenTargetValue = hiddenTargetValue;
    }

    /**
     * Returns the percent text as a fraction; "85.5%" becomes 85.5 / 100 = 0.855, "40" with no
     * percent sign becomes 0.4, and empty or unparseable text becomes 0.
     */
    public double getDataPercent() {
        // Keeps the text before the first % sign, or the whole text when there is none; text that
        // TextUtil.isEmpty reports as empty is replaced by "0".
        String value = TextUtil.isEmpty(targetPercent) ? "0" : TextUtils.substring(targetPercent, 0, targetPercent.indexOf("%") < 0 ? targetPercent.length() : targetPercent.indexOf("%"));
        try {
            // A NumberFormatException from non-numeric text is swallowed, and control falls
            // through to the return of 0 below.
            return Double.valueOf(value) / 100;
        } catch (NumberFormatException e) {
        }
        return 0;
    }

    protected CreateDefaultTermInfo(Parcel in) {
        appId = in.readString();
        comment = in.readString();
        createTime = in.readString();
        createUser = in.readInt();
        deleteFlag = in.readByte() != 0;
        memberCount = in.readInt();
        memberSelectCount = in.readInt();
        playerName = in.readString();
        playerType = in.readInt();
        updateTime = in.readString();
        updateUser = in.readInt();
        // Pairs with writeTypedList, so a null list, written as a count of -1, comes back as null
        // rather than as an empty list.
        members = in.createTypedArrayList(MemberInfo.CREATOR);
        click = in.readByte() != 0;
        defaultPlayerId = in.readString();
        isLiked = in.readString();
        likeCount = in.readInt();
        name = in.readString();
        playerShowName = in.readString();
        rank = in.readInt();
        rankLast = in.readInt();
        showOrder = in.readInt();
        sumAmount = in.readDouble();
        pkId = in.readString();
        playerImg = in.readString();
        id = in.readString();
        // hiddenTargetValue is read between id and itemNum to match where it is written, not where
        // it is declared.
        hiddenTargetValue = in.readString();
        itemNum = in.readInt();
        // A marker byte of 0 means targetAmount was null when written; any other value means a
        // long follows.
        if (in.readByte() == 0) {
            targetAmount = null;
        } else {
            targetAmount = in.readLong();
        }
        targetPercent = in.readString();
    }

    public static final Creator<CreateDefaultTermInfo> CREATOR = new Creator<CreateDefaultTermInfo>() {
        @Override
        public CreateDefaultTermInfo createFromParcel(Parcel in) {
            return new CreateDefaultTermInfo(in);
        }

        @Override
        public CreateDefaultTermInfo[] newArray(int size) {
            return new CreateDefaultTermInfo[size];
        }
    };

    public AllRawFieldValueBean getAllRawFieldValue() {
        return allRawFieldValue;
    }

    public void setAllRawFieldValue(AllRawFieldValueBean allRawFieldValue) {
        this.allRawFieldValue = allRawFieldValue;
    }

    public CreateDefaultTermInfo() {
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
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

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getMemberSelectCount() {
        return memberSelectCount;
    }

    public void setMemberSelectCount(int memberSelectCount) {
        this.memberSelectCount = memberSelectCount;
    }

    public String getPlayerName() {
        return playerName;
    }

    public void setPlayerName(String playerName) {
        this.playerName = playerName;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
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

    public List<MemberInfo> getMembers() {
        return members;
    }

    public void setMembers(List<MemberInfo> members) {
        this.members = members;
    }

    public boolean isClick() {
        return click;
    }

    public void setClick(boolean click) {
        this.click = click;
    }

    public String getDefaultPlayerId() {
        return defaultPlayerId;
    }

    public void setDefaultPlayerId(String defaultPlayerId) {
        this.defaultPlayerId = defaultPlayerId;
    }

    public String getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(String isLiked) {
        this.isLiked = isLiked;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlayerShowName() {
        return playerShowName;
    }

    public void setPlayerShowName(String playerShowName) {
        this.playerShowName = playerShowName;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getRankLast() {
        return rankLast;
    }

    public void setRankLast(int rankLast) {
        this.rankLast = rankLast;
    }

    public int getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(int showOrder) {
        this.showOrder = showOrder;
    }

    /**
     * Returns sumAmount as text produced by TextUtil.bigFormat for display; the int overload below
     * returns the number itself.
     */
    public String getSumAmount() {
        return TextUtil.bigFormat(sumAmount);
    }

    /**
     * The int argument is ignored; it only separates this overload, which returns the raw double
     * for arithmetic, from the formatted one.
     */
    public double getSumAmount(int i) {
        return sumAmount;
    }

    public void setSumAmount(double sumAmount) {
        this.sumAmount = sumAmount;
    }

    public String getPkId() {
        return pkId;
    }

    public void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public String getPlayerImg() {
        return playerImg;
    }

    public void setPlayerImg(String playerImg) {
        this.playerImg = playerImg;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getItemNum() {
        return itemNum;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public long getTargetAmount() {
        return targetAmount;
    }

    public void setTargetAmount(long targetAmount) {
        this.targetAmount = targetAmount;
    }

    public String getTargetPercent() {
        return targetPercent;
    }

    public void setTargetPercent(String targetPercent) {
        this.targetPercent = targetPercent;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the Parcel constructor field by field, including the position of
     * hiddenTargetValue and the marker byte before targetAmount.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(comment);
        dest.writeString(createTime);
        dest.writeInt(createUser);
        dest.writeByte((byte) (deleteFlag ? 1 : 0));
        dest.writeInt(memberCount);
        dest.writeInt(memberSelectCount);
        dest.writeString(playerName);
        dest.writeInt(playerType);
        dest.writeString(updateTime);
        dest.writeInt(updateUser);
        // Writes the element count followed by each MemberInfo, or -1 when members is null.
        dest.writeTypedList(members);
        dest.writeByte((byte) (click ? 1 : 0));
        dest.writeString(defaultPlayerId);
        dest.writeString(isLiked);
        dest.writeInt(likeCount);
        dest.writeString(name);
        dest.writeString(playerShowName);
        dest.writeInt(rank);
        dest.writeInt(rankLast);
        dest.writeInt(showOrder);
        dest.writeDouble(sumAmount);
        dest.writeString(pkId);
        dest.writeString(playerImg);
        dest.writeString(id);
        dest.writeString(hiddenTargetValue);
        dest.writeInt(itemNum);
        // Writes 0 for null, or 1 followed by the value, so the reader knows whether to read a
        // long.
        if (targetAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(targetAmount);
        }
        dest.writeString(targetPercent);
    }

    private class AllRawFieldValueBean {
    }
}
