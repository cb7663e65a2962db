/*
 * Pairs a message count with a URL; the count defaults to 0 and the URL to null.
 */
package com.midebex.cjdg.main.deppon.bean;

public class MsgNumCount {
	private int countNumber;
	private String url;

	public int getCountNumber() {
		return countNumber;
	}

	public void setCountNumber(int countNumber) {
		this.countNumber = countNumber;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

}
