package com.midebex.cjdg.message;

/**
 * Kinds of change notice. The declaration order fixes each ordinal.
 */
public enum Type11 {
	//租户管理员 用户的改变
	userinfo,
	//任务的改变
	taskinfo,
	//课程的改变
	courseinfo,
	//消息通知
	communcation;
}
