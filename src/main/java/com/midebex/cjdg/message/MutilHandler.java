/*
 * Turns each packet it receives into a message and queues it as a room message; unlike MutilRoom,
 * it does no sender name resolution.
 */
package com.midebex.cjdg.message;

import java.util.List;

import org.jivesoftware.smack.PacketListener;
import org.jivesoftware.smack.packet.Packet;

public class MutilHandler implements PacketListener {
	
	private MutilRoom room;
	
	private List<RQMessage> list ;
	
	public MutilHandler(MutilRoom room) {
		super();
		this.room = room;
	}

	@Override
	public void processPacket(Packet p) {
		RQMessage msg = MessageParse.parseMessage(p);
		MessageQuene.putMessageOfRoom(msg);
	}
}
