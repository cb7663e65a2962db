/*
 * Serializable data-binding model for one short-video entry, so a list of entries can travel in an
 * Intent extra, as ActivityDouyinPagerSearch reads from "videoLists". Each @Bindable getter pairs
 * with a setter that stores the value and then calls notifyPropertyChanged with a generated BR id,
 * so bound layouts refresh after any setter call. The numeric flags and counters are plain ints
 * with no range checks. The static goToDouyinDetails works only from its arguments and reads no
 * instance state, so callers pass the delete flag and target id themselves.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.midebex.cjdg.BR;
import com.midebex.cjdg.info.LectureCenterTagBean;
import com.midebex.cjdg.util.ToastUtil;

import java.io.Serializable;
import java.util.List;

public class InfoDouyinVideo extends BaseObservable implements Serializable {
    private int isLike;
    private int likenum;
    private int isfans;

    private long createTime;
    private int commnetnum;
    private int rewardNum;
    private String description;
    /**
     * Stored as given; no validation, trimming or null check happens in this class, and the same
     * holds for every other String field.
     */
    private String video;
    private String contentId;
    private String icon;
    private int isShare;
    private String contentTitle;
    private String lecturerName;
    private String lectureId;
    private String userId;

    private String screenShot;
    private String shareUrl;
    /**
     * The setter keeps the caller's list reference, so later changes to that list show up here
     * without a property-change notification.
     */
    private List<LectureCenterTagBean> tagList;
    /**
     * Callers pass this value to goToDouyinDetails, where 1 blocks opening the detail pager and
     * any other value allows it.
     */
    private int delFlag;
    private int shareNum;

    @Bindable
    public int getDelFlag() {
        return delFlag;
    }

    /**
     * Notifying BR.delFlag lets bound views that depend on this flag redraw as soon as the value
     * changes.
     */
    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
        notifyPropertyChanged(BR.delFlag);
    }

    @Bindable
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
        notifyPropertyChanged(BR.createTime);
    }

    @Bindable
    public String getLectureId() {
        return lectureId;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId;
        notifyPropertyChanged(BR.lectureId);
    }

    @Bindable
    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
        notifyPropertyChanged(BR.shareNum);
    }

    @Bindable
    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
        notifyPropertyChanged(BR.lecturerName);
    }

    @Bindable
    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        notifyPropertyChanged(BR.contentTitle);
    }

    @Bindable
    public String getScreenShot() {
        return screenShot;
    }

    public void setScreenShot(String screenShot) {
        this.screenShot = screenShot;
        notifyPropertyChanged(BR.screenShot);
    }

    @Bindable
    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
        notifyPropertyChanged(BR.isShare);
    }

    @Bindable
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        notifyPropertyChanged(BR.shareUrl);
    }

    @Bindable
    public List<LectureCenterTagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<LectureCenterTagBean> tagList) {
        this.tagList = tagList;
        notifyPropertyChanged(BR.tagList);
    }

    @Bindable
    public int getLikenum() {
        return likenum;
    }

    @Bindable
    public int getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
        notifyPropertyChanged(BR.rewardNum);
    }

    public void setLikenum(int likenum) {
        this.likenum = likenum;
        notifyPropertyChanged(BR.likeNum);
    }

    @Bindable
    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
        notifyPropertyChanged(BR.isLike);
    }

    @Bindable
    public int getIsfans() {
        return isfans;
    }

    public void setIsfans(int isfans) {
        this.isfans = isfans;
        notifyPropertyChanged(BR.isfans);
    }

    @Bindable
    public int getCommnetnum() {
        return commnetnum;
    }

    public void setCommnetnum(int commnetnum) {
        this.commnetnum = commnetnum;
        notifyPropertyChanged(BR.commnetnum);
    }

    @Bindable
    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
        notifyPropertyChanged(BR.video);
    }

    @Bindable
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
        notifyPropertyChanged(BR.contentId);
    }

    @Bindable
    public String getIcon() {
        return icon;
    }


    public void setIcon(String icon) {
        this.icon = icon;
        notifyPropertyChanged(BR.icon);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(BR.description);
    }

    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        notifyPropertyChanged(BR.userId);
    }
    /**
     * Opens ActivityDouyinPager2 for the given target id with "from" set to 1 unless delFlag
     * equals 1. For example, delFlag 0 or 2 starts the pager, while delFlag 1 shows a toast saying
     * the work was deleted by its author and starts nothing.
     */
    public static void goToDouyinDetails(String targetId, Context mcontext, int delFlag){
        if (1!=delFlag) {
            Intent intent = new Intent(mcontext, ActivityDouyinPager2.class);
            // The pager receives both extras: "from" fixed at 1 and the caller's targetId.
            intent.putExtra("from", 1);
            intent.putExtra("targetId", targetId);
            mcontext.startActivity(intent);
        }else{
            ToastUtil.toast(mcontext, "该作品已被作者删除");
        }
    }
}
