/*
 * Describes one item of a video feed. It has text fields for counts, ids, titles and the author, a
 * nested sysVideo, and a tag list. It also keeps three booleans for per-item view state. Because
 * those booleans start as false, true and true, a new item begins with info hidden, progress shown
 * and first load pending.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class NewVideoDataBean implements Serializable {


    /**
     * Counts are Strings as received, so callers must parse them before doing arithmetic, and null
     * means the count is absent rather than zero.
     */
    private String clickNum;
    private String commentNum;
    private String createUser;
    private String hotTitle;
    private String isShare;
    private String likeNum;
    private String materialId;
    private String nickName;
    /**
     * A nested object that is null until set, so callers must check it before reading video
     * details.
     */
    private NewVideoBean sysVideo;
    private String hotId;
    private String hotDes;
    private String userName;
    private String headPic;
    private boolean isInfoOpen;//是否显示info，初始为false
    private boolean isShowVideoPro = true;//视频进度
    /**
     * Stays true until setFirstLoad(false) is called; nothing in this class flips it on its own.
     */
    private boolean isFirstLoad = true;//第一次进入加载网络
    private String videoCover; //视频封面
    /**
     * Kept as a String, so callers compare it with "0" or "1" using equals, not ==.
     */
    private String userLike;//是否喜欢：0未喜欢，1已喜欢
    /**
     * A primitive int, so an item whose value is never set reads 0.
     */
    private int topFlag;  //是否置顶（0未置顶，1已置顶）

    public int getTopFlag() {
        return topFlag;
    }

    public void setTopFlag(int topFlag) {
        this.topFlag = topFlag;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    /**
     * Following the JavaBeans boolean convention, the accessors isFirstLoad and setFirstLoad drop
     * the is prefix from the field name isFirstLoad.
     */
    public void setFirstLoad(boolean firstLoad) {
        isFirstLoad = firstLoad;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public void setVideoCover(String videoCover) {
        this.videoCover = videoCover;
    }

    public boolean isShowVideoPro() {
        return isShowVideoPro;
    }

    public void setShowVideoPro(boolean showVideoPro) {
        isShowVideoPro = showVideoPro;
    }

    public String getHotId() {
        return hotId;
    }

    public void setHotId(String hotId) {
        this.hotId = hotId;
    }

    public String getUserLike() {
        return userLike;
    }

    public void setUserLike(String userLike) {
        this.userLike = userLike;
    }

    public String getHotDes() {
        return hotDes;
    }

    public void setHotDes(String hotDes) {
        this.hotDes = hotDes;
    }

    public boolean isInfoOpen() {
        return isInfoOpen;
    }

    public void setInfoOpen(boolean infoOpen) {
        isInfoOpen = infoOpen;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getClickNum() {
        return clickNum;
    }

    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getHotTitle() {
        return hotTitle;
    }

    public void setHotTitle(String hotTitle) {
        this.hotTitle = hotTitle;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(String likeNum) {
        this.likeNum = likeNum;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public NewVideoBean getSysVideo() {
        return sysVideo;
    }

    public void setSysVideo(NewVideoBean sysVideo) {
        this.sysVideo = sysVideo;
    }

    public List<NewVideoTagBean> getTags() {
        return tags;
    }

    public void setTags(List<NewVideoTagBean> tags) {
        this.tags = tags;
    }

    /**
     * Declared after its accessors, this list is stored by reference and stays null until setTags
     * is called.
     */
    private List<NewVideoTagBean> tags;

}
