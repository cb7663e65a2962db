/*
 * Holds one ability entry of a job grade, with id, level, name and value filled by
 * HttpShopercenter.getJobGrade from the abilities array.
 */
package com.midebex.cjdg.shopercenter;

import com.midebex.cjdg.common.MyDate;

public class InfoAbility {

	/**
	 * getJobGrade does not read this from the reply, so it stays null unless setLeaveApplyDate is
	 * called.
	 */
	private MyDate leaveApplyDate;
	private int abilityId;
	private int abilityLevel;
	private String abilityName;
	private int abilityValue;

	public int getAbilityId() {
		return abilityId;
	}

	public MyDate getLeaveApplyDate() {
		return leaveApplyDate;
	}

	public void setLeaveApplyDate(MyDate leaveApplyDate) {
		this.leaveApplyDate = leaveApplyDate;
	}

	public void setAbilityId(int abilityId) {
		this.abilityId = abilityId;
	}

	public int getAbilityLevel() {
		return abilityLevel;
	}

	public void setAbilityLevel(int abilityLevel) {
		this.abilityLevel = abilityLevel;
	}

	public String getAbilityName() {
		return abilityName;
	}

	public void setAbilityName(String abilityName) {
		this.abilityName = abilityName;
	}

	public int getAbilityValue() {
		return abilityValue;
	}

	public void setAbilityValue(int abilityValue) {
		this.abilityValue = abilityValue;
	}

}
