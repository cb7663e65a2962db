/*
 * Holds one user's uid, an int v_sign, a medal list and a medal-centre URL, and can copy those
 * four values from another instance. Nothing in the class reads the four int constants or the
 * bigVInfo field.
 */
package com.midebex.cjdg.main.deppon.bean;

import java.util.List;

public class BigVInfo {
	/**
	 * Four static int codes numbered 1 to 4; they are not final.
	 */
	public static int ONSELF_CENTR = 3, DO_TUHOA = 1, NEW_DETAILS = 4,
			SEE_RENAO = 2;
	private BigVInfo bigVInfo;
	private String medal_center_url;

	public String getMedal_center_url() {
		return medal_center_url;
	}

	public void setMedal_center_url(String medal_center_url) {
		this.medal_center_url = medal_center_url;
	}

	public List<InfoMedals> getMedals() {
		return medals;
	}

	public void setMedals(List<InfoMedals> medals) {
		this.medals = medals;
	}

	private List<InfoMedals> medals;
	private String uid;
	private int v_sign;

	public String getUid() {
		return uid;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	public int getV_sign() {
		return v_sign;
	}

	public void setV_sign(int v_sign) {
		this.v_sign = v_sign;
	}

	/**
	 * Copies the four fields out of the argument instead of storing it, so the medals list is
	 * shared by reference; a null argument throws NullPointerException.
	 */
	public void setBigVInfo(BigVInfo bigVInfo) {
		this.medal_center_url = bigVInfo.medal_center_url;
		this.uid = bigVInfo.getUid();
		this.v_sign = bigVInfo.getV_sign();
		this.medals = bigVInfo.getMedals();
	}

}
