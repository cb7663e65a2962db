/*
 * Describes one content block of a main data response: its id, name, arrangement string, a show
 * count and the related items in listRelObj. Every accessor is a plain field read or write, and
 * the two ints are 0 when unset.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class DeppMainDataBean implements Serializable {
	private List<DepponMainDataListBean> listRelObj;
	private String mtArrangement;
	private int mtId;
	private String mtName;
	/**
	 * No check ties mtShowNum to the size of listRelObj, so the two can differ.
	 */
	private int mtShowNum;

	public List<DepponMainDataListBean> getListRelObj() {
		return listRelObj;
	}

	public void setListRelObj(List<DepponMainDataListBean> listRelObj) {
		this.listRelObj = listRelObj;
	}

	public String getMtArrangement() {
		return mtArrangement;
	}

	public void setMtArrangement(String mtArrangement) {
		this.mtArrangement = mtArrangement;
	}

	public int getMtId() {
		return mtId;
	}

	public void setMtId(int mtId) {
		this.mtId = mtId;
	}

	public String getMtName() {
		return mtName;
	}

	public void setMtName(String mtName) {
		this.mtName = mtName;
	}

	public int getMtShowNum() {
		return mtShowNum;
	}

	public void setMtShowNum(int mtShowNum) {
		this.mtShowNum = mtShowNum;
	}
}
