/*
 * Describes one product that can be exchanged, and the current user's exchange state for it: gold
 * price, per-person quota, how many the user has already exchanged, quantity per exchange, images
 * and a limit-period code. Eight fields are public and can be read or written directly as well as
 * through their accessors, while the rest are private. Both ways reach the same storage, so a
 * direct write is seen at once by the getter.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class InfoExchange implements Serializable {

	/**
	 * Public field: writing obj.productId and calling setProductId do the same thing, and no
	 * setter logic runs on a direct write.
	 */
	public String productId; // 商品ID
	public String productName; // 商品名称
	public String productType; // 商品类型
	public int requiredGold; // 所需金币
	public int quota; // 每人兑换限额
	public int userExchangeNum; // 用户总兑换个数	
	public int changeNum;  	//单次兑换数目
	public String imgPath; //  图片路径
	private String sendStatus; // 发放状态
	/**
	 * Because the field is named getNum, its accessors are getGetNum and setGetNum; it is a long,
	 * unlike the int counters above.
	 */
	private long getNum;// 商品数
	private String createTimeStr; // 创建时间
	private String logsContent;//网页兑换历史内容
	/**
	 * A single String, not a list; how several paths are packed into it is left to whoever sets
	 * it.
	 */
	private String imgPaths; // 图片集
	/**
	 * An int flag that reads 0 in a new object.
	 */
	private int isHot;   //是否热卖商品

	/**
	 * The limit period is a String code, so comparisons must use equals against the text values
	 * listed here rather than ints.
	 */
	private String isZero; //0：无限制； 1：每日兑换；2：每月兑换；3：每年兑换； 4：终生限量

	public String getIsZero() {
		return isZero;
	}

	public void setIsZero(String isZero) {
		this.isZero = isZero;
	}

	public int getIsHot() {
		return isHot;
	}

	public void setIsHot(int isHot) {
		this.isHot = isHot;
	}

	public String getImgPaths() {
		return imgPaths;
	}

	public void setImgPaths(String imgPaths) {
		this.imgPaths = imgPaths;
	}

	public String getLogsContent() {
		return logsContent;
	}

	public void setLogsContent(String logsContent) {
		this.logsContent = logsContent;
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

	public String getSendStatus() {
		return sendStatus;
	}

	public void setSendStatus(String sendStatus) {
		this.sendStatus = sendStatus;
	}

	public int getChangeNum() {
		return changeNum;
	}

	public void setChangeNum(int changeNum) {
		this.changeNum = changeNum;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public int getQuota() {
		return quota;
	}

	public void setQuota(int quota) {
		this.quota = quota;
	}

	public int getRequiredGold() {
		return requiredGold;
	}

	public void setRequiredGold(int requiredGold) {
		this.requiredGold = requiredGold;
	}

	public int getUserExchangeNum() {
		return userExchangeNum;
	}

	public void setUserExchangeNum(int userExchangeNum) {
		this.userExchangeNum = userExchangeNum;
	}

}
