/*
 * A parcelable challenge task: date type and task type codes, target amount, start and end times,
 * name, and gold and bonus rewards. The Parcel constructor and writeToParcel use the same field
 * order, and that order is not the order the fields are declared in.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Parcel;
import android.os.Parcelable;

public class OwnChallengeTaskBean implements Parcelable{
    private int taskDateType;
    private int taskType;
    private float amount;
    private String startTime;
    private String endTime;
    private float rewardGold;
    private float rewardBonus;
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Empty task for setter-based filling; the numbers start at 0 and the strings at null.
     */
    public OwnChallengeTaskBean() {
    }

    /**
     * Order read: two ints, amount, start, end, name, then the two rewards. The name comes before
     * the rewards here, unlike the declaration order, and must stay in step with writeToParcel.
     */
    protected OwnChallengeTaskBean(Parcel in) {
        taskDateType = in.readInt();
        taskType = in.readInt();
        amount = in.readFloat();
        startTime = in.readString();
        endTime = in.readString();
        name = in.readString();
        rewardGold = in.readFloat();
        rewardBonus = in.readFloat();
    }

    /**
     * Used by Parcel methods such as createTypedArrayList in OwnChallengeTaskInfo to rebuild each
     * task.
     */
    public static final Creator<OwnChallengeTaskBean> CREATOR = new Creator<OwnChallengeTaskBean>() {
        @Override
        public OwnChallengeTaskBean createFromParcel(Parcel in) {
            return new OwnChallengeTaskBean(in);
        }

        @Override
        public OwnChallengeTaskBean[] newArray(int size) {
            return new OwnChallengeTaskBean[size];
        }
    };

    public int getTaskDateType() {
        return taskDateType;
    }

    public void setTaskDateType(int taskDateType) {
        this.taskDateType = taskDateType;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public float getAmount() {
        return amount;
    }

    public void setAmount(float amount) {
        this.amount = amount;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public float getRewardGold() {
        return rewardGold;
    }

    public void setRewardGold(float rewardGold) {
        this.rewardGold = rewardGold;
    }

    public float getRewardBonus() {
        return rewardBonus;
    }

    public void setRewardBonus(float rewardBonus) {
        this.rewardBonus = rewardBonus;
    }

    /**
     * There are no file descriptors among the fields.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this sequence must be made in the Parcel constructor too, or later fields
        // read garbage.
        dest.writeInt(taskDateType);
        dest.writeInt(taskType);
        dest.writeFloat(amount);
        dest.writeString(startTime);
        dest.writeString(endTime);
        dest.writeString(name);
        dest.writeFloat(rewardGold);
        dest.writeFloat(rewardBonus);
    }
}
