package com.midebex.cjdg.main;

import java.io.Serializable;

/**
 * The page a popup opens.
 */
public class PopInfoData implements Serializable {
	private String url;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}
}
