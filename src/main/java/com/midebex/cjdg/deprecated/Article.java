/*
 * Describes an article record. CREATE_SQL and the string constants give the SQLite table and its
 * column names, and the public fields hold one article's values. Implementing Serializable lets an
 * Article travel in an Intent or Bundle.
 */
package com.midebex.cjdg.deprecated;

import java.io.Serializable;

public class Article implements Serializable {
	
	/**
	 * The if not exists clause means that repeating this statement leaves an existing table
	 * unchanged. Because article_id is an autoincrement primary key, SQLite assigns it on insert.
	 */
	public static String CREATE_SQL = "create table if not exists article(article_id integer primary key autoincrement, " +
			"title varchar(30), intro varchar(30), author integer, cont varchar(30), belong_col integer, pic varchar(30), " +
			"main_pg varchar(30), create_time integer, edit_time integer, common_flag integer, share_flag integer, " +
			"review_num integer, share_num integer, focus integer, status integer)";
	
	
	/**
	 * Column names as spelled in CREATE_SQL, kept in one place so queries use the same spelling.
	 */
	public static final String TABLE_NAME = "article";
	public static final String ARTICLE_ID = "article_id";
	public static final String TITLE = "title";
	public static final String INTRO = "intro";
	public static final String AUTHOR = "author";
	public static final String CONT = "cont";
	public static final String BELONG_COL = "belong_col";
	public static final String PIC = "pic";
	public static final String MAIN_PG = "main_pg";
	public static final String CREATE_TIME = "create_time";
	public static final String EDIT_TIME = "edit_time";
	public static final String COMMON_FLAG = "common_flag";
	public static final String SHARE_FLAG = "share_flag";
	public static final String STATUS = "status";
	public static final String REVIEW_NUM = "review_num";
	public static final String FOCUS = "focus";
	public static final String SHARE_NUM = "share_num";
	public static final String LIKE_NUM = "like_num";
	public static final String LIKE_FLAG = "like_flag";
	
  
	/**
	 * Values of one loaded article. Some fields, such as author_name, comment_num and isLiked,
	 * have no matching column in CREATE_SQL.
	 */
	public long article_id;     //文章ID 
	public String title;        //标题
	public String intro;        //简介
	public long author;     //作者id
	public String status;          //状态
	public long belong_col;     //所属栏目
	public String pic;          //封面图片
	public String main_pg;      //主图地址
	public int mark;
	public String author_name;  //作者姓名
	public int type;
	public int focus;
	public int comment_num;
	public String context;      
	public String pic_net_address;
	public String video_net_address;
	public int common_flag;            //审核标记
	public int share_flag;            //发布标记
	public int share_num;              //转发数量
	public int like_num;               //点赞数量
	public int review_num;             //评论数量
	public int like_flag;              //点赞标记
	public boolean isLiked;
}
