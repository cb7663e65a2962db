/*
 * Holds one medal's name and its active image URL; BigVInfo keeps a list of these.
 */
package com.midebex.cjdg.main.deppon.bean;

public class InfoMedals {

	private String active_img_url;
	private String name;

	public String getActive_img_url() {
		return active_img_url;
	}

	public void setActive_img_url(String active_img_url) {
		this.active_img_url = active_img_url;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
