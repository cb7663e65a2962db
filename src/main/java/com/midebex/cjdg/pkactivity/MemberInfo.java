/*
 * A parcelable record of one member: nine string fields (app, ids, name, path, two type fields,
 * player, show order) and a selection flag. It can be built empty and filled through setters, or
 * rebuilt from a Parcel by CREATOR. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Parcel;
import android.os.Parcelable;

@SuppressWarnings("ALL")
class MemberInfo implements Parcelable {
    private String appId;
    private String id;
    private String memberId;
    private String memberName;
    private String memberPath;
    private String memberType;
    private String memberTypeReal;
    private String playerId;
    private String showOrder;
    /**
     * Selection state. It is stored and parcelled like the other fields, so it survives being
     * passed through a Parcel.
     */
    private boolean isCheck;

    /**
     * Reads the nine strings and then the flag byte, in the same order writeToParcel writes them.
     * Reordering either method alone would shift every later value into the wrong field.
     */
    protected MemberInfo(Parcel in) {
        appId = in.readString();
        id = in.readString();
        memberId = in.readString();
        memberName = in.readString();
        memberPath = in.readString();
        memberType = in.readString();
        memberTypeReal = in.readString();
        playerId = in.readString();
        showOrder = in.readString();
        // The boolean travels as a byte: 1 for true, 0 for false, and any non-zero byte reads back
        // as true.
        isCheck = in.readByte() != 0;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    /**
     * Required by Parcelable so Android can recreate instances and arrays of this type from a
     * Parcel.
     */
    public static final Creator<MemberInfo> CREATOR = new Creator<MemberInfo>() {
        @Override
        public MemberInfo createFromParcel(Parcel in) {
            return new MemberInfo(in);
        }

        @Override
        public MemberInfo[] newArray(int size) {
            return new MemberInfo[size];
        }
    };

    /**
     * Empty instance for code that fills the fields through setters; every string starts null and
     * the flag false.
     */
    public MemberInfo() {

    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getMemberPath() {
        return memberPath;
    }

    public void setMemberPath(String memberPath) {
        this.memberPath = memberPath;
    }

    public String getMemberType() {
        return memberType;
    }

    public void setMemberType(String memberType) {
        this.memberType = memberType;
    }

    public String getMemberTypeReal() {
        return memberTypeReal;
    }

    public void setMemberTypeReal(String memberTypeReal) {
        this.memberTypeReal = memberTypeReal;
    }

    public String getPlayerId() {
        return playerId;
    }

    public void setPlayerId(String playerId) {
        this.playerId = playerId;
    }

    public String getShowOrder() {
        return showOrder;
    }

    public void setShowOrder(String showOrder) {
        this.showOrder = showOrder;
    }

    @Override
    public int describeContents() {
        // No special contents such as file descriptors, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null strings are allowed here and come back as null from readString.
        dest.writeString(appId);
        dest.writeString(id);
        dest.writeString(memberId);
        dest.writeString(memberName);
        dest.writeString(memberPath);
        dest.writeString(memberType);
        dest.writeString(memberTypeReal);
        dest.writeString(playerId);
        dest.writeString(showOrder);
        dest.writeByte((byte) (isCheck ? 1 : 0));
    }
}
