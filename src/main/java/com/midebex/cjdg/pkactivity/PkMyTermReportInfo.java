package com.midebex.cjdg.pkactivity;

import java.io.Serializable;

/** One day of the user's team report in a PK: amount, rank and difference. */
public class PkMyTermReportInfo implements Serializable {

	private String date;
	private int difference;
	private int rank;
	private Integer amount;

	public String getDate() {
		return date;
	}

	public int getDifference() {
		return difference;
	}

	public int getRank() {
		return rank;
	}

	public Integer getAmount() {
		return amount;
	}

}
