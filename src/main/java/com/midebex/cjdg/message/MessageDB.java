/*
 * A flat, storable copy of a chat message, with an int id, sender and receiver, time, type, room
 * and subject. toRQMessage builds an RQMessage from it for resending. It copies every field except
 * id and userId, so the built message carries neither.
 */
package com.midebex.cjdg.message;


/**
 * A chat message as the message store (FinalDb, BitmapManager.getMessageDb) keeps it, so that unsent ones are sent again.
 */
public class MessageDB {
	private int id;
	private String body;
	/**
	 * Copied unchanged, so a resent message keeps its original creation time rather than the time
	 * it is resent.
	 */
	private long createTime;
	private String _from;
	private String _to;
	/**
	 * toRQMessage does not carry this over; only the stored record keeps it.
	 */
	private String userId;
	private int type;
	private boolean my;
	private String room;
	private String subject;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getBody() {
		return body;
	}

	public void setBody(String body) {
		this.body = body;
	}

	public long getCreateTime() {
		return createTime;
	}

	public void setCreateTime(long createTime) {
		this.createTime = createTime;
	}

	public String get_from() {
		return _from;
	}

	public void set_from(String _from) {
		this._from = _from;
	}

	public String get_to() {
		return _to;
	}

	public void set_to(String _to) {
		this._to = _to;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isMy() {
		return my;
	}

	public void setMy(boolean my) {
		this.my = my;
	}

	public String getRoom() {
		return room;
	}

	public void setRoom(String room) {
		this.room = room;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	/** The message again, as MessageQuene sends it. */
	public RQMessage toRQMessage() {
		RQMessage msg = RQMessage.getNewMessage();
		msg.setBody(body);
		msg.setCreateTime(createTime);
		msg.setFrom(_from);
		msg.setTo(_to);
		msg.setType(type);
		msg.setMy(my);
		msg.setRoom(room);
		msg.setSubject(subject);
		return msg;
	}

}
