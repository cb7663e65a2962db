package com.midebex.cjdg.pkactivity;

import java.io.Serializable;

/** One goal of a 1V1 PK with several goals: the red and the blue side's amount, its name and unit. */
public class About1V1ManyGoalsInfo implements Serializable {

	private double readAmount;
	private double blueAmount;
	private String indexType;
	private String name;
	private String unit;

	public double getReadAmount() {
		return readAmount;
	}

	public String getUnit() {
		return unit;
	}

	public String getName() {
		return name;
	}

	public double getBlueAmount() {
		return blueAmount;
	}

	public String getIndexType() {
		return indexType;
	}

	public void setReadAmount(double readAmount) {
		this.readAmount = readAmount;
	}

	public void setBlueAmount(double blueAmount) {
		this.blueAmount = blueAmount;
	}

	public void setIndexType(String indexType) {
		this.indexType = indexType;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

}
