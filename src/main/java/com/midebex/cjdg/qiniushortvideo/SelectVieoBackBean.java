/*
 * Carries the result of a video selection between Android components as a Parcelable: upload key,
 * local path, watermarked path, watermark flag, remote URL and cover image path. writeToParcel and
 * the Parcel constructor must handle the fields in the same order, because Parcel data carries no
 * field names.
 */
package com.midebex.cjdg.qiniushortvideo;

import android.os.Parcel;
import android.os.Parcelable;

public class SelectVieoBackBean implements Parcelable {
    private String videoKey;
    /**
     * 本地视频地址
     */
    private String localVideo;
    private String markVideoPath;
    private boolean addWatermark;
    private String videoUrl;
    private String picPath;

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getVideoKey() {
        return videoKey;
    }

    public void setVideoKey(String videoKey) {
        this.videoKey = videoKey;
    }

    public String getLocalVideo() {
        return localVideo;
    }

    public void setLocalVideo(String localVideo) {
        this.localVideo = localVideo;
    }

    public String getMarkVideoPath() {
        return markVideoPath;
    }

    public void setMarkVideoPath(String markVideoPath) {
        this.markVideoPath = markVideoPath;
    }

    public boolean isAddWatermark() {
        return addWatermark;
    }

    public void setAddWatermark(boolean addWatermark) {
        this.addWatermark = addWatermark;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; it delegates
     * to the protected constructor.
     */
    public static final Creator<SelectVieoBackBean> CREATOR = new Creator<SelectVieoBackBean>() {
        @Override
        public SelectVieoBackBean createFromParcel(Parcel in) {
            return new SelectVieoBackBean(in);
        }

        @Override
        public SelectVieoBackBean[] newArray(int size) {
            return new SelectVieoBackBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the contents hold no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoKey);
        dest.writeString(this.localVideo);
        dest.writeString(this.markVideoPath);
        // The boolean is stored as a byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte(this.addWatermark ? (byte) 1 : (byte) 0);
        dest.writeString(this.videoUrl);
        dest.writeString(this.picPath);
    }

    /**
     * Empty constructor for building the bean with setters before it is parceled.
     */
    public SelectVieoBackBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them, so a new field must be added
     * at the same point in both.
     */
    protected SelectVieoBackBean(Parcel in) {
        this.videoKey = in.readString();
        this.localVideo = in.readString();
        this.markVideoPath = in.readString();
        this.addWatermark = in.readByte() != 0;
        this.videoUrl = in.readString();
        this.picPath=in.readString();
    }
}
