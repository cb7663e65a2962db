/*
 * Row class for the local article cache table, holding one cached article plus per-user flags such
 * as read and praise state. TaskGetArticleDb loads rows by type and appId and turns each one into
 * an Article through toObjInfo. The fields copied there decide what the list shows when it is
 * filled from the cache.
 */
package com.midebex.cjdg.dbcatch;

import com.midebex.cjdg.common.MyDate;
import com.midebex.cjdg.opensthestory.Article;

import net.tsz.afinal.annotation.sqlite.Table;

/**
 * The afinal Table annotation maps this class to the dbCatch table, and each field is stored under
 * a column named after it, so renaming a field changes the table layout.
 */
@Table(name = "dbCatch")
public class ArticleDBInfo {
	/**
	 * _id : 4 
	 * article_id : 30 
	 * type : 1 
	 * isPraise:1
	 * appId:1
	 * isRead
	 * praiseNum
	 * 
	 * context : 00001010 
	 * create_time : 2014-05-19 16:19 
	 * intro : 休闲放松方式 
	 * pic : /area/upload02/a4c5ff12-4991-4e41-9296-b188963a9d0e.jpg 
	 * pic_net_address : null 
	 * title : 休闲放松方式 
	 * video_net_address : /area/upload02/79ebabc2-8c67-48c2-9a7c-267105e06ef8.mp4
	 * 
	 */
	public int getIsPraise() {
		return isPraise;
	}
	public void setIsPraise(int isPraise) {
		this.isPraise = isPraise;
	}
	
	
	public String getAppId() {
		return appId;
	}
	public void setAppId(String appId) {
		this.appId = appId;
	}
	public int getIsRead() {
		return isRead;
	}
	public void setIsRead(int isRead) {
		this.isRead = isRead;
	}
	
	/**
	 * Read flag kept as an int; toObjInfo copies it into Article.isRead.
	 */
	private int isRead;

	/**
	 * Owner key of the row: TaskGetArticleDb returns a row only when this equals the current
	 * user's appId, or the empty string when no user is set.
	 */
	private String appId;
	private int isPraise;

	/**
	 * Category used together with appId as the query filter in TaskGetArticleDb; it is not copied
	 * into Article.
	 */
	private long type;
	public long getType() {
		return type;
	}

	public void setType(long type) {
		this.type = type;
	}

	private int _id;
	private long article_id;
	private String author_name;
	private String context;
	private String create_time;
	private String intro;
	private String pic;
	private String pic_net_address;
	private String title;
	private String video_net_address;
	private int praiseNum;

	// 评论数
	private int comment_num;
	public int get_id() {	
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}
	
	public long getArticle_id() {
		return article_id;
	}

	public void setArticle_id(long article_id) {
		this.article_id = article_id;
	}

	public String getAuthor_name() {
		return author_name;
	}

	public void setAuthor_name(String author_name) {
		this.author_name = author_name;
	}

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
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

	public String getPic_net_address() {
		return pic_net_address;
	}

	public void setPic_net_address(String pic_net_address) {
		this.pic_net_address = pic_net_address;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getVideo_net_address() {
		return video_net_address;
	}

	public void setVideo_net_address(String video_net_address) {
		this.video_net_address = video_net_address;
	}
	public int getPraiseNum() {
		return praiseNum;
	}

	public void setPraiseNum(int praiseNum) {
		this.praiseNum = praiseNum;
	}

	
	public int getComment_num() {
		return comment_num;
	}

	public void setComment_num(int comment_num) {
		this.comment_num = comment_num;
	}
	

	/**
	 * Copied unchanged into Article.CommonStren by toObjInfo.
	 */
	private double CommonStren;
	
	public double getCommonStren() {
		
		return CommonStren;
	}
	public void setCommonStren(double commonStren) {
		CommonStren = commonStren;
	}
	/**
	 * _id : 4 
	 * article_id : 30 
	 * type : 1 
	 * 
	 * context : 00001010 
	 * create_time : 2014-05-19 16:19 
	 * intro : 休闲放松方式 
	 * pic : /area/upload02/a4c5ff12-4991-4e41-9296-b188963a9d0e.jpg 
	 * pic_net_address : null 
	 * title : 休闲放松方式 
	 * video_net_address : /area/upload02/79ebabc2-8c67-48c2-9a7c-267105e06ef8.mp4
	 * 
	 */
	public Article toObjInfo() {
		// Builds a new Article from the cached fields. _id, type, appId, isPraise, pic_net_address
		// and video_net_address are not carried over, so anything needing them must read this row
		// instead.
		Article info = new Article();

		info.article_id = article_id;

		info.author_name = author_name;
		info.context = context;
		// The stored create_time text goes into MyDate.stime only; the numeric time field of the
		// new date is left at its default.
		MyDate myDate = new MyDate();
		myDate.stime = create_time;
		info.create_time = myDate;
		info.intro = intro;
		info.pic = pic;
		info.title = title;

		info.title = title;
		info.praiseNum = praiseNum;
		info.comment_num = comment_num;
		info.CommonStren=CommonStren;
		info.isRead=isRead;
		return info;
	}
}
