/*
 * Turns a Smack packet into an RQMessage, or null when it is not a Message or cannot be converted.
 */
package com.midebex.cjdg.message;

import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Packet;

class MessageParse {
	public static RQMessage parseMessage(Packet packet) {
		if (packet instanceof Message) {
			Message message = (Message) packet;
			RQMessage msg = RQMessage.getNewMessage(message);
			if (msg != null) {
				return msg;
			}
		}
		return null;
	}
}
