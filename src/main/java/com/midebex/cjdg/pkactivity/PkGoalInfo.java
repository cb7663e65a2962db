/*
 * Parcelable holder for a PK goal: a type name, a target threshold, and the current progress of
 * challenger A and challenger B. writeToParcel and the Parcel constructor must use the same field
 * order, a string followed by three longs. Reordering one side without the other would put values
 * into the wrong fields, for example A's progress into the goal.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Pk目标
 */

public class PkGoalInfo implements Parcelable {

    /**
     * Android needs this static CREATOR to rebuild instances from a Parcel, such as one passed in
     * an Intent extra.
     */
    public static final Creator<PkGoalInfo> CREATOR = new Creator<PkGoalInfo>() {
        @Override
        public PkGoalInfo createFromParcel(Parcel in) {
            return new PkGoalInfo(in);
        }

        @Override
        public PkGoalInfo[] newArray(int size) {
            return new PkGoalInfo[size];
        }
    };
    //Pk种类名称
    private String pkTypeName;
    //Pk目标阀值
    private long pkGoalNum;
    //Pk挑战者A完成目标当前值
    private long pkAGoalnum;
    //Pk挑战者B完成目标当前值
    private long pkBGoalNum;

    /**
     * Leaves the name null and all counts 0 until the setters are called.
     */
    public PkGoalInfo(){

    }

    public String getPkTypeName() {
        return pkTypeName;
    }

    public void setPkTypeName(String pkTypeName) {
        this.pkTypeName = pkTypeName;
    }

    public long getPkGoalNum() {
        return pkGoalNum;
    }

    public void setPkGoalNum(long pkGoalNum) {
        this.pkGoalNum = pkGoalNum;
    }

    public long getPkAGoalnum() {
        return pkAGoalnum;
    }

    public void setPkAGoalnum(long pkAGoalnum) {
        this.pkAGoalnum = pkAGoalnum;
    }

    public long getPkBGoalNum() {
        return pkBGoalNum;
    }

    public void setPkBGoalNum(long pkBGoalNum) {
        this.pkBGoalNum = pkBGoalNum;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them.
     */
    protected PkGoalInfo(Parcel in) {
        pkTypeName = in.readString();
        pkGoalNum = in.readLong();
        pkAGoalnum = in.readLong();
        pkBGoalNum = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkTypeName);
        dest.writeLong(pkGoalNum);
        dest.writeLong(pkAGoalnum);
        dest.writeLong(pkBGoalNum);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
