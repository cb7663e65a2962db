/*
 * Observable, parcelable bean for a followed user: a focus flag, an avatar, a lecturer id, a user
 * id, a name, an address and an info text. Setters store a value and raise a change event with a
 * per-property id through the registry, which bound views subscribe to with
 * addOnPropertyChangedCallback. writeToParcel flattens the bean into a sequence of fields and the
 * Parcel constructor reads them back. Both must therefore keep the same field order.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.Bindable;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;

public class FouceUserBean implements Observable, Parcelable {

    private String address;
    private int focusFlag;
    private String headPic;
    private String info;
    private String lecturerId;
    private long userId;
    private String userName;

    /**
     * Reads in exactly the order writeToParcel writes (int, string, string, long, string, string);
     * swapping any two would misread every field after them.
     */
    protected FouceUserBean(Parcel in) {
        focusFlag = in.readInt();
        headPic = in.readString();
        lecturerId = in.readString();
        userId = in.readLong();
        userName = in.readString();
        address = in.readString();
    }

    /**
     * Android uses this creator to rebuild a bean from a Parcel and to allocate a typed array of
     * the requested size.
     */
    public static final Creator<FouceUserBean> CREATOR = new Creator<FouceUserBean>() {
        @Override
        public FouceUserBean createFromParcel(Parcel in) {
            return new FouceUserBean(in);
        }

        @Override
        public FouceUserBean[] newArray(int size) {
            return new FouceUserBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means the flattened bean contains no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any field added here needs a matching read at the same position in the Parcel
        // constructor.
        dest.writeInt(focusFlag);
        dest.writeString(headPic);
        dest.writeString(lecturerId);
        dest.writeLong(userId);
        dest.writeString(userName);
        dest.writeString(address);
    }

    @Bindable
    public int getFocusFlag() {
        return focusFlag;
    }

    public void setFocusFlag(int focusFlag) {
        this.focusFlag = focusFlag;
        // Fires even when the flag is unchanged; callbacks receive id 46.
        notifyChange(46);
    }

    @Bindable
    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
        notifyChange(111);
    }

    @Bindable
    public String getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
        notifyChange(67);
    }

    @Bindable
    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
        notifyChange(50);
    }
    @Bindable
    public String getUserName() {
        return userName;
    }

    public void setUserName(String name) {
        this.userName = name;
        notifyChange(109);
    }

    /**
     * Being transient keeps the registry out of Java serialization; the null checks below rebuild
     * it on demand instead of failing.
     */
    transient private PropertyChangeRegistry propertyChangeRegistry = new PropertyChangeRegistry();

    private synchronized void notifyChange(int propertyId) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.notifyChange(this, propertyId);
    }

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (propertyChangeRegistry == null) {
            propertyChangeRegistry = new PropertyChangeRegistry();
        }
        propertyChangeRegistry.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        // No registry means nothing was ever added, so this returns quietly.
        if (propertyChangeRegistry == null) {
            return;
        }
        propertyChangeRegistry.remove(callback);
    }

    @Bindable
    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
        notifyChange(45);
    }

    @Bindable
    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
        notifyChange(77);
    }

}
