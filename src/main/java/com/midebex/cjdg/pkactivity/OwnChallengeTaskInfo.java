/*
 * A parcelable wrapper around a list of challenge tasks. The whole list is written with
 * writeTypedList and rebuilt with createTypedArrayList, using each task's own CREATOR.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class OwnChallengeTaskInfo implements Parcelable{
    private ArrayList<OwnChallengeTaskBean> pkTaskList;

    public OwnChallengeTaskInfo() {
    }

    protected OwnChallengeTaskInfo(Parcel in) {
        // Gives null when a null list was written, and otherwise a new ArrayList of tasks.
        pkTaskList = in.createTypedArrayList(OwnChallengeTaskBean.CREATOR);
    }

    public static final Creator<OwnChallengeTaskInfo> CREATOR = new Creator<OwnChallengeTaskInfo>() {
        @Override
        public OwnChallengeTaskInfo createFromParcel(Parcel in) {
            return new OwnChallengeTaskInfo(in);
        }

        @Override
        public OwnChallengeTaskInfo[] newArray(int size) {
            return new OwnChallengeTaskInfo[size];
        }
    };

    /**
     * Returns the stored list itself, so changes by the caller change this object.
     */
    public List<OwnChallengeTaskBean> getPkTaskList() {
        return pkTaskList;
    }

    public void setPkTaskList(ArrayList<OwnChallengeTaskBean> pkTaskList) {
        this.pkTaskList = pkTaskList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a length of -1, which reads back as null.
        dest.writeTypedList(pkTaskList);
    }
}
