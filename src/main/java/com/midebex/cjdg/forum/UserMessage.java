/*
 * Holds a user's nickname and avatar address.
 */
package com.midebex.cjdg.forum;

public class UserMessage {
	/**
	 * 用户昵称
	 */
	String name;
	/**
	 * 用户头像地址
	 */
	String icon;

}
