/*
 * Holds one task article on top of DownLoadInfo: title, picture, id, author, content, a creation
 * time kept as a string, comment count text, content type, download and share flags, video and
 * material URLs, a material id, and like, share and praise counts. Title, picture, id, author,
 * content, creation time and comment count have getters; the rest have only setters.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class TaskArticleInfo extends DownLoadInfo implements Serializable {
    private String title;
    private String pic;
    private String articleId;
    private String authorName;
    private String cont;
    /**
     * Stored as text, so no time parsing or time zone handling happens here.
     */
    private String createTime;
    private int likeNum;
    private String shareFlag;
    private int shareNum;
    private String videoUrl;
    private String intro;
    /**
     * comment_num is a string while the other counts are ints, so it is never parsed or checked as
     * a number.
     */
    private String comment_num;
    /**
     * commonStren is a double and contentType a long, and both stay 0 until their setters run.
     */
    private double commonStren;
    private long contentType;
    private String downFlag;
    private String materialUrl;
    /**
     * isPraise is an int, so this class gives no fixed meaning to its values, and praiseNum
     * defaults to 0.
     */
    private int isPraise;
    private int praiseNum;
    private String materialId;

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

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getCont() {
        return cont;
    }

    public void setCont(String cont) {
        this.cont = cont;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public void setShareFlag(String shareFlag) {
        this.shareFlag = shareFlag;
    }

    public void setShareNum(int shareNum) {
        this.shareNum = shareNum;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public void setCommonStren(double commonStren) {
        this.commonStren = commonStren;
    }

    public void setContentType(long contentType) {
        this.contentType = contentType;
    }

    public void setDownFlag(String downFlag) {
        this.downFlag = downFlag;
    }

    public void setMaterialUrl(String materialUrl) {
        this.materialUrl = materialUrl;
    }

    public void setIsPraise(int isPraise) {
        this.isPraise = isPraise;
    }

    public void setPraiseNum(int praiseNum) {
        this.praiseNum = praiseNum;
    }

    public void setMaterialId(String materialId) {
        this.materialId = materialId;
    }
}
