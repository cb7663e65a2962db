/*
 * Carries one upload's amount, app id, time, provider and shop names, receipt number, message,
 * images and chats. Most fields have setters only. Just the chat list and the images can be read
 * back through getters here.
 */
package com.midebex.cjdg.pkactivity;

import java.io.Serializable;
import java.util.List;

/** One upload of a PK with its receipt, images, message and the chats on it. */
public class PkInteractivData implements Serializable {

	private double amount;
	private String appId;
	/**
	 * The list is stored by reference, so later edits by the caller show through getChatsList.
	 */
	private List<ChatsListBean> chatsList;
	private String createTime;
	private String headPic;
	private String providerName;
	private String receiptNO;
	private String message;
	/**
	 * imgs is a single string, and this class neither splits it nor checks it.
	 */
	private String imgs;
	private String providerShopName;

	public List<ChatsListBean> getChatsList() {
		return chatsList;
	}

	public String getImgs() {
		return imgs;
	}

	public void setAmount(double amount) {
		this.amount = amount;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setChatsList(List<ChatsListBean> chatsList) {
		this.chatsList = chatsList;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setHeadPic(String headPic) {
		this.headPic = headPic;
	}

	public void setProviderName(String providerName) {
		this.providerName = providerName;
	}

	public void setReceiptNO(String receiptNO) {
		this.receiptNO = receiptNO;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setImgs(String imgs) {
		this.imgs = imgs;
	}

	public void setProviderShopName(String providerShopName) {
		this.providerShopName = providerShopName;
	}

}
