package com.midebex.cjdg.main.message;

/**
 * Plain holder for a head image URL, title and intro text. All fields start null.
 */
public class MessageInfo {

	private String headUrl;

	private String msgTitle;

	private String msgIntr;

	public String getHeadUrl() {
		return headUrl;
	}

	public void setHeadUrl(String headUrl) {
		this.headUrl = headUrl;
	}

	public String getMsgTitle() {
		return msgTitle;
	}

	public void setMsgTitle(String msgTitle) {
		this.msgTitle = msgTitle;
	}

	public String getMsgIntr() {
		return msgIntr;
	}

	public void setMsgIntr(String msgIntr) {
		this.msgIntr = msgIntr;
	}

}
