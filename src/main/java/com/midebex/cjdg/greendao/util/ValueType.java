/*
 * Shared string constants for the task, forum and article type values.
 */
package com.midebex.cjdg.greendao.util;

public interface ValueType {

	/** 任务 **/
	String TASK = "TASK";
	/** 论坛 **/
	String FORUM = "COMMENT";
	/** 文章 **/
	String ARTCLE = "LISTASKING";
}
