package com.midebex.cjdg.message;

import com.midebex.cjdg.util.utilmanager.UserManager;

class MessageManagerTool {
	static String getJoinName() {
		String name = UserManager.getUser().getName();
		if (name == null || name.equals("")) {
			name = "未设置用户名";
		}
		// Nickname form u_<sysUserId>_<name>, which parseMessageForNameOfMutilRoom splits back
		// apart.
		return "u_" + UserManager.getUser().getSysUserId() + "_" + name;
	}

	/**
	 * 从聊天室昵称 u_用户id_名字 中解析出用户id和名字
	 */
	static void parseMessageForNameOfMutilRoom(RQMessage msg) {
		String name = msg.getFrom();
		// A name containing "_" is kept whole: "u_7_a_b" gives id 7 and name "a_b". A message from
		// the room itself has no name and is left as it is.
		String[] ss = name == null ? null : name.split("_", 3);
		if (ss != null && ss.length > 2) {
			msg.setUserId(ss[1]);
			msg.setFrom(ss[2]);
		}
	}

	public static class WrongMessageFormat extends RuntimeException {

		private static final long serialVersionUID = -1459739454685055084L;

		public WrongMessageFormat() {
		}

		public WrongMessageFormat(String detailMessage) {
			super(detailMessage);
		}
	}
	static void quit() {
		
	}
}
