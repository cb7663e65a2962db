package com.midebex.cjdg.lecturercenter.douyin;

import java.io.Serializable;

/** A column (tab) of the short-video home: id, name, sort order, type (1 hot, 4 subscribed topics) and the tag type ids it shows. */
public class InfoColumns implements Serializable {

	private String column_id;
	private String column_name;
	private int column_sort;
	private int column_type;
	private String type_ids;

	public String getColumn_id() {
		return column_id;
	}

	public void setColumn_id(String column_id) {
		this.column_id = column_id;
	}

	public String getColumn_name() {
		return column_name;
	}

	public void setColumn_name(String column_name) {
		this.column_name = column_name;
	}

	public int getColumn_sort() {
		return column_sort;
	}

	public void setColumn_sort(int column_sort) {
		this.column_sort = column_sort;
	}

	public int getColumn_type() {
		return column_type;
	}

	public void setColumn_type(int column_type) {
		this.column_type = column_type;
	}

	public String getType_ids() {
		return type_ids;
	}

	public void setType_ids(String type_ids) {
		this.type_ids = type_ids;
	}
}
