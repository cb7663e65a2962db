/*
 * Holds string keys for account states, list items, a robot message attribute and broadcast
 * actions, and extends EaseConstant so callers reach these and the library's own constants through
 * one class.
 */
package com.midebex.cjdg.msg.huanxin;

import com.hyphenate.easeui.EaseConstant;

public class Constant extends EaseConstant{
	//账号被移除
    public static final String ACCOUNT_REMOVED = "account_removed";
     //账号在其他设备登录
	public static final String ACCOUNT_CONFLICT = "conflict";
    //账号被封禁
	public static final String ACCOUNT_FORBIDDEN = "user_forbidden";

	public static final String CHAT_ROBOT = "item_robots";

	public static final String CHAT_ROOM = "item_chatroom";

	public static final String GROUP_USERNAME = "item_groups";

	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";

	public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";
	
	// 接收联系人变化的action
	public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
	// 接收群信息变化的action
	public static final String ACTION_GROUP_CHANAGED = "action_group_changed";


}
