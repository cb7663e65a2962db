/*
 * Describes one message section: a count, a section name, a URL and four nested objects. Android
 * Parcel writes only the count, name and URL and reads them back in the same order, so the nested
 * objects come back null after passing through a Parcel.
 */
package com.midebex.cjdg.main.deppon.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.midebex.cjdg.cruiseshop.MessageSingleInfo;

public class DepponMessageBean implements Parcelable {
    private MessageSingleInfo redirect;
    private int countNumber;
    private String sectionName;
    private String url;
    private MessageAdvise messageAdvise;
    /**
     * This field and forward, redirect and messageAdvise are left out of writeToParcel, so they
     * must be set again after unparcelling.
     */
    private DepponMessageContentUrl messageAdviseCountVo;
    private DepponMessageContent forward;

    public DepponMessageContentUrl getMessageAdviseCountVo() {
        return messageAdviseCountVo;
    }

    public void setMessageAdviseCountVo(DepponMessageContentUrl messageAdviseCountVo) {
        this.messageAdviseCountVo = messageAdviseCountVo;
    }

    public DepponMessageContent getForward() {
        return forward;
    }

    public void setForward(DepponMessageContent forward) {
        this.forward = forward;
    }

    /**
     * Used for building an instance field by field through the setters; every field starts as zero
     * or null.
     */
    public DepponMessageBean() {

    }

    /**
     * Reads int, string, string, the same order writeToParcel writes them; if one side changes,
     * the other must change too or the values shift.
     */
    protected DepponMessageBean(Parcel in) {
        countNumber = in.readInt();
        sectionName = in.readString();
        url = in.readString();
    }

    /**
     * Lets Android rebuild instances from a Parcel through the protected constructor and allocate
     * typed arrays of the given size.
     */
    public static final Creator<DepponMessageBean> CREATOR = new Creator<DepponMessageBean>() {
        @Override
        public DepponMessageBean createFromParcel(Parcel in) {
            return new DepponMessageBean(in);
        }

        @Override
        public DepponMessageBean[] newArray(int size) {
            return new DepponMessageBean[size];
        }
    };

    public MessageSingleInfo getRedirect() {
        return redirect;
    }

    public void setRedirect(MessageSingleInfo redirect) {
        this.redirect = redirect;
    }

    public int getCountNumber() {
        return countNumber;
    }

    public void setCountNumber(int countNumber) {
        this.countNumber = countNumber;
    }

    public String getSectionName() {
        return sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }


    public MessageAdvise getMessageAdvise() {
        return messageAdvise;
    }

    public void setMessageAdvise(MessageAdvise messageAdvise) {
        this.messageAdvise = messageAdvise;
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes only the three plain fields; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(countNumber);
        dest.writeString(sectionName);
        dest.writeString(url);
    }
}
