/*
 * Holds the in-memory chat state as static maps shared across threads: a cache of messages by id,
 * id lists per room and under "system" for people, listeners per room and cached photo URLs. The
 * put methods store a message and post its id to the service thread, which then calls
 * handlerMessage there to hand it to live listeners.
 */
package com.midebex.cjdg.message;

import android.util.SparseArray;

import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.message.MessageManager.MessageListenerAdapter;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

class MessageQuene {
	/**
	 * Maps a room key, or "system" for one-to-one messages, to its listeners. An empty list and a
	 * missing key both mean no one is told.
	 */
	static Map<String, List<MessageListenerAdapter>> listeners = new HashMap<String, List<MessageListenerAdapter>>();
	static Map<String, List<Integer>> messagesForRoom = new HashMap<String, List<Integer>>();
	static Map<String, List<Integer>> messagesForPeople = new HashMap<String, List<Integer>>();
	/**
	 * The cache is shared by every id list, so an id appears in one list and one cache entry.
	 */
	static SparseArray<RQMessage> messageCache = new SparseArray<RQMessage>();
	
	public static Map<String, String> userPhoto = new HashMap<String, String>();

	/**
	 * The room key is msg.getRoom() exactly as given. A repeated id replaces the cached message
	 * but is appended again, so it is listed twice.
	 */
	public static void putMessageOfRoom(RQMessage msg) {
		if (msg == null) {
			MessageManager.log(msg + " is null");
		} else {
			List<Integer> list = messagesForRoom.get(msg.getRoom());
			if (list == null) {
				list = new LinkedList<Integer>();
				messagesForRoom.put(msg.getRoom(), list);
			}
			messageCache.put(msg.getMessageId(), msg);
			list.add(msg.getMessageId());
			// Dispatch happens on the service thread, so the service must be started or this call
			// has no handler to post to.
			MessageService.handlerMessage(msg.getMessageId());
		}
	}

	/**
	 * Normal messages go to the "system" listeners; all others go to the listeners of their own
	 * room. Adapters that are not live are removed through the iterator, which is the only way to
	 * drop them mid-loop without a ConcurrentModificationException.
	 */
	public static void handlerMessage(int key) {
		RQMessage msg = messageCache.get(key);
		if (msg == null) {
			MessageManager.log("msg is null");
		} else if (msg.getMessageType() == RQMessage.TYPE_NORMAL) {
			List<MessageListenerAdapter> list = listeners.get("system");
			if (list != null) {
				Iterator<MessageListenerAdapter> it = list
						.iterator();
				while (it != null && it.hasNext()) {
					MessageListenerAdapter adapter = it.next();
					if (adapter.isLive()) {
						adapter.toPost(msg);
					} else {
						it.remove();
					}
				}
			}
		} else {
			List<MessageListenerAdapter> list = listeners.get(msg.getRoom());
			if (list != null) {
				Iterator<MessageListenerAdapter> it = list
						.iterator();
				while (it != null && it.hasNext()) {
					MessageListenerAdapter adapter = it.next();
					if (adapter.isLive()) {
						adapter.toPost(msg);
					} else {
						it.remove();
					}
				}
			}
		}
	}
	/**
	 * Values are nulled and the inner lists emptied before each map is cleared, so anyone still
	 * holding one of those lists also sees it empty.
	 */
	static void clear(){
		if (listeners.size()>0) {
			for (String key:listeners.keySet()) {
				List<MessageListenerAdapter> list = listeners.get(key);
				if (list!=null) {
					list.clear();
				}
				listeners.put(key, null);
			}
			listeners.clear();
		}
		if (messagesForRoom.size()>0) {
			for (String key:messagesForRoom.keySet()) {
				List<Integer> list = messagesForRoom.get(key);
				if (list!=null) {
					list.clear();
				}
				messagesForRoom.put(key, null);
			}
			messagesForRoom.clear();
		}
		if (messagesForPeople.size()>0) {
			for (String key:messagesForPeople.keySet()) {
				List<Integer> list = messagesForPeople.get(key);
				if (list!=null) {
					list.clear();
				}
				messagesForPeople.put(key, null);
			}
			messagesForPeople.clear();
		}
		if (messageCache.size()>0) {
			messageCache.clear();
		}
		if (userPhoto.size()>0) {
			for (String key:userPhoto.keySet()) {
				userPhoto.put(key, null);
			}
			userPhoto.clear();
		}
	}

	static void putMessageOfPeople(RQMessage msg) {
		if (msg == null) {
			MessageManager.log(msg + " is null");
		} else {
			OFService.log("putMessageOfPeople" + msg);
			// Every one-to-one message goes under "system", whoever sent it.
			String room = "system";
			List<Integer> list = messagesForPeople.get(room);
			if (list == null) {
				list = new LinkedList<Integer>();
				messagesForPeople.put(room, list);
			}
			messageCache.put(msg.getMessageId(), msg);
			list.add(msg.getMessageId());
			MessageService.handlerMessage(msg.getMessageId());
		}
	}

	/**
	 * 从数据库加载单聊消息
	 */
	static void load() {
		// Only normal messages from the database are queued, and each one is posted for dispatch,
		// so the service thread must already be running.
		MessageManager.log("MessageQuene.load");
		List<MessageDB> list = BitmapManager.getMessageCatchDb().findAll(MessageDB.class);
		if (list != null) {
			MessageManager.log("MessageQuene.load.list" + list.toString());
			MessageDB db;
			RQMessage msg;
			for (int i = 0; i < list.size(); i++) {
				db = list.get(i);
				msg = db.toRQMessage();
				if (msg.getMessageType() == RQMessage.TYPE_NORMAL) {
					putMessageOfPeople(msg);
				}
			}
		}
	}
}
