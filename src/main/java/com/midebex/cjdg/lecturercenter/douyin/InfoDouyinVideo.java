package com.midebex.cjdg.lecturercenter.douyin;

import android.content.Context;
import android.content.Intent;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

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
    private List<LectureCenterTagBean> tagList;
    private int delFlag;
    private int shareNum;

    @Bindable
    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
        notifyPropertyChanged(33);
    }

    @Bindable
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
        notifyPropertyChanged(55);
    }

    @Bindable
    public String getLectureId() {
        return lectureId;
    }

    public void setLectureId(String lectureId) {
        this.lectureId = lectureId;
        notifyPropertyChanged(51);
    }

    @Bindable
    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
        notifyPropertyChanged(66);
    }

    @Bindable
    public String getLecturerName() {
        return lecturerName;
    }

    public void setLecturerName(String lecturerName) {
        this.lecturerName = lecturerName;
        notifyPropertyChanged(69);
    }

    @Bindable
    public String getContentTitle() {
        return contentTitle;
    }

    public void setContentTitle(String contentTitle) {
        this.contentTitle = contentTitle;
        notifyPropertyChanged(85);
    }

    @Bindable
    public String getScreenShot() {
        return screenShot;
    }

    public void setScreenShot(String screenShot) {
        this.screenShot = screenShot;
        notifyPropertyChanged(72);
    }

    @Bindable
    public int getIsShare() {
        return isShare;
    }

    public void setIsShare(int isShare) {
        this.isShare = isShare;
        notifyPropertyChanged(91);
    }

    @Bindable
    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
        notifyPropertyChanged(93);
    }

    @Bindable
    public List<LectureCenterTagBean> getTagList() {
        return tagList;
    }

    public void setTagList(List<LectureCenterTagBean> tagList) {
        this.tagList = tagList;
        notifyPropertyChanged(113);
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
        notifyPropertyChanged(62);
    }

    public void setLikenum(int likenum) {
        this.likenum = likenum;
        notifyPropertyChanged(3);
    }

    @Bindable
    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
        notifyPropertyChanged(27);
    }

    @Bindable
    public int getIsfans() {
        return isfans;
    }

    public void setIsfans(int isfans) {
        this.isfans = isfans;
        notifyPropertyChanged(39);
    }

    @Bindable
    public int getCommnetnum() {
        return commnetnum;
    }

    public void setCommnetnum(int commnetnum) {
        this.commnetnum = commnetnum;
        notifyPropertyChanged(80);
    }

    @Bindable
    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
        notifyPropertyChanged(103);
    }

    @Bindable
    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
        notifyPropertyChanged(101);
    }

    @Bindable
    public String getIcon() {
        return icon;
    }


    public void setIcon(String icon) {
        this.icon = icon;
        notifyPropertyChanged(30);
    }

    @Bindable
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
        notifyPropertyChanged(102);
    }

    @Bindable
    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
        notifyPropertyChanged(50);
    }
    /**
     * Only delFlag == 1 counts as deleted and shows a toast; any other value, including 0 or
     * negative, opens the detail pager with "from" = 1. No FLAG_ACTIVITY_NEW_TASK is added, so
     * mcontext should be an Activity.
     */
    public static void goToDouyinDetails(String targetId, Context mcontext, int delFlag){
        if (1!=delFlag) {
            Intent intent = new Intent(mcontext, ActivityDouyinPager2.class);
            intent.putExtra("from", 1);
            intent.putExtra("targetId", targetId);
            mcontext.startActivity(intent);
        }else{
            ToastUtil.toast(mcontext, "该作品已被作者删除");
        }
    }
}
