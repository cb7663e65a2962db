package com.midebex.cjdg.research;

import java.util.ArrayList;
import java.util.List;

/** A questionnaire statistic: a question with its answers in list, or an answer with its count (percentage) of all answers (zongshu). */
public class ColumnInfo {

	private String title;
	private int percentage;
	private int zongshu;
	private List<ColumnInfo> list = new ArrayList<ColumnInfo>();

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public int getPercentage() {
		return percentage;
	}

	public void setPercentage(int percentage) {
		this.percentage = percentage;
	}

	public int getZongshu() {
		return zongshu;
	}

	public void setZongshu(int zongshu) {
		this.zongshu = zongshu;
	}

	public List<ColumnInfo> getList() {
		return list;
	}
}
