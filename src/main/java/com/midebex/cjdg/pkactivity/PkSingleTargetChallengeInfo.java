package com.midebex.cjdg.pkactivity;

import java.io.Serializable;

/** A single (target) challenge: dates, the target and reached amounts of all and of the user's side. */
public class PkSingleTargetChallengeInfo implements Serializable {

	private String title;
	private String beginDate;
	private String endDate;
	private Double targetSumAmount;
	private Double sumAmount;
	private Double myPlayerTargetAmount;
	private Double myPlayerAmount;
	private String pkTypeName;
	private boolean firstFlag;
	private String id;
	private Integer minSubmitAmount;
	private Integer maxSubmitAmount;

	public String getTitle() {
		return title;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public String getEndDate() {
		return endDate;
	}

	public Double getTargetSumAmount() {
		return targetSumAmount;
	}

	public Double getSumAmount() {
		return sumAmount;
	}

	public Double getMyPlayerTargetAmount() {
		return myPlayerTargetAmount;
	}

	public Double getMyPlayerAmount() {
		return myPlayerAmount;
	}

	public String getPkTypeName() {
		return pkTypeName;
	}

	public boolean isFirstFlag() {
		return firstFlag;
	}

	public String getId() {
		return id;
	}

	public Integer getMinSubmitAmount() {
		return minSubmitAmount;
	}

	public Integer getMaxSubmitAmount() {
		return maxSubmitAmount;
	}

}
