/*
 * Holds one exchange record as plain fields with getters and setters, and is the element type of
 * the list that TaskGetLogsProduct fetches and hands to its activity. It does no checking or
 * conversion: the id, gold and count stay longs, and the time, status, image path and log text
 * stay the strings they are set to.
 */
package com.midebex.cjdg.shop;

public class Info_MyExchange {
	long logsId;

	long requiredGold;

	long getNum;

	String productName;

	String sendStatus;
	
	public long getRequiredGold() {
		return requiredGold;
	}

	public void setRequiredGold(long requiredGold) {
		this.requiredGold = requiredGold;
	}

	public String getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(String sendStatus) {
		this.sendStatus = sendStatus;
	}

	public String getCreateTimeStr() {
		return createTimeStr;
	}

	public void setCreateTimeStr(String createTimeStr) {
		this.createTimeStr = createTimeStr;
	}

	public long getGetNum() {
		return getNum;
	}

	public void setGetNum(long getNum) {
		this.getNum = getNum;
	}

	/**
	 * Like the other fields it is package-private, so classes in this package can also read or
	 * write it directly and bypass the accessors.
	 */
	String createTimeStr;

	String imgPath;

	String logsContent;

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getLogsContent() {
		return logsContent;
	}

	public void setLogsContent(String logsContent) {
		this.logsContent = logsContent;
	}

	public long getLogsId() {
		return logsId;
	}

	public void setLogsId(long logsId) {
		this.logsId = logsId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}
}
