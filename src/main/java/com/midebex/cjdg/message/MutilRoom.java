/*
 * Joins one multi-user chat room and feeds its packets into the room message queue. init only acts
 * while messaging is open, joins under the nickname from MessageManagerTool, records the join time
 * and then registers itself as listener.
 */
package com.midebex.cjdg.message;

import com.midebex.cjdg.util.utilmanager.UserManager;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;
import org.jivesoftware.smackx.muc.MultiUserChat;

public class MutilRoom implements PacketListener {
	
	public String roomId;
	
	public String roomName;
	
	public String roomAppId;
	
	public  long createTime;
	
	public MultiUserChat chat;

	public void init() {
		if (MessageManager.isOpen()) {
			try {
				String room = UserManager.getUser().getAppId() + "_"
						+ roomName + "@" + UserManager.getUser().getAppId()
						+ "." + XmppTool.getConnection().getServiceName();
				chat = new MultiUserChat(XmppTool.getConnection(), room);
				OFService.log(UserManager.getUser().getName() + "加入聊天室"
						+ room);

				chat.join(MessageManagerTool.getJoinName());
				OFService.log(UserManager.getUser().getName() + "加入聊天室"
						+ room + "成功");
				createTime = System.currentTimeMillis();
				chat.addMessageListener(this);
			} catch (Exception e) {
				// Any failure is only printed; createTime and the listener are then not set for
				// this attempt.
				e.printStackTrace();
			}
		}
	}

	/**
	 * True once more than 5000 ms have passed since the join; before a successful join createTime
	 * is 0, so it is true.
	 */
	boolean isOffline() {
		return createTime + 5000 < System.currentTimeMillis();
	}

	@Override
	public void processPacket(Packet packet) {
		RQMessage msg = MessageParse.parseMessage(packet);
		MessageManagerTool.parseMessageForNameOfMutilRoom(msg);
		MessageQuene.putMessageOfRoom(msg);
	}

	@Override
	public String toString() {
		return "MutilRoom [roomId=" + roomId + ", roomName=" + roomName
				+ ", roomAppId=" + roomAppId + ", createTime=" + createTime
				+ ", chat=" + chat + "]";
	}
}
