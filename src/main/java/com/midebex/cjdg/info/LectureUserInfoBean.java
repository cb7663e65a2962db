/*
 * Holds one lecturer's profile as a data-binding observable. Every setter stores its value and
 * then calls notifyPropertyChanged with the BR id that matches its @Bindable getter, so bound
 * views re-read that one property. Counts such as ratings, rewards, fans, likes and courses are
 * kept as Strings exactly as received and are never parsed. setFocusText and focusColor compute
 * the follow label and its color from fansFlag alone. They are plain methods, not bindable
 * properties.
 */
package com.midebex.cjdg.info;

import android.graphics.Color;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.midebex.cjdg.BR;

import java.io.Serializable;
import java.util.List;

public class LectureUserInfoBean extends BaseObservable implements Serializable {
    private String evaluateNum;//评分
    private String rewardNum;//打赏数量
    private String  headPic;
    private String  lecturerId;
    private String  lecturerName;
    private String  lecturerUserId;
    private String  tel;
    private String courseNum;
    private String fansNum;//粉丝数
    /**
     * A primitive int, so it reads 0 until setEffectiveFlag is called.
     */
    private int effectiveFlag;
    private String likeNum;//讲师被喜欢数量
    private String focusNum;//讲师关注数量
    /**
     * A primitive int, so it starts at 0, the plain follow state in setFocusText, until a value is
     * set.
     */
    private int fansFlag;//我与讲师的关注关系
    private String  honorDes;//讲师的荣誉
    private String level;//等级
    //亮点原因
    private String aggregativeIndc;
    //工号
    private String cjdgNickName;
    //介绍
    private String lecturerDes;
    /**
     * Stored by reference as passed, so changing the list's contents later sends no change
     * notification; only a call to setSkillList does.
     */
    private List<LectureSkillBean> skillList;//专业技能标签


    @Bindable
    public String getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(String evaluateNum) {
        this.evaluateNum = evaluateNum;
        // The notify call comes after the assignment, so listeners that re-read getEvaluateNum see
        // the new value. The BR id is generated from the @Bindable getter name, so renaming one
        // means renaming the other.
        notifyPropertyChanged(BR.evaluateNum);
    }

    @Bindable
    public String getRewardNum() {
        return rewardNum;
    }

    public void setRewardNum(String rewardNum) {
        this.rewardNum = rewardNum;
        notifyPropertyChanged(BR.rewardNum);
    }

    @Bindable
    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
        notifyPropertyChanged(BR.headPic);
    }
    @Bindable
    public String getLecturerId() {
        return lecturerId;
    }

    public void setLecturerId(String lecturerId) {
        this.lecturerId = lecturerId;
        notifyPropertyChanged(BR.lecturerId);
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
    public String getLecturerUserId() {
        return lecturerUserId;
    }

    public void setLecturerUserId(String lecturerUserId) {
        this.lecturerUserId = lecturerUserId;
        notifyPropertyChanged(BR.lecturerUserId);
    }

    @Bindable
    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
        notifyPropertyChanged(BR.tel);
    }

    @Bindable
    public String getCourseNum() {
        return courseNum;
    }

    public void setCourseNum(String courseNum) {
        this.courseNum = courseNum;
        notifyPropertyChanged(BR.courseNum);
    }
    @Bindable
    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
        notifyPropertyChanged(BR.fansNum);
    }

    @Bindable
    public int getEffectiveFlag() {
        return effectiveFlag;
    }

    public void setEffectiveFlag(int effectiveFlag) {
        this.effectiveFlag = effectiveFlag;
        notifyPropertyChanged(BR.effectiveFlag);
    }

    @Bindable
    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
        notifyPropertyChanged(BR.likeNum);
    }

    @Bindable
    public String getFocusNum() {
        return focusNum;
    }

    public void setFocusNum(String focusNum) {
        this.focusNum = focusNum;
        notifyPropertyChanged(BR.focusNum);
    }

    @Bindable
    public int getFansFlag() {
        return fansFlag;
    }

    public void setFansFlag(int fansFlag) {
        this.fansFlag = fansFlag;
        // Changing fansFlag also changes what setFocusText and focusColor return, yet only
        // BR.fansFlag is notified here.
        notifyPropertyChanged(BR.fansFlag);
    }

    @Bindable
    public String getHonorDes() {
        return honorDes;
    }

    public void setHonorDes(String honorDes) {
        this.honorDes = honorDes;
        notifyPropertyChanged(BR.honorDes);
    }

    @Bindable
    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
        notifyPropertyChanged(BR.level);
    }

    @Bindable
    public List<LectureSkillBean> getSkillList() {
        return skillList;
    }

    public void setSkillList(List<LectureSkillBean> skillList) {
        this.skillList = skillList;
        // Replacing the list notifies once, for the whole list; there is no notice for each item.
        notifyPropertyChanged(BR.skillList);
    }

    @Bindable
    public String getAggregativeIndc() {
        return aggregativeIndc;
    }

    public void setAggregativeIndc(String aggregativeIndc) {
        this.aggregativeIndc = aggregativeIndc;
        notifyPropertyChanged(BR.aggregativeIndc);
    }

    @Bindable
    public String getCjdgNickName() {
        return cjdgNickName;
    }

    public void setCjdgNickName(String cjdgNickName) {
        this.cjdgNickName = cjdgNickName;
        notifyPropertyChanged(BR.cjdgNickName);
    }

    @Bindable
    public String getLecturerDes() {
        return lecturerDes;
    }

    public void setLecturerDes(String lecturerDes) {
        this.lecturerDes = lecturerDes;
        notifyPropertyChanged(BR.lecturerDes);
    }

    //取值关注
    public String setFocusText() {
        // Despite its name this returns a label and sets nothing. A value of 0 gives "关注"
        // (follow), 1 gives "已关注" (followed) and 2 gives "互相关注" (mutual). Any other value, for
        // example 3 or -1, falls through to "回关" (follow back).
        if (fansFlag == 0)
            return "关注";
        else if (fansFlag == 1)
            return "已关注";
        else if (fansFlag == 2)
            return "互相关注";
        else
            return "回关";
    }

    //关注文字颜色
    public int focusColor() {
        // Values 1 and 2 share #3A3A44. Value 0 and every other value, including 3, get #0181ff,
        // so the two states that still invite an action share a color. Color.parseColor runs on
        // each call.
        if (fansFlag == 0)
            return Color.parseColor("#0181ff");
        else if (fansFlag == 1)
            return Color.parseColor("#3A3A44");
        else if (fansFlag == 2)
            return Color.parseColor("#3A3A44");
        else
            return Color.parseColor("#0181ff");
    }
}
