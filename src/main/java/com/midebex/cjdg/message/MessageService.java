/*
 * Runs one background thread with its own looper, where MessageHandler carries out every command
 * in the order posted. The static methods post commands to that handler, so startUp must run
 * first. Until then the handler is null, and getSystem alone only creates the thread without
 * starting it. The static rooms map, keyed by lowercased room name, is filled by addMultiListeners
 * and read by MessageManager when sending.
 */
package com.midebex.cjdg.message;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.ChatManager;
import org.jivesoftware.smack.XMPPConnection;

class MessageService extends Thread {
	private static MessageService service;
	/**
	 * Volatile so that startUp's wait loop sees the handler that the new thread sets in run().
	 */
	private volatile Handler handler;
	private static Map<String, MutilRoom> rooms;
	private static ChatManagerAdapter chatListener;
	private static long lastTime;

	private MessageService() {
		super("openfire消息处理线程!");
	}

	/**
	 * This gives back the current instance, or makes one without starting it, whose handler stays
	 * null.
	 */
	public static MessageService getSystem() {
		if (service == null) {
			service = new MessageService();
		}
		return service;
	}

	public static void startUp() {
		// A thread that ended after OF_QUIT is replaced rather than restarted, since a Thread can
		// be started only once.
		if (service == null||!service.isAlive()) {
			service = new MessageService();
			service.start();
			// Returns only once run() has created the handler, so messages can be sent right away.
			while (service.handler == null && service.isAlive()) {
				Thread.yield();
			}
		}
	}

	@Override
	public void run() {
		super.run();
		// The looper must exist before the Handler is made, so the handler is bound to this
		// thread. loop() blocks until OF_QUIT quits the looper.
		Looper.prepare();
		handler = new MessageHandler();
		Looper.loop();
	}

	/**
	 * 发送消息
	 */
	static void sendMessage(int key) {
		// handler is set in run(); startUp returns only once it is.
		Handler handler = getSystem().handler;
		// Unlike the other senders, this builds the Message directly instead of obtaining it from
		// the handler, and fills in the cache key for sendToService.
		Message msg = new Message();
		msg.arg1 = key;
		msg.what = MessageHandler.OF_SEND_MESSAGE;
		handler.sendMessage(msg);
	}

	public static void connectionClosed() {
		Handler handler = getSystem().handler;
		handler.sendMessage(handler
				.obtainMessage(MessageHandler.OF_CONNECTIONC_LOSED));
	}

	public static void connectionClosedOnError() {
		Handler handler = getSystem().handler;
		handler.sendMessage(handler
				.obtainMessage(MessageHandler.OF_CONNECTIONC_LOSED_ONERROR));
	}

	public static void reconnectionFailed() {
		Handler handler = getSystem().handler;
		handler.sendMessage(handler
				.obtainMessage(MessageHandler.OF_RECONNECTION_FAILED));
	}

	public static void reconnectionSuccessful() {
		Handler handler = getSystem().handler;
		handler.sendMessage(handler
				.obtainMessage(MessageHandler.OF_RECONNECTION_SUCCESSFUL));
	}

	public static void remind(String str) {
		Handler handler = getSystem().handler;
		Message msg = handler.obtainMessage(MessageHandler.OF_REMIND);
		msg.obj = str;
		handler.sendMessage(msg);
	}

	public static void handlerMessage(int key) {
		Handler handler = getSystem().handler;
		Message msg = handler.obtainMessage(MessageHandler.OF_HANDLER_MESSAGE);
		msg.arg1 = key;
		handler.sendMessage(msg);
	}

	/**
	 * The thread is only told to quit when it is alive; the rest of the teardown is in
	 * MessageHandler's OF_QUIT case.
	 */
	public static void quit() {
		if (getSystem().isAlive()) {
			Handler handler = getSystem().handler;
			Message msg = handler.obtainMessage(MessageHandler.OF_QUIT);
			handler.sendMessage(msg);
		}
	}

	/**
	 * 添加个人消息监听
	 */
	static void addMessageProcess() {
		// Runs in this order: rooms are set up first, then the chat listener is swapped. It needs
		// an open XmppTool connection.
		XMPPConnection connection = XmppTool.getConnection();
		ChatManager chatManager = connection.getChatManager();
		// The previous listener is removed, so a restart keeps one listener and each chat message
		// is handled once.
		chatManager.removeChatListener(chatListener);
		chatListener = new ChatManagerAdapter();
		chatManager.addChatListener(chatListener);
		OFService.log("添加个人信息监听");
	}

	public static void addMultiListeners() {
		OFService.log("添加聊天室");
		List<MutilRoom> list = getRoom();
		OFService.log("获取到的房间" + list);
		// On the first fill every room is stored and joined. Later calls rejoin known rooms that
		// are not joined, add new ones, and keep any room missing from the new list.
		if (rooms == null) {
			rooms = new HashMap<String, MutilRoom>();
		}
		MutilRoom r;
		MutilRoom inner;
		if (list != null)
			for (int i = 0; i < list.size(); i++) {
				r = list.get(i);
				if (rooms.size() > 0) {
					/* 用于判断最新的房间表是否相同 */
					inner = rooms.get(r.roomName.toLowerCase());
					if (inner != null) {
						OFService.log("房间已经加入了");
						if (inner.chat != null && inner.chat.isJoined()) {
							OFService.log("房间保持原状");
							// Only this room is skipped; the rooms after it are still checked.
							continue;
						} else {
							OFService.log("房间重新初始化原状");

							// The object already in the map is reused, so listeners or code
							// holding it stay valid; the freshly fetched copy is dropped.
							inner.init();
						}
					} else {

						// A new room is initialised before it is stored, so a failing init leaves
						// it out of the map.
						r.init();
						rooms.put(r.roomName.toLowerCase(), r);
					}
				} else {
					OFService.log(r.roomName + "  初始化");
					rooms.put(r.roomName.toLowerCase(), r);
					r.init();
				}
			}
		// The chat listener is reset even when no room list was fetched.
		addMessageProcess();
	}

	private static List<MutilRoom> getRoom() {
		List<MutilRoom> list = null;
		// The list is fetched only when there are no rooms yet or when lastTime is over 60000 ms
		// old; otherwise null is returned and addMultiListeners skips room setup.
		if (rooms == null || rooms.size() <= 0
				|| lastTime + 60 * 1000 < System.currentTimeMillis()) {
			list = HTTP_OpenFire.getRoom(null);
		}
		return list;
	}

	/**
	 * Keys are lowercased room names, so a lookup must use the lowercased name.
	 */
	static Map<String, MutilRoom> getRooms() {
		return rooms;
	}
}
