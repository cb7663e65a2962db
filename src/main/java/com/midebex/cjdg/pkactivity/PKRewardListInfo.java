/*
 * Holds one prize entry as a Serializable bean with getters only: status, type, image, index and
 * date types, counts, amounts, title, id, and the winners. Each winner has a head picture, a
 * player name and a user name. No setters exist, so values are set outside these methods. Unset
 * int and float fields read 0 and the others read null.
 */
package com.midebex.cjdg.pkactivity;

import java.io.Serializable;
import java.util.List;

/** The prizes of a PK and who won them, with each prize's state. */
public class PKRewardListInfo implements Serializable {

	public static class DetailVOListBean implements Serializable {
		private String headPic;
		private String playerName;
		private String userName;

		public String getHeadPic() {
			return headPic;
		}

		public String getPlayerName() {
			return playerName;
		}

		public String getUserName() {
			return userName;
		}

	}

	private int prizeStatus;
	private int prizeType;
	private String prizeImg;
	private int indexType;
	private int dateType;
	/**
	 * amountCouunt is text while amount is a float, and this class does not keep the two in step.
	 */
	private String amountCouunt;
	private int finishNum;
	private int prizeNum;
	private float amount;
	/**
	 * surNum is text beside the int finishNum and prizeNum, and nothing here derives one from the
	 * others.
	 */
	private String surNum;
	private String name;
	private List<DetailVOListBean> detailVOList;
	private String prizeTitle;
	private String id;

	public int getPrizeStatus() {
		return prizeStatus;
	}

	public int getPrizeType() {
		return prizeType;
	}

	public String getPrizeImg() {
		return prizeImg;
	}

	public int getIndexType() {
		return indexType;
	}

	public int getDateType() {
		return dateType;
	}

	public String getAmountCouunt() {
		return amountCouunt;
	}

	public int getFinishNum() {
		return finishNum;
	}

	public int getPrizeNum() {
		return prizeNum;
	}

	public float getAmount() {
		return amount;
	}

	public String getSurNum() {
		return surNum;
	}

	public String getName() {
		return name;
	}

	public List<DetailVOListBean> getDetailVOList() {
		return detailVOList;
	}

	public String getPrizeTitle() {
		return prizeTitle;
	}

	public String getId() {
		return id;
	}

}
