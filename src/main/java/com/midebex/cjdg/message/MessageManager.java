/*
 * Public entry point of the chat module, built on the static maps in MessageQuene and the thread
 * in MessageService. Reads turn stored ids into cached messages. To send, the message is cached
 * under its id and the id is posted to the service thread, which calls sendToService. From there
 * text goes straight to the room, while attachments are first uploaded through FileManager.
 * Listeners are kept per lowercased room name and filled in by MessageQuene.handlerMessage.
 */
package com.midebex.cjdg.message;

import android.app.Activity;
import android.util.Log;

import com.midebex.cjdg.common.FileManager;
import com.midebex.cjdg.common.MyConst;
import com.qiniu.io.PutExtra;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import org.jivesoftware.smack.XMPPException;

public class MessageManager {
	/**
	 * People messages are all filed under the key "system", so only a name that lowercases to
	 * "system" finds any.
	 */
	public static List<RQMessage> getMessageOfPeople(String name) {
		if (name == null) {
			return null;
		}
		log("getMessageOfPeople.name");
		List<RQMessage> list = new ArrayList<RQMessage>();
		List<Integer> temp = MessageQuene.messagesForPeople.get(name
				.toLowerCase());
		if (temp != null) {
			log("getMessageOfPeople.list" + temp.size());
			int i = 0;
			int end = temp.size();
			// This keeps the newest 500. For example, 520 ids give i = 20, so ids 20 to 519 are
			// returned, oldest first.
			if (temp.size() > MessageConst.MESSAGE_MAXCOUNT_FOR_ROOM) {
				i = temp.size() - MessageConst.MESSAGE_MAXCOUNT_FOR_ROOM;
			}
			for (; i < end; i++) {
				// An id missing from the cache gives a null entry, as SparseArray.get returns null
				// for unknown keys.
				list.add(MessageQuene.messageCache.get(temp.get(i)));
			}
		} else {
			log("getMessageOfPeople.list is null");
		}
		return list;
	}

	public static List<RQMessage> getMessageOfRoom(String room) {
		if (room == null) {
			return null;
		}
		List<RQMessage> list = new ArrayList<RQMessage>();
		List<Integer> temp = MessageQuene.messagesForRoom.get(room
				.toLowerCase());
		if (temp != null) {
			int i = 0;
			int end = temp.size();
			if (temp.size() > MessageConst.MESSAGE_MAXCOUNT_FOR_ROOM) {
				i = temp.size() - MessageConst.MESSAGE_MAXCOUNT_FOR_ROOM;
			}
			for (; i < end; i++) {
				list.add(MessageQuene.messageCache.get(temp.get(i)));
			}
		}
		return list;
	}

	/**
	 * Returns true as soon as the id is posted. The real result comes later on the service thread
	 * through msg.onFinish. Caching first is needed because sendToService looks the message up by
	 * id.
	 */
	public static boolean sendMessage(RQMessage msg) {
		MessageQuene.messageCache.put(msg.getMessageId(), msg);
		MessageService.sendMessage(msg.getMessageId());
		return true;
	}

	/**
	 * The upload goes in two steps: FileManager first supplies an upload token to the callback,
	 * and the callback then starts the actual upload of the attachment for the message's room.
	 */
	static void sendFile(RQMessage msg) {
		log("发送文件");
		FileManager.upLoad(null, new MessageFileManagerCallback(msg));
	}

	static class MessageFileManagerCallback implements
			FileManager.FileManagerCallback {
		RQMessage msg;

		public MessageFileManagerCallback(RQMessage msg) {
			this.msg = msg;
		}

		@Override
		public void toDo(final String token, final PutExtra extra,
				Object... params) {
			log("获取上传文件的token");
			MessageUploadFileCallback upcall = new MessageUploadFileCallback(
					msg);
			upcall.uploadFile(token, extra, msg.getAttach(), msg.getRoom());
		}
	}

	enum Type {
		file, img, audio
	}

	/**
	 * This is a live view of the service's room map, or null before addMultiListeners has run.
	 */
	public static Collection<MutilRoom> getRooms() {
		return MessageService.getRooms() != null ? MessageService.getRooms()
				.values() : null;
	}

	public static boolean startService() {
		return OFService.startUp();
	}

	public static boolean reStartService() {
		return OFService.reStartUp();
	}

	/**
	 * 添加消息监听
	 */
	public static boolean addMessageListener(MessageListenerAdapter adapter) {
		// The same adapter can be added twice and then gets each message twice.
		List<MessageListenerAdapter> list = MessageQuene.listeners.get(adapter.room.toLowerCase());
		if (list == null) {
			list = new ArrayList<MessageManager.MessageListenerAdapter>();
			MessageQuene.listeners.put(adapter.room.toLowerCase(), list);
		}
		list.add(adapter);
		return true;
	}

	/**
	 * 移除消息监听
	 */
	public static boolean removeMessageListener(MessageListenerAdapter adapter) {
		// The key is lowercased with Locale.CHINA here and with the default locale when adding.
		// For ASCII room names both give the same key.
		List<MessageListenerAdapter> list = MessageQuene.listeners.get(adapter.room
				.toLowerCase(Locale.CHINA));
		if (list != null) {
			return list.remove(adapter);
		} else {
			return false;
		}
	}

	/**
	 * Subclasses supply onReceiveMessage(RQMessage). The activity ties the adapter's life to a
	 * screen, and room is the key its listener list is filed under.
	 */
	public static abstract class MessageListenerAdapter implements
			MessageChangeListener, MessageReceiveListener {
		private Activity activity;
		private String room;

		public MessageListenerAdapter(Activity activity, String room) {
			this.activity = activity;
			this.room = room;
		}

		/**
		 * This is called from the service thread. Once the activity is gone or finishing, the
		 * whole listener list for this room is dropped, not just this adapter.
		 */
		void toPost(final RQMessage msg) {
			if (activity != null && !activity.isFinishing()) {
				onReceiveMessage(msg);
			} else {
				activity = null;
				MessageQuene.listeners.put(room, null);
				MessageQuene.listeners.remove(room);
			}
		}

		@Override
		public void onReceiveMessage(List<RQMessage> list) {
			MessageManager.getMessageOfRoom(room);
		}

		Activity getActivity() {
			return activity;
		}

		void setActivity(Activity activity) {
			this.activity = activity;
		}

		String getRoom() {
			return room;
		}

		void setRoom(String room) {
			this.room = room;
		}

		/**
		 * An adapter whose activity is null or is its task's root counts as not live, and
		 * MessageQuene.handlerMessage removes it without posting.
		 */
		public boolean isLive() {

			return activity != null && !activity.isTaskRoot();
		}

		@Override
		public void changed(List<RQMessage> list) {
		}
	}

	interface MessageReceiveListener {
		void onReceiveMessage(RQMessage msg);

		void onReceiveMessage(List<RQMessage> list);
	}

	interface MessageChangeListener {
		void changed(List<RQMessage> list);
	}

	static void log(String str) {
		Log.d("openfire", str);
	}

	/**
	 * With OUT_SWITCH set to true, both branches return true. A false result needs both OUT_SWITCH
	 * false and a DOMAIN reference other than that string.
	 */
	public static boolean isOpen() {
		if (MyConst.URIO.DOMAIN == "http://192.168.0.185/") {
			if (MessageConst.OUT_SWITCH) {
				return true;
			} else {
				return true;
			}
		} else {
			if (MessageConst.OUT_SWITCH) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * 发送消息
	 */
	static boolean sendToService(int key) {
		// Runs on the service thread from OF_SEND_MESSAGE. It needs the message still in the cache
		// and its room in the rooms map.
		RQMessage msg = MessageQuene.messageCache.get(key);
		MutilRoom mutilRoom = MessageService.getRooms().get(msg.getRoom());
		log("sendToService room:" + mutilRoom.roomName);
		// A context type of 0, text or any unknown value is sent as plain text. Image, audio and
		// file go through upload first. The result is always false.
		switch (msg.getContextType()) {
		case 0:
		case RQMessage.TYPE_CONTEXT_TXT:
			sendMessageOut(msg);
			break;
		case RQMessage.TYPE_CONTEXT_IMG:
		case RQMessage.TYPE_CONTEXT_AUDIO:
		case RQMessage.TYPE_CONTEXT_FILE:
			sendFile(msg);
			break;
		default:
			sendMessageOut(msg);
			break;
		}
		return false;
	}

	/**
	 * 把消息发送到聊天室,附件只发送上传后的key
	 */
	static void sendMessageOut(RQMessage msg) {
		MutilRoom mutilRoom = MessageService.getRooms().get(msg.getRoom());
		// If the connection is down or the room is not joined, nothing is sent and onFinish is not
		// called.
		if (XmppTool.getConnection().isConnected() && mutilRoom.chat.isJoined()) {
			try {
				String key;
				switch (msg.getContextType()) {
				case RQMessage.TYPE_CONTEXT_IMG:
					log("发送图片到外面");
					// An attachment is sent as its type, then "[@]", then its upload key, for
					// example "img[@]" followed by the key; the file itself is not sent.
					key = MessageConst.TYPE_IMG + "[@]"
							+ FileManager.getUPLoadKey(msg.getAttachInfo());
					break;
				case RQMessage.TYPE_CONTEXT_AUDIO:
					log("发送音频到外面");
					key = MessageConst.TYPE_AUDIO + "[@]"
							+ FileManager.getUPLoadKey(msg.getAttachInfo());
					break;
				case RQMessage.TYPE_CONTEXT_FILE:
					log("发送文件到外面");
					key = MessageConst.TYPE_FILE + "[@]"
							+ FileManager.getUPLoadKey(msg.getAttachInfo());
					break;
				default:
					log("发送文本");
					key = msg.getBody();
					break;
				}
				// Success or failure is reported through onFinish only after the send call returns
				// or throws.
				mutilRoom.chat.sendMessage(key);
				msg.onFinish(RQMessage.SUCCESS_STATE);
				log("发送成功");
			} catch (XMPPException e) {
				log("发送失败");
				msg.onFinish(RQMessage.FAILED_STATE);
				e.printStackTrace();
			}
		} else {
			log("房间加入失败"+mutilRoom.roomName);
		}
	}

	/**
	 * The shutdown is asynchronous: this only posts OF_QUIT to the service thread.
	 */
	public static void quit() {
		MessageService.quit();
	}
}
