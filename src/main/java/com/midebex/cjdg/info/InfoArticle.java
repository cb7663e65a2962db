/*
 * Article entry that extends DownLoadInfo and implements BeanJpush. It carries a title, pictures,
 * intro, author, content, browse, praise, comment, favourite and share counts, and flag fields for
 * video, top placement, sharing, downloading and comments, plus material, video and share urls.
 * Every field is a plain value with no logic. Most have getter and setter pairs, but coverPic,
 * cont, avgStren and iosMaterialUrl have only setters in this class.
 */
package com.midebex.cjdg.info;

import com.midebex.cjdg.jpush.BeanJpush;

public class InfoArticle extends DownLoadInfo implements BeanJpush {
    private String title;
    private String pic;
    private String articleId;
    /**
     * read starts false and is reached through isRead and setRead; it changes only when set.
     */
    private boolean read;
    private int contentType;
    private String intro;
    private int isPraise;
    /**
     * pubTime is a raw long, and formatCreateTime further down is separate text. Setting one never
     * changes the other.
     */
    private long pubTime;
    private int browsNum;
    /**
     * isVideo and downFlag are Strings rather than booleans, so checks on them compare text.
     */
    private String isVideo;
    private int homeTopFlag;
    /**
     * pic, coverPic and picList are three separate picture fields. Reading pic never returns
     * coverPic, and coverPic has no getter here.
     */
    private String coverPic;
    private int imgType;
    /**
     * picList is a single String, not a list, and this class does not fix its inner format.
     */
    private String picList;
    private boolean isshowTime;
    private String author;
    private String cont;
    private int praiseNum;
    private int comments;
    /**
     * avgStren is a double that stays 0.0 until set, and it cannot be read back through this
     * class.
     */
    private double avgStren;
    /**
     * topNum is kept as text, unlike the int counts around it, so it must be parsed before any
     * arithmetic.
     */
    private String topNum;
    private String materialId;
    private String formatCreateTime;
    private String materialUrl;
    /**
     * videoUrl is stored independently of isVideo, so one may be set without the other.
     */
    private String videoUrl;
    private int shareFlag;
    private String shareUrl;
    private int favoriteNum;
    private int shareNum;
    private String downFlag;
    private int commentFlag;
    /**
     * iosMaterialUrl is separate from materialUrl, and getMaterialUrl never returns it.
     */
    private String iosMaterialUrl;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
    }

    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public int getIsPraise() {
        return isPraise;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public long getPubTime() {
        return pubTime;
    }

    public void setPubTime(long pubTime) {
        this.pubTime = pubTime;
    }

    public int getBrowsNum() {
        return browsNum;
    }

    public void setBrowsNum(int browsNum) {
        this.browsNum = browsNum;
    }

    public String getIsVideo() {
        return isVideo;
    }

    public void setIsVideo(String isVideo) {
        this.isVideo = isVideo;
    }

    public int getHomeTopFlag() {
        return homeTopFlag;
    }

    public void setHomeTopFlag(int homeTopFlag) {
        this.homeTopFlag = homeTopFlag;
    }

    public void setCoverPic(String coverPic) {
        this.coverPic = coverPic;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public String getPicList() {
        return picList;
    }

    public void setPicList(String picList) {
        this.picList = picList;
    }

    public boolean isshowTime() {
        return isshowTime;
    }

    public void setIsshowTime(boolean isshowTime) {
        this.isshowTime = isshowTime;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public int getPraiseNum() {
        return praiseNum;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setAvgStren(double avgStren) {
        this.avgStren = avgStren;
    }

    public String getTopNum() {
        return topNum;
    }

    public void setTopNum(String topNum) {
        this.topNum = topNum;
    }

    public String getMaterialId() {
        return materialId;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }

    public String getFormatCreateTime() {
        return formatCreateTime;
    }

    public void setFormatCreateTime(String formatCreateTime) {
        this.formatCreateTime = formatCreateTime;
    }

    public String getMaterialUrl() {
        return materialUrl;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(int shareFlag) {
        this.shareFlag = shareFlag;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public int getShareNum() {
        return shareNum;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public String getDownFlag() {
        return downFlag;
    }

    public void setDownFlag(String downFlag) {
        this.downFlag = downFlag;
    }

    public int getCommentFlag() {
        return commentFlag;
    }

    public void setCommentFlag(int commentFlag) {
        this.commentFlag = commentFlag;
    }

    public void setIosMaterialUrl(String iosMaterialUrl) {
        this.iosMaterialUrl = iosMaterialUrl;
    }
}
