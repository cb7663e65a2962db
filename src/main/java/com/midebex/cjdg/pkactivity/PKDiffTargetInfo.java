/*
 * Parcelable holder that pairs a play name with a list of CreateDefaultTermInfo entries, so both
 * can be passed in an Intent or Bundle. Writing stores the name first and then the typed list, and
 * the Parcel constructor reads them back in that same order.
 */
package com.midebex.cjdg.pkactivity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PKDiffTargetInfo implements Parcelable {


    private String pkPlayName;

    private List<CreateDefaultTermInfo> list;

    public PKDiffTargetInfo() {
    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them. If the order changes on one
     * side only, the rebuilt object is corrupted.
     */
    protected PKDiffTargetInfo(Parcel in) {
        pkPlayName = in.readString();
        list = in.createTypedArrayList(CreateDefaultTermInfo.CREATOR);
    }

    public static final Creator<PKDiffTargetInfo> CREATOR = new Creator<PKDiffTargetInfo>() {
        @Override
        public PKDiffTargetInfo createFromParcel(Parcel in) {
            return new PKDiffTargetInfo(in);
        }

        @Override
        public PKDiffTargetInfo[] newArray(int size) {
            return new PKDiffTargetInfo[size];
        }
    };

    public String getPkPlayName() {
        return pkPlayName;
    }

    public void setPkPlayName(String pkPlayName) {
        this.pkPlayName = pkPlayName;
    }

    public List<CreateDefaultTermInfo> getList() {
        return list;
    }

    public void setList(List<CreateDefaultTermInfo> list) {
        this.list = list;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pkPlayName);
        // writeTypedList also records a null list, which createTypedArrayList then turns back into
        // null.
        dest.writeTypedList(list);
    }
}
