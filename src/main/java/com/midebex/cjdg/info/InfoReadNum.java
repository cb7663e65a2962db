/*
 * Holds one view count, kept as a string rather than a number.
 */
package com.midebex.cjdg.info;

public class InfoReadNum {
	private String browsNum;

	public String getBrowsNum() {
		return browsNum;
	}

	public void setBrowsNum(String browsNum) {
		this.browsNum = browsNum;
	}

}
