package com.midebex.cjdg.qa;

/** The number of unread Q&A messages, posted when it was fetched anew. */
public class EventMessageRefresh {

	private int messageCount;

	public int getMessageCount() {
		return messageCount;
	}

	public void setMessageCount(int messageCount) {
		this.messageCount = messageCount;
	}
}
