/*
 * Describes one article record. The string constants name the SQLite table and its columns, and
 * CREATE_SQL joins them into a create-table statement. Instance fields hold a single article's
 * values, and some of them, such as author_name, praiseNum, isLiked, video_net_address and
 * pic_net_address, have no column in that statement. Serializable lets Java object serialization
 * write an instance, which also requires the MyDate objects in create_time and edit_time to be
 * serializable.
 */
package com.midebex.cjdg.common;

import java.io.Serializable;

public class Article implements Serializable {

	// 表名
	public final static String TABLE_NAME = "article";
	// 各个字段名
	public final static String ARTICLE_ID = "article_id";
	public final static String TITLE = "title";
	public final static String INTRO = "intro";
	public final static String AUTHOR = "author";
	public final static String CONT = "cont";
	public final static String BELONG_COL = "belong_col";
	public final static String PIC = "pic";
	public final static String MAIN_PG = "main_pg";
	public final static String CREATE_TIME = "create_time";
	public final static String COMMON_FLAG = "common_flag";
	public final static String SHARE_FLAG = "share_flag";
	public final static String EDIT_TIME = "edit_time";
	public final static String REVIEW_NUM = "review_num";
	public final static String SHARE_NUM = "share_num";
	public final static String LIKE_NUM = "like_num";
	public final static String LIKE_FLAG = "like_flag";
	public final static String FOCUS = "focus";
	public final static String STATUS = "status";

	// 主键
	public long article_id;
	// 文章标题
	public String title;
	// 介绍
	public String intro;
	// 作者id
	public long author;
	public String context;

	// 所属栏目
	public long belong_col;

	// 资源路径，头像图片网络地址
	public String pic;
	// 视频网络地址
	public String video_net_address;
	// 首页图片网络地址
	public String pic_net_address;

	// 首页图片
	public String main_pg;
	// 创建时间
	public MyDate create_time = new MyDate();
	// 是否公开标志
	public int common_flag;
	// 是否分享标志
	public int share_flag;
	// 编辑时间
	public MyDate edit_time = new MyDate();
	// 评论条数
	public int review_num;
	// 分享次数
	public int share_num;
	// 点赞次数
	public int like_num;
	/**
	 * Not written by CREATE_SQL, which has no like_flag column.
	 */
	public int like_flag;
	// 关注量
	public int focus;
	// 状态
	public String status;
	// 作者名字
	public String author_name;

	// 点赞数
	public int praiseNum;
	// 评论数
	public int comment_num;
	// 是否被当前用户点赞
	public boolean isLiked;
	// 文章类型
	public int type;
	// 置顶标记
	public int mark;

	/**
	 * Builds "create table if not exists article(article_id integer primary key autoincrement,
	 * title varchar(30), ...)", with create_time and edit_time stored as integer columns. Running
	 * it on a database that already has the table leaves that table as it is. It does not include
	 * LIKE_NUM or LIKE_FLAG.
	 */
	public static String CREATE_SQL = "create table if not exists "
			+ TABLE_NAME + "(" + ARTICLE_ID
			+ " integer primary key autoincrement, " + TITLE
			+ " varchar(30), " + INTRO + " varchar(30), " + AUTHOR
			+ " integer, " + CONT + " varchar(30), " + BELONG_COL + " integer, "
			+ PIC + " varchar(30), " + MAIN_PG + " varchar(30), "
			+ CREATE_TIME + " integer, " + EDIT_TIME + " integer, "
			+ COMMON_FLAG + " integer, " + SHARE_FLAG + " integer, "
			+ REVIEW_NUM + " integer, " + SHARE_NUM + " integer, " + FOCUS
			+ " integer, " + STATUS + " integer)";
}
