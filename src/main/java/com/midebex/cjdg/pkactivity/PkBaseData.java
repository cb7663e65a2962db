/*
 * Holds one PK record as plain mutable fields and carries it between Android components through
 * the Parcelable contract. writeToParcel writes a fixed sequence of values, and the Parcel
 * constructor, reached through CREATOR, reads them back in exactly that order, so the two must
 * stay in step. Some fields have no parcel slot and are lost in that round trip. A few getters
 * derive values, such as getDataPercent parsing a percent string and int-taking overloads
 * formatting amounts through TextUtil. The nested PlayersBean and PlayBean follow the same
 * write/read pairing, and PlayBean carries a list of PlayersBean.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.midebex.cjdg.util.TextUtil;

import java.util.List;

/**
 * clone gives a shallow copy, and an instance rebuilt from a Parcel keeps only the fields that
 * writeToParcel writes.
 */
public class PkBaseData implements Parcelable, Cloneable {

    /**
     * These are public, static and not final, so one value is shared by the whole process and a
     * reassignment anywhere is seen by every reader.
     */
    public static int PK_QU_YU = 4;

    public static int PK_ONSELF = 7;

    public static int PK_SHOP = 5;
    private String appId;
    private String beginDate;
    private String beginShowDate;
    private int beginShowDays;
    private int calcType;
    private String createTime;
    private int createUser;
    private boolean deleteFlag;
    private String endDate;
    private String id;
    private int pkType;
    private int playerType;
    private String myPlayerTargetPercent;
    private int publishedStatus;
    private String rewardDesc;
    private String title;
    private String updateTime;
    private int updateUser;
    /**
     * Goes into the parcel as a typed list right after submitEntityList, and is rebuilt through
     * CreateDefaultTermInfo.CREATOR.
     */
    private List<CreateDefaultTermInfo> players;

    private int isNotUploadDetail;
    private double myPlayerAmount;
    private int myPlayerRank;
    private double myNeedAmount;

    private int pkStatus;
    private int playerCountType;
    private String serverDate;
    private String pkTypeName;
    private double myAmount;
    private List<MemberInfo> memberInfos;
    private List<SubIndicatorInfo> submitEntityList;
    private String hiddenTargetValue;
    private String indexName;//指标名称
    private String unit;//指标单位

    /**
     * Boxed so that "no value" (null) stays distinct from zero. The parcel keeps that distinction
     * with a marker byte ahead of each of these two.
     */
    private Integer minSubmitAmount;
    private Integer maxSubmitAmount;
    private long targetAmount;
    private String targetAmountUnit;

    public String getMyPlayerSrc() {
        return myPlayerSrc;
    }

    public void setMyPlayerSrc(String myPlayerSrc) {
        this.myPlayerSrc = myPlayerSrc;
    }

    /**
     * Like isLiked, myPlayerLike, myPlayerName, targetSumAmount and orgShowFlag, this has no slot
     * in writeToParcel, so a copy rebuilt through CREATOR holds the default here: null, 0.0 or
     * false.
     */
    private String myPlayerSrc;
    private String isLiked;

    public String getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(String isLiked) {
        this.isLiked = isLiked;
    }

    public String getMyPlayerLike() {
        return myPlayerLike;
    }

    public void setMyPlayerLike(String myPlayerLike) {
        this.myPlayerLike = myPlayerLike;
    }

    private String myPlayerLike;

    public double getTargetSumAmount() {
        return targetSumAmount;
    }

    public void setTargetSumAmount(double targetSumAmount) {
        this.targetSumAmount = targetSumAmount;
    }

    public String getMyPlayerName() {
        return myPlayerName;
    }

    public void setMyPlayerName(String myPlayerName) {
        this.myPlayerName = myPlayerName;
    }

    private String myPlayerName;
    private double targetSumAmount;//总目标金额
    /**
     * Parcelled as an int right after the players list, and watchType follows it.
     */
    private int whichView;
    private String watchType;

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getIndexName() {
        return indexName;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }

    /**
     * Not parcelled, so a rebuilt instance reads false here whatever the sender held.
     */
    private boolean orgShowFlag;

    public boolean isOrgShowFlag() {
        return orgShowFlag;
    }

    public void setOrgShowFlag(boolean orgShowFlag) {
        this.orgShowFlag = orgShowFlag;
    }

    public List<SubIndicatorInfo> getSubmitEntityList() {
        return submitEntityList;
    }

    public void setSubmitEntityList(List<SubIndicatorInfo> submitEntityList) {
        this.submitEntityList = submitEntityList;
    }

    public String getHiddenTargetValue() {
        return hiddenTargetValue;
    }

    public void setHiddenTargetValue(String hiddenTargetValue) {
        this.hiddenTargetValue = hiddenTargetValue;
    }

    public String getMyPlayerTargetPercent() {
        return myPlayerTargetPercent;
    }

    public void setMyPlayerTargetPercent(String myPlayerTargetPercent) {
        this.myPlayerTargetPercent = myPlayerTargetPercent;
    }

    public long getMyPlayerTargetAmount() {
        return myPlayerTargetAmount;
    }

    public void setMyPlayerTargetAmount(long myPlayerTargetAmount) {
        this.myPlayerTargetAmount = myPlayerTargetAmount;
    }

    /**
     * This is the final value in the parcel stream, written after myPlayerTargetPercent.
     */
    private long myPlayerTargetAmount;

    // Parses a value such as "85%" into a fraction; 0 when empty or not a number
    public double getDataPercent() {
        // The emptiness check runs first, so a null string never reaches indexOf below.
        if (!TextUtil.isEmpty(myPlayerTargetPercent)) {
            try {

                // Takes the text before the first "%" and divides by 100. For "85%" that gives
                // "85" and then 0.85, and "12.5%" gives 0.125. For "85" with no sign, indexOf
                // returns -1 and String.substring(0, -1) throws StringIndexOutOfBoundsException. A
                // lone "%" gives "", which throws NumberFormatException.
                return Double.valueOf(TextUtils.substring(myPlayerTargetPercent, 0, myPlayerTargetPercent.indexOf("%"))) / 100;

            } catch (NumberFormatException | IndexOutOfBoundsException e) {
                // Both failure kinds fall to 0, so a caller cannot tell malformed text apart from
                // a real 0%.
                return 0;
            }
        } else {
            return 0;
        }

    }

    /**
     * Android finds this public static field by the name CREATOR when it unparcels, so the name
     * and modifiers must stay as they are.
     */
    public static final Creator<PkBaseData> CREATOR = new Creator<PkBaseData>() {
        @Override
        public PkBaseData createFromParcel(Parcel in) {
            return new PkBaseData(in);
        }

        @Override
        public PkBaseData[] newArray(int size) {
            return new PkBaseData[size];
        }
    };

    /**
     * Reads in exactly the order writeToParcel writes. A field added or moved on one side without
     * the same change on the other shifts every later read onto the wrong value.
     */
    protected PkBaseData(Parcel in) {
        appId = in.readString();
        beginDate = in.readString();
        beginShowDate = in.readString();
        beginShowDays = in.readInt();
        calcType = in.readInt();
        createTime = in.readString();
        createUser = in.readInt();
        // The boolean travels as one byte, and any nonzero byte reads back as true.
        deleteFlag = in.readByte() != 0;
        endDate = in.readString();
        id = in.readString();
        pkType = in.readInt();
        playerType = in.readInt();
        publishedStatus = in.readInt();
        rewardDesc = in.readString();
        title = in.readString();
        updateTime = in.readString();
        updateUser = in.readInt();
        isNotUploadDetail = in.readInt();
        myPlayerAmount = in.readDouble();
        myPlayerRank = in.readInt();
        myNeedAmount = in.readDouble();
        pkStatus = in.readInt();
        playerCountType = in.readInt();
        serverDate = in.readString();
        pkTypeName = in.readString();
        myAmount = in.readDouble();
        // A list written as null comes back null, and an empty list comes back as an empty
        // ArrayList. The three typed lists must keep the same order as in writeToParcel.
        memberInfos = in.createTypedArrayList(MemberInfo.CREATOR);
        submitEntityList = in.createTypedArrayList(SubIndicatorInfo.CREATOR);
        players = in.createTypedArrayList(CreateDefaultTermInfo.CREATOR);
        whichView = in.readInt();
        watchType = in.readString();
        hiddenTargetValue = in.readString();
        indexName = in.readString();
        unit = in.readString();
        // A marker byte of 0 means null was written. Any other byte means an int follows, and it
        // must then be consumed so the next read stays aligned.
        if (in.readByte() == 0) {
            minSubmitAmount = null;
        } else {
            minSubmitAmount = in.readInt();
        }
        if (in.readByte() == 0) {
            maxSubmitAmount = null;
        } else {
            maxSubmitAmount = in.readInt();
        }
        targetAmount = in.readLong();
        targetAmountUnit = in.readString();
        // time is declared far below, but its parcel slot sits here, between targetAmountUnit and
        // myPlayerTargetPercent.
        time = in.readLong();
        myPlayerTargetPercent = in.readString();
        // This last read must match the last write, or leftover or missing bytes go unnoticed.
        myPlayerTargetAmount = in.readLong();
    }

    public long getTargetAmount() {
        return targetAmount;
    }

    public void setTargetAmount(long targetAmount) {
        this.targetAmount = targetAmount;
    }

    public String getTargetAmountUnit() {
        return targetAmountUnit;
    }

    public void setTargetAmountUnit(String targetAmountUnit) {
        this.targetAmountUnit = targetAmountUnit;
    }

    public Integer getMinSubmitAmount() {
        return minSubmitAmount;
    }

    public void setMinSubmitAmount(Integer minSubmitAmount) {
        this.minSubmitAmount = minSubmitAmount;
    }

    public Integer getMaxSubmitAmount() {
        return maxSubmitAmount;
    }

    public void setMaxSubmitAmount(Integer maxSubmitAmount) {
        this.maxSubmitAmount = maxSubmitAmount;
    }

    public int getWhichView() {
        return whichView;
    }

    public void setWhichView(int whichView) {
        this.whichView = whichView;
    }

    /**
     * Leaves every field at its default, lists as null, for code that fills the object through
     * setters.
     */
    public PkBaseData() {
    }

    public String getWatchType() {
        return watchType;
    }

    public void setWatchType(String watchType) {
        this.watchType = watchType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public List<MemberInfo> getMemberInfos() {
        return memberInfos;
    }

    public void setMemberInfos(List<MemberInfo> memberInfos) {
        this.memberInfos = memberInfos;
    }

    public double getMyAmount() {
        return myAmount;
    }

    /**
     * The int argument only picks this overload and is never read. The result is
     * TextUtil.bigFormat applied to the same myAmount that getMyAmount() returns raw.
     */
    public String getMyAmount(int i) {
        return TextUtil.bigFormat(myAmount);
    }

    public void setMyAmount(double myAmount) {
        this.myAmount = myAmount;
    }

    public String getServerDate() {
        return serverDate;
    }

    public void setServerDate(String serverDate) {
        this.serverDate = serverDate;
    }

    public String getPkTypeName() {
        return pkTypeName;
    }

    public void setPkTypeName(String pkTypeName) {
        this.pkTypeName = pkTypeName;
    }

    public int getPlayerCountType() {
        return playerCountType;
    }

    public void setPlayerCountType(int playerCountType) {
        this.playerCountType = playerCountType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Parcelled as a long, between targetAmountUnit and myPlayerTargetPercent.
     */
    private long time;

    public int getPkStatus() {
        return pkStatus;
    }

    public void setPkStatus(int pkStatus) {
        this.pkStatus = pkStatus;
    }

    public double getMyPlayerAmount() {
        return myPlayerAmount;
    }

    public String getMyPlayerAmount(int i) {
        // The parameter i is ignored. The raw myPlayerAmount goes to TextUtil.DoubleFormat with 2
        // as the second argument.
        return TextUtil.DoubleFormat(myPlayerAmount, 2);
    }

    public void setMyPlayerAmount(double myPlayerAmount) {
        this.myPlayerAmount = myPlayerAmount;
    }

    public int getMyPlayerRank() {
        return myPlayerRank;
    }

    public void setMyPlayerRank(int myPlayerRank) {
        this.myPlayerRank = myPlayerRank;
    }

    public double getMyNeedAmount() {
        return myNeedAmount;
    }

    public void setMyNeedAmount(double myNeedAmount) {
        this.myNeedAmount = myNeedAmount;
    }

    public int getIsNotUploadDetail() {
        return isNotUploadDetail;
    }

    public void setIsNotUploadDetail(int isNotUploadDetail) {
        this.isNotUploadDetail = isNotUploadDetail;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(String beginDate) {
        this.beginDate = beginDate;
    }

    public String getBeginShowDate() {
        return beginShowDate;
    }

    public void setBeginShowDate(String beginShowDate) {
        this.beginShowDate = beginShowDate;
    }

    public int getBeginShowDays() {
        return beginShowDays;
    }

    public void setBeginShowDays(int beginShowDays) {
        this.beginShowDays = beginShowDays;
    }

    public int getCalcType() {
        return calcType;
    }

    public void setCalcType(int calcType) {
        this.calcType = calcType;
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

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getPkType() {
        return pkType;
    }

    public void setPkType(int pkType) {
        this.pkType = pkType;
    }

    public int getPlayerType() {
        return playerType;
    }

    public void setPlayerType(int playerType) {
        this.playerType = playerType;
    }

    public int getPublishedStatus() {
        return publishedStatus;
    }

    public void setPublishedStatus(int publishedStatus) {
        this.publishedStatus = publishedStatus;
    }

    public String getRewardDesc() {
        return rewardDesc;
    }

    public void setRewardDesc(String rewardDesc) {
        this.rewardDesc = rewardDesc;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public List<CreateDefaultTermInfo> getPlayers() {
        return players;
    }

    public void setPlayers(List<CreateDefaultTermInfo> players) {
        this.players = players;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(appId);
        dest.writeString(beginDate);
        dest.writeString(beginShowDate);
        dest.writeInt(beginShowDays);
        dest.writeInt(calcType);
        dest.writeString(createTime);
        dest.writeInt(createUser);
        // Written as byte 1 or 0, because the constructor reads one byte and tests it against 0.
        dest.writeByte((byte) (deleteFlag ? 1 : 0));
        dest.writeString(endDate);
        dest.writeString(id);
        dest.writeInt(pkType);
        dest.writeInt(playerType);
        dest.writeInt(publishedStatus);
        dest.writeString(rewardDesc);
        dest.writeString(title);
        dest.writeString(updateTime);
        dest.writeInt(updateUser);
        dest.writeInt(isNotUploadDetail);
        dest.writeDouble(myPlayerAmount);
        dest.writeInt(myPlayerRank);
        dest.writeDouble(myNeedAmount);
        dest.writeInt(pkStatus);
        dest.writeInt(playerCountType);
        dest.writeString(serverDate);
        dest.writeString(pkTypeName);
        dest.writeDouble(myAmount);
        // A null list is still written, as a length marker, so the reader gets null back instead
        // of losing its place.
        dest.writeTypedList(memberInfos);
        dest.writeTypedList(submitEntityList);
        dest.writeTypedList(players);
        dest.writeInt(whichView);
        dest.writeString(watchType);
        dest.writeString(hiddenTargetValue);
        dest.writeString(indexName);
        dest.writeString(unit);
        // For example, null writes the single byte 0, while 500 writes byte 1 and then the int
        // 500. The reader reverses this by testing the byte first.
        if (minSubmitAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(minSubmitAmount);
        }
        if (maxSubmitAmount == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(maxSubmitAmount);
        }
        // Written as a long to match readLong in the constructor. Switching either side to int
        // would misalign everything after it.
        dest.writeLong(targetAmount);
        dest.writeString(targetAmountUnit);
        dest.writeLong(time);
        dest.writeString(myPlayerTargetPercent);
        dest.writeLong(myPlayerTargetAmount);
    }

    @Override
    protected PkBaseData clone() {
        PkBaseData o = null;
        try {
            // The class implements Cloneable, so super.clone does not throw here. The catch only
            // meets the checked exception, and if it were ever reached the method would return
            // null.
            o = (PkBaseData) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return o;
    }

    /**
     * Parcelled in the order memberId, memberName, memberType, pkPlayerId, show_order, id.
     * PlayBean rebuilds lists of these through this class's CREATOR.
     */
    public static class PlayersBean implements Parcelable {

        private String memberId;
        private String memberName;
        private String memberType;
        private String pkPlayerId;
        private int show_order;

        public int getShow_order() {
            return show_order;
        }

        public void setShow_order(int show_order) {
            this.show_order = show_order;
        }

        public PlayersBean() {
        }

        protected PlayersBean(Parcel in) {
            memberId = in.readString();
            memberName = in.readString();
            memberType = in.readString();
            pkPlayerId = in.readString();
            show_order = in.readInt();
            // id is declared at the bottom of the class, but it is the last value in this bean's
            // parcel, matching the final write in writeToParcel.
            id = in.readString();
        }


        /**
         * Needed by PlayBean's createTypedArrayList call, which rebuilds each member from the
         * parcel with it.
         */
        public static final Creator<PlayersBean> CREATOR = new Creator<PlayersBean>() {
            @Override
            public PlayersBean createFromParcel(Parcel in) {
                return new PlayersBean(in);
            }

            @Override
            public PlayersBean[] newArray(int size) {
                return new PlayersBean[size];
            }
        };

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberType() {
            return memberType;
        }

        public void setMemberType(String memberType) {
            this.memberType = memberType;
        }

        public String getPkPlayerId() {
            return pkPlayerId;
        }

        public void setPkPlayerId(String pkPlayerId) {
            this.pkPlayerId = pkPlayerId;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(memberId);
            dest.writeString(memberName);
            dest.writeString(memberType);
            dest.writeString(pkPlayerId);
            dest.writeInt(show_order);
            // This last write pairs with the last read in the constructor. Reordering either side
            // swaps memberId-style strings onto the wrong fields without any error.
            dest.writeString(id);
        }

        private String id;
    }

    /**
     * Unlike the outer class, this bean puts its nested members list first in the parcel, ahead of
     * every scalar field.
     */
    public static class PlayBean implements Parcelable {
        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getPlayType() {
            return playType;
        }

        public void setPlayType(String playType) {
            this.playType = playType;
        }

        private String playerShowName;
        private String isLike;
        private int showOrder;
        private int likeCount;
        private boolean deleteFlag;
        private String pkId;
        private String id;
        private int rank;
        private int rankLast;
        private double sumAmount;
        private String playType;
        private String comment;
        /**
         * Parcelled first, as a typed list of PlayersBean. A null list survives as null.
         */
        private List<PlayersBean> members;


        public PlayBean() {
        }

        protected PlayBean(Parcel in) {
            // This must stay the first read, because writeToParcel writes members before anything
            // else.
            members = in.createTypedArrayList(PlayersBean.CREATOR);
            playerShowName = in.readString();
            isLike = in.readString();
            showOrder = in.readInt();
            likeCount = in.readInt();
            // Read as one byte, where any nonzero value means true.
            deleteFlag = in.readByte() != 0;
            pkId = in.readString();
            id = in.readString();
            // playType and comment sit between id and rank in the stream, though they are declared
            // later among the fields.
            playType = in.readString();
            comment = in.readString();
            rank = in.readInt();
            rankLast = in.readInt();
            // sumAmount is the final double, and it must match the last writeDouble in
            // writeToParcel.
            sumAmount = in.readDouble();
        }

        public static final Creator<PlayBean> CREATOR = new Creator<PlayBean>() {
            @Override
            public PlayBean createFromParcel(Parcel in) {
                return new PlayBean(in);
            }

            @Override
            public PlayBean[] newArray(int size) {
                return new PlayBean[size];
            }
        };

        public List<PlayersBean> getMembers() {
            return members;
        }

        public void setMembers(List<PlayersBean> members) {
            this.members = members;
        }

        public String getPlayerShowName() {
            return playerShowName;
        }

        public void setPlayerShowName(String playerShowName) {
            this.playerShowName = playerShowName;
        }

        public String getIsLike() {
            return isLike;
        }

        public void setIsLike(String isLike) {
            this.isLike = isLike;
        }

        public int getShowOrder() {
            return showOrder;
        }

        public void setShowOrder(int showOrder) {
            this.showOrder = showOrder;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public boolean isDeleteFlag() {
            return deleteFlag;
        }

        public void setDeleteFlag(boolean deleteFlag) {
            this.deleteFlag = deleteFlag;
        }

        public String getPkId() {
            return pkId;
        }

        public void setPkId(String pkId) {
            this.pkId = pkId;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public double getSumAmount() {
            return sumAmount;
        }

        public void setSumAmount(double sumAmount) {
            this.sumAmount = sumAmount;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Mirrors the constructor's order: members, then the strings and ints, with rank,
            // rankLast and sumAmount last.
            dest.writeTypedList(members);
            dest.writeString(playerShowName);
            dest.writeString(isLike);
            dest.writeInt(showOrder);
            dest.writeInt(likeCount);
            // The boolean becomes byte 1 or 0 for the constructor's nonzero test.
            dest.writeByte((byte) (deleteFlag ? 1 : 0));
            dest.writeString(pkId);
            dest.writeString(id);
            dest.writeString(playType);
            dest.writeString(comment);
            dest.writeInt(rank);
            dest.writeInt(rankLast);
            dest.writeDouble(sumAmount);
        }
    }

}
