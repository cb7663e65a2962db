package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable forum post. It covers the author (nickName, name, showName, headPic, createUser),
 * the creation time, counts, the description, pictures, a video, favour and reply lists, share
 * data, a linked product and topic lists. Pictures come in two forms, a String array and a list of
 * LablesImgInfo. getImage_arr reconciles them by building url strings from the list whenever no
 * array has been set. toplist has only a getter and topicList only a setter; they are two separate
 * fields, so writing topicList never changes what getToplist returns.
 */
public class FourmInfo implements Serializable {
    private String nickName;
    private String name;
    private String headPic;
    private long createDate;
    private int num;
    private int activityFavour;
    private String activityDescription;
    /**
     * Once set, image_arr takes precedence even when it is an empty array, and getImage_arr then
     * ignores image_list.
     */
    private String[] image_arr;
    /**
     * image_list is the fallback source for getImage_arr; each element's getUrl() value becomes
     * one url.
     */
    private List<LablesImgInfo> image_list;
    private String createUser;
    /**
     * toplist is separate from topicList below. setTopicList writes only topicList, so getToplist
     * keeps returning whatever toplist already holds.
     */
    private List<ForumTopicResponseBean> toplist;
    private int favourId;
    private List<FavortItem> favortItemList;
    private String activityId;
    private List<CommentItem> bbsTopicReply;
    private String materialUrl;
    private String showName;
    private String video;
    private ForumShareBean shareBean;
    private QaProductBean goodsInfo;
    private String img;
    private List<ForumTopicResponseBean> topicList;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getActivityFavour() {
        return activityFavour;
    }

    public void setActivityFavour(int activityFavour) {
        this.activityFavour = activityFavour;
    }

    public String getActivityDescription() {
        return activityDescription;
    }

    public void setActivityDescription(String activityDescription) {
        this.activityDescription = activityDescription;
    }

    /** The post's picture urls: the server's list (image_list) unless set as an array. */
    public String[] getImage_arr() {
        // The array is built only when no explicit array exists. If image_arr and image_list are
        // both null, the method returns null.
        if (image_arr == null && image_list != null) {
            // For example, a list of two items gives a new two-element array with their getUrl()
            // values in list order. An empty list gives an empty array.
            String[] urls = new String[image_list.size()];
            // getUrl() is called on each element directly, so every element of image_list must be
            // non-null.
            for (int i = 0; i < urls.length; i++) urls[i] = image_list.get(i).getUrl();
            // The built array is not stored back into image_arr. Each call therefore makes a fresh
            // array, and later changes to image_list appear on the next call.
            return urls;
        }
        return image_arr;
    }

    /**
     * Setting null here makes getImage_arr fall back to building urls from image_list again.
     */
    public void setImage_arr(String[] image_arr) {
        this.image_arr = image_arr;
    }

    public List<LablesImgInfo> getImage_list() {
        return image_list;
    }

    /**
     * Replacing the list changes what getImage_arr returns only while image_arr is null.
     */
    public void setImage_list(List<LablesImgInfo> image_list) {
        this.image_list = image_list;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public List<ForumTopicResponseBean> getToplist() {
        return toplist;
    }

    public int getFavourId() {
        return favourId;
    }

    public void setFavourId(int favourId) {
        this.favourId = favourId;
    }

    public List<FavortItem> getFavortItemList() {
        return favortItemList;
    }

    public void setFavortItemList(List<FavortItem> favortItemList) {
        this.favortItemList = favortItemList;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public List<CommentItem> getBbsTopicReply() {
        return bbsTopicReply;
    }

    public void setBbsTopicReply(List<CommentItem> bbsTopicReply) {
        this.bbsTopicReply = bbsTopicReply;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public String getShowName() {
        return showName;
    }

    public void setShowName(String showName) {
        this.showName = showName;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public ForumShareBean getShareBean() {
        return shareBean;
    }

    public void setShareBean(ForumShareBean shareBean) {
        this.shareBean = shareBean;
    }

    public QaProductBean getGoodsInfo() {
        return goodsInfo;
    }

    public void setGoodsInfo(QaProductBean goodsInfo) {
        this.goodsInfo = goodsInfo;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setTopicList(List<ForumTopicResponseBean> topicList) {
        this.topicList = topicList;
    }
}
