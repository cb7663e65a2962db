/*
 * Holds a name, a medal image URL and a medal description as one Serializable value, all null
 * until set.
 */
package com.midebex.cjdg.main.deppon.bean;

import java.io.Serializable;

public class ShowQaDialogInfo implements Serializable {

	private String name;
	private String medal_url;
	private String medal_desc;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMedal_url() {
		return medal_url;
	}

	public void setMedal_url(String medal_url) {
		this.medal_url = medal_url;
	}

	/**
	 * Plain text, stored exactly as given.
	 */
	public String getMedal_desc() {
		return medal_desc;
	}

	public void setMedal_desc(String medal_desc) {
		this.medal_desc = medal_desc;
	}
}
