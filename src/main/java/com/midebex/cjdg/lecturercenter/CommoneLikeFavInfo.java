/*
 * Holds four counters (comments, likes, favourites and shares) and makes them Parcelable so they
 * can travel in an Intent or Bundle. The parcel constructor reads the ints in exactly the order
 * writeToParcel writes them, and CREATOR uses that constructor to rebuild instances.
 */
package com.midebex.cjdg.lecturercenter;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 修改讲师动态操作后的评论、点赞、收藏的属性包
 */
public class CommoneLikeFavInfo implements Parcelable{
    private int commoneNum;
    private int likeNum;
    private int favorNum;
    private int shareNum;


    public CommoneLikeFavInfo() {
        super();
    }

    /**
     * The reading order must match writeToParcel: comment, like, favourite, share; reordering
     * either side swaps the values.
     */
    protected CommoneLikeFavInfo(Parcel in) {
        commoneNum=in.readInt();
        likeNum=in.readInt();
        favorNum=in.readInt();
        shareNum=in.readInt();
    }

    public int getCommoneNum() {
        return commoneNum;
    }

    public void setCommoneNum(int commoneNum) {
        this.commoneNum = commoneNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public int getFavorNum() {
        return favorNum;
    }

    public void setFavorNum(int favorNum) {
        this.favorNum = favorNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    /**
     * Returns 0 because the object holds only ints and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(commoneNum);
        dest.writeInt(likeNum);
        dest.writeInt(favorNum);
        dest.writeInt(shareNum);
    }

    /**
     * Static CREATOR field that the Parcelable mechanism looks up to unmarshal this class.
     */
    public static final Creator<CommoneLikeFavInfo> CREATOR=new Creator<CommoneLikeFavInfo>() {
        @Override
        public CommoneLikeFavInfo createFromParcel(Parcel in) {
            return new CommoneLikeFavInfo(in);
        }

        @Override
        public CommoneLikeFavInfo[] newArray(int size) {
            return new CommoneLikeFavInfo[size];
        }
    };
}
