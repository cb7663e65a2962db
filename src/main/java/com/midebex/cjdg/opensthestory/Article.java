/*
 * Holds one article's data as public, mutable fields and copies a subset of them into a new
 * ArticleDBInfo through toDBInfo.
 */
package com.midebex.cjdg.opensthestory;

import com.midebex.cjdg.base.DownLoadInfo;
import com.midebex.cjdg.common.MyDate;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.dbcatch.ArticleDBInfo;

import java.io.Serializable;

public class Article extends DownLoadInfo implements Serializable {

	public long article_id;

	public String title;

	public String intro;

	public String context;

	public long type;

	public String pic;

	public long author;

	public String author_name;

	public MyDate edit_time = new MyDate();

	public MyDate create_time = new MyDate();
	public int isRead;

	public int focus;

	public int like_num;

	public int share_num;

	public int review_num;

	public int comment_num;

	public int mark;

	public int isPraise;

	public int like_flag;

	public int praiseNum;

	public String isShare;

	public double CommonStren;

	public boolean isLiked;

	public int common_flag;

	public int share_flag;

	public String main_pg;

	public String status;

	public String videoUrl;

	public long belong_col;

	public Long contentType;

	public String materialUrl;

	/**
	 * Builds a fresh ArticleDBInfo from the current field values. create_time contributes only its
	 * stime field. edit_time, like_num, share_num, review_num, the flag fields, videoUrl and the
	 * remaining fields are not copied.
	 */
	public ArticleDBInfo toDBInfo() {
		ArticleDBInfo dbInfo = new ArticleDBInfo();
		dbInfo.setArticle_id(article_id);
		dbInfo.setAuthor_name(author_name);
		dbInfo.setComment_num(comment_num);
		dbInfo.setCommonStren(CommonStren);
		dbInfo.setContext(context);
		dbInfo.setCreate_time(create_time.stime);
		dbInfo.setIntro(intro);
		dbInfo.setPic(pic);
		// Both network address fields are set to empty strings, and pic and videoUrl are not used
		// for them here.
		dbInfo.setPic_net_address("");
		dbInfo.setPraiseNum(praiseNum);
		dbInfo.setTitle(title);
		dbInfo.setVideo_net_address("");
		dbInfo.setType(type);
		dbInfo.setIsRead(isRead);
		dbInfo.setIsPraise(isPraise);
		// The app id is set only when UserManager returns a user; otherwise the record keeps
		// whatever value ArticleDBInfo starts with.
		if (UserManager.getUser() != null)
			dbInfo.setAppId(UserManager.getUser().getAppId());
		return dbInfo;
	}
}
