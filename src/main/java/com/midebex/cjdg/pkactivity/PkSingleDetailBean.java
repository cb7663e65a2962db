/*
 * Holds one player's archived sub-indicator result: three pass flags for target levels, the
 * personal and target totals, and the list of sub-indicator entries. It is a plain Serializable
 * bean with getters and setters and no logic of its own.
 */
package com.midebex.cjdg.pkactivity;

import java.io.Serializable;
import java.util.List;

/**
 * 小指标存档
 */
public class PkSingleDetailBean implements Serializable{
	private int targetHundredStatus;// 1.通关 0.没通关
	private int targetSixtyStatus;// 1.通关 0.没通关
	private int targetThirtyStatus;// 1.通关 0.没通关
	private float sumAmount;// 个人业绩
	private float targetSumAmount;// 目标业绩

	/**
	 * Stays null until set; the getter returns the stored list itself, so changes made through it
	 * also change this bean.
	 */
	private List<SubIndicatorInfo> submitEntityList;

	public float getTargetSumAmount() {
		return targetSumAmount;
	}

	public void setTargetSumAmount(float targetSumAmount) {
		this.targetSumAmount = targetSumAmount;
	}

	public float getSumAmount() {
		return sumAmount;
	}
	public void setSumAmount(float sumAmount) {
		this.sumAmount = sumAmount;
	}

	public int getTargetThirtyStatus() {
		return targetThirtyStatus;
	}

	public void setTargetThirtyStatus(int targetThirtyStatus) {
		this.targetThirtyStatus = targetThirtyStatus;
	}

	public int getTargetSixtyStatus() {
		return targetSixtyStatus;
	}

	public void setTargetSixtyStatus(int targetSixtyStatus) {
		this.targetSixtyStatus = targetSixtyStatus;
	}

	public int getTargetHundredStatus() {
		return targetHundredStatus;
	}

	public void setTargetHundredStatus(int targetHundredStatus) {
		this.targetHundredStatus = targetHundredStatus;
	}

	public List<SubIndicatorInfo> getSubmitEntityList() {
		return submitEntityList;
	}

	public void setSubmitEntityList(List<SubIndicatorInfo> submitEntityList) {
		this.submitEntityList = submitEntityList;
	}
}
