/*
 * Holds one exchangeable product, with its stock, price, per-person quota and the current user's
 * exchanged count. Activity_exchange changes the stock and the user's count locally after a
 * successful exchange, and the adapter reads the stock to style the buy button. Besides the plain
 * accessors, a set of string setters parses text into the numeric fields.
 */
package com.midebex.cjdg.shop;

public class Exchangg {

	private int changeNum;// 商品剩余数量
	private long productId;// 商品Id
	private String productName;// 商品名称
	private String imgPath;// 商品图片路径
	private String productType;// 商品类型
	private int requiredGold;// 兑换对应的金币数量
	private int quota;// 配额限制（每人兑换商品的数量限制）
	private int userExchangeNum;// 该用户已经兑换商品的数量

	public int getUserExchangeNum() {
		return userExchangeNum;
	}

	public void setUserExchangeNum(int userExchangeNum) {
		this.userExchangeNum = userExchangeNum;
	}

	public int getChangeNum() {
		return changeNum;
	}

	public void setChangeNum(int changeNum) {
		this.changeNum = changeNum;
	}

	public long getProductId() {
		return productId;
	}

	public void setProductId(long productId) {
		this.productId = productId;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getImgPath() {
		return imgPath;
	}

	public void setImgPath(String imgPath) {
		this.imgPath = imgPath;
	}

	public String getProductType() {
		return productType;
	}

	public void setProductType(String productType) {
		this.productType = productType;
	}

	public int getRequiredGold() {
		return requiredGold;
	}

	public void setRequiredGold(int requiredGold) {
		this.requiredGold = requiredGold;
	}

	public int getQuota() {
		return quota;
	}

	public void setQuota(int quota) {
		this.quota = quota;
	}

	/** The list answers' names: id, name, picture (imgPath) and gold price. */
	public void setId(String id) {
		// Long.parseLong throws NumberFormatException on null or non-numeric text, which leaves
		// productId unchanged.
		this.productId = Long.parseLong(id);
	}

	public void setName(String name) {
		this.productName = name;
	}

	public void setPric(String pric) {
		// Writes imgPath, so this value becomes the path the adapter and dialog load the picture
		// from.
		this.imgPath = pric;
	}

	public void setJinbi(String jinbi) {
		// Integer.parseInt throws NumberFormatException on text that is not an integer, such as
		// "12.5".
		this.requiredGold = Integer.parseInt(jinbi);
	}

}
