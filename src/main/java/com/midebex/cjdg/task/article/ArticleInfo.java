/*
 * Carries one article's data as plain fields on top of what DownLoadInfo holds. Each field has a
 * getter or setter and there is no logic. Values are stored exactly as set, with no checks,
 * parsing or defaults beyond Java's zero and null.
 */
package com.midebex.cjdg.task.article;

import com.midebex.cjdg.base.DownLoadInfo;
import com.midebex.cjdg.common.MyDate;

/** An article of an article task, with its counts and the user's like/share flags. */
public class ArticleInfo extends DownLoadInfo {

	private long articleId;
	private String title;
	private String authorName;
	private String intro;
	private String pic;
	private String videoUrl;
	private String materialUrl;
	/**
	 * The comment count is kept as a String while the like and share counts are ints, so callers
	 * must parse it themselves before doing arithmetic with it.
	 */
	private String comment_num;
	private double commonStren;
	private long contentType;
	private String cont;
	/**
	 * createTime and formatCreateTime are set separately; nothing here derives the formatted text
	 * from the MyDate, so the two can disagree if only one is set.
	 */
	private MyDate createTime;
	private MyDate editTime;
	private String formatCreateTime;
	/**
	 * Each flag is stored apart from its count: setting likeFlag or shareFlag leaves likeNum or
	 * shareNum unchanged, and the other way round.
	 */
	private String likeFlag;
	private int likeNum;
	private String shareFlag;
	private int shareNum;

	public long getArticleId() {
		return articleId;
	}

	public void setArticleId(long articleId) {
		this.articleId = articleId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAuthorName() {
		return authorName;
	}

	public void setAuthorName(String authorName) {
		this.authorName = authorName;
	}

	public String getIntro() {
		return intro;
	}

	public void setIntro(String intro) {
		this.intro = intro;
	}

	public String getPic() {
		return pic;
	}

	public void setPic(String pic) {
		this.pic = pic;
	}

	public String getVideoUrl() {
		return videoUrl;
	}

	public void setVideoUrl(String videoUrl) {
		this.videoUrl = videoUrl;
	}

	public String getMaterialUrl() {
		return materialUrl;
	}

	public void setMaterialUrl(String materialUrl) {
		this.materialUrl = materialUrl;
	}

	public String getComment_num() {
		return comment_num;
	}

	public void setComment_num(String comment_num) {
		this.comment_num = comment_num;
	}

	public double getCommonStren() {
		return commonStren;
	}

	public void setCommonStren(double commonStren) {
		this.commonStren = commonStren;
	}

	public long getContentType() {
		return contentType;
	}

	public void setContentType(long contentType) {
		this.contentType = contentType;
	}

	public void setCont(String cont) {
		this.cont = cont;
	}

	public MyDate getCreateTime() {
		return createTime;
	}

	public void setCreateTime(MyDate createTime) {
		this.createTime = createTime;
	}

	public void setEditTime(MyDate editTime) {
		this.editTime = editTime;
	}

	public void setFormatCreateTime(String formatCreateTime) {
		this.formatCreateTime = formatCreateTime;
	}

	public void setLikeFlag(String likeFlag) {
		this.likeFlag = likeFlag;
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
}
