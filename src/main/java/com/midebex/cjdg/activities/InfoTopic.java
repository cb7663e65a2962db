/*
 * Holds one topic of an activity's board as filled by HttpActivities.getTopicList, along with its
 * inline sub-replies as InfoReplay objects and some list-state fields. It is Serializable, so it
 * can travel in a Bundle or Intent only if every InfoReplay in replayList is serializable too. It
 * has no logic beyond plain accessors.
 */
package com.midebex.cjdg.activities;

import com.midebex.cjdg.info.InfoReplay;
import java.io.Serializable;
import java.util.List;

/**
 * 话题 回复 实体类
 * 
 */
public class InfoTopic implements Serializable {
	/**
	 * 活动id
	 */
	private long actId;
	/**
	 * 作者
	 */
	private String author;
	/**
	 * 作者头像
	 */
	private String authorHeadPic;
	/**
	 * 作者名字
	 */
	private String authorName;
	/**
	 * 回帖内容
	 */
	private String cont;
	/**
	 * 回帖图片Url
	 */
	private String img;
	/**
	 * 楼层
	 */
	private String Floor;
	/**
	 * 发布回复的时间
	 */
	private long replyTime;
	/**
	 * 回复的id
	 */
	private String replyId;
	/**
	 * 回复总数
	 */
	private int subReplyCnt;
	/**
	 * 评论总数
	 */
	private int totleCount;

	/**
	 * 当前加载第二评论的第几页
	 */
	private int seconedPage;

	/**
	 * 删除标识
	 */
	private int delFlag;

	/**
	 * delFlag keeps the raw int from the server's delFlag key; no value is interpreted here.
	 */
	public int getDelFlag() {
		return delFlag;
	}

	public void setDelFlag(int delFlag) {
		this.delFlag = delFlag;
	}

	/**
	 * getTopicList sets this to 0 for every newly parsed topic, so it starts from zero on each
	 * fresh load.
	 */
	public int getSeconedPage() {
		return seconedPage;
	}

	public void setSeconedPage(int seconedPage) {
		this.seconedPage = seconedPage;
	}

	/**
	 * 当前回复的次楼信息集合
	 */
	private List<InfoReplay> replayList;

	/**
	 * Holds the outer totalCount of the page response, so it is the same for all topics from one
	 * getTopicList call.
	 */
	public int getTotleCount() {
		return totleCount;
	}

	public void setTotleCount(int totleCount) {
		this.totleCount = totleCount;
	}

	/**
	 * 是否加载更多
	 */
	private boolean isLoadMore;

	public int getSubReplyCnt() {
		return subReplyCnt;
	}

	public void setSubReplyCnt(int subReplyCnt) {
		this.subReplyCnt = subReplyCnt;
	}

	public boolean isLoadMore() {
		return isLoadMore;
	}

	public void setLoadMore(boolean isLoadMore) {
		this.isLoadMore = isLoadMore;
	}

	public long getReplyTime() {
		return replyTime;
	}

	public void setReplyTime(long replyTime) {
		this.replyTime = replyTime;
	}

	public String getReplyId() {
		return replyId;
	}

	public void setReplyId(String replyId) {
		this.replyId = replyId;
	}

	public long getActId() {
		return actId;
	}

	public void setActId(long actId) {
		this.actId = actId;
	}

	public String getAuthor() {
		return author;
	}

	public void setAuthor(String author) {
		this.author = author;
	}

	public String getAuthorHeadPic() {
		return authorHeadPic;
	}

	public void setAuthorHeadPic(String authorHeadPic) {
		this.authorHeadPic = authorHeadPic;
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

	public String getImg() {
		return img;
	}

	public void setImg(String img) {
		this.img = img;
	}

	public String getFloor() {
		return Floor;
	}

	public void setFloor(String floor) {
		this.Floor = floor;
	}

	/**
	 * getTopicList sets this to a non-null list, which is empty when the server's subReplys array
	 * is empty.
	 */
	public List<InfoReplay> getReplayList() {
		return replayList;
	}

	public void setReplayList(List<InfoReplay> replayList) {
		this.replayList = replayList;
	}

}
