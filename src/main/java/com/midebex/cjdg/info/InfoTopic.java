/*
 * Holds one topic or reply entry with its author details, content fields and a page of nested
 * replies, as a mutable bean with plain getters and setters. Callers fill it through the setters
 * and read it back through the getters. No method checks or derives a value, so each getter
 * returns exactly what the matching setter last stored, or the field's default. Serializing an
 * instance also writes the reply list and the MyDate value it holds.
 */
package com.midebex.cjdg.info;

import com.midebex.cjdg.common.MyDate;
import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java computes one from the class's shape. Adding, removing
 * or retyping a field therefore changes it, and instances serialized before the change fail to
 * deserialize.
 */
public class InfoTopic implements Serializable {
    private String isOrFavour;
    private String replyId;
    /**
     * floor and replyFavourNum are Strings, not numbers. Any arithmetic or sorting on them needs
     * parsing by the caller, which must also handle null or non-numeric text.
     */
    private String floor;
    private String replyFavourNum;
    private boolean loadMore;
    /**
     * Null until setReplayList is called. The getter hands back the same list object the setter
     * received, so a change made through any reference is seen by every holder of this topic.
     */
    private List<InfoReplay> replayList;
    /**
     * seconedPage and totleCount read 0 when never set, and a caller cannot tell that apart from a
     * real zero.
     */
    private int seconedPage;
    private int totleCount;
    private String author;
    private int delFlag;
    private String authorHeadPic;
    private int subReplyCnt;
    private String showName;
    private String authorName;
    /**
     * replyTime is a raw long, while lastReplayTime is a MyDate object. They are stored separately
     * and nothing here keeps them in step.
     */
    private long replyTime;
    private String cont;
    private String img;
    private String voice;
    private long actId;
    private boolean hasClick;
    /**
     * nickName can only be set here; no getter in this class reads it back.
     */
    private String nickName;
    /**
     * Serializing this topic also serializes this MyDate value and every element of replayList. If
     * any of them is not serializable, writeObject throws NotSerializableException.
     */
    private MyDate lastReplayTime;
    private long downProgress;

    public String getIsOrFavour() {
        return isOrFavour;
    }

    public void setIsOrFavour(String isOrFavour) {
        this.isOrFavour = isOrFavour;
    }

    public String getReplyId() {
        return replyId;
    }

    public void setReplyId(String replyId) {
        this.replyId = replyId;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getReplyFavourNum() {
        return replyFavourNum;
    }

    public void setReplyFavourNum(String replyFavourNum) {
        this.replyFavourNum = replyFavourNum;
    }

    public boolean isLoadMore() {
        return loadMore;
    }

    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    public List<InfoReplay> getReplayList() {
        return replayList;
    }

    public void setReplayList(List<InfoReplay> replayList) {
        this.replayList = replayList;
    }

    public int getSeconedPage() {
        return seconedPage;
    }

    public void setSeconedPage(int seconedPage) {
        this.seconedPage = seconedPage;
    }

    public int getTotleCount() {
        return totleCount;
    }

    public void setTotleCount(int totleCount) {
        this.totleCount = totleCount;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }

    public String getAuthorHeadPic() {
        return authorHeadPic;
    }

    public void setAuthorHeadPic(String authorHeadPic) {
        this.authorHeadPic = authorHeadPic;
    }

    public int getSubReplyCnt() {
        return subReplyCnt;
    }

    public void setSubReplyCnt(int subReplyCnt) {
        this.subReplyCnt = subReplyCnt;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public long getReplyTime() {
        return replyTime;
    }

    public void setReplyTime(long replyTime) {
        this.replyTime = replyTime;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public long getActId() {
        return actId;
    }

    public void setActId(long actId) {
        this.actId = actId;
    }

    public boolean isHasClick() {
        return hasClick;
    }

    public void setHasClick(boolean hasClick) {
        this.hasClick = hasClick;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public MyDate getLastReplayTime() {
        return lastReplayTime;
    }

    public void setLastReplayTime(MyDate lastReplayTime) {
        this.lastReplayTime = lastReplayTime;
    }

    public long getDownProgress() {
        return downProgress;
    }

    public void setDownProgress(long downProgress) {
        this.downProgress = downProgress;
    }
}
