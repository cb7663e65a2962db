/*
 * Watches every one-to-one chat, whether opened locally or by a remote user, and turns its
 * normal-type messages into stored, queued messages for the people list.
 */
package com.midebex.cjdg.message;

import org.jivesoftware.smack.Chat;
import org.jivesoftware.smack.ChatManagerListener;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.packet.Message;

class ChatManagerAdapter implements ChatManagerListener {

	public static final String TAG = ChatManagerAdapter.class.getSimpleName();
	@Override
	public void chatCreated(Chat chat, boolean createdLocally) {
		chat.addMessageListener(new MessageListener() {

			@Override
			public void processMessage(Chat chat, Message message) {
				Message.Type type = message.getType();
				// Only the normal type goes on, so chat, groupchat and other types are dropped
				// here. A kept message is saved to the database first and then queued under the
				// people list, which posts it to the service thread for dispatch.
				if (type.equals(Message.Type.normal)) {
					RQMessage msg = MessageParse.parseMessage(message);
					msg.saveToDB();
					MessageQuene.putMessageOfPeople(msg);
				}
			}

		});
	}

}
