/*
 * Mutable holder for one answer option: an id, display text, a checked flag, and the string fields
 * right, selected and sign. Each field is private and is read and written only through its getter
 * and setter, with no validation or conversion.
 */
package com.midebex.cjdg.exam;

public class AnserInfo {
	private long anwerid;
	private String content;
	private boolean isCheck;
	private String right;
	
	
	private String selected;
	private String sign;
	
	
	public String getSelected() {
		return selected;
	}

	public void setSelected(String selected) {
		this.selected = selected;
	}

	public String getRight() {
		return right;
	}

	public void setRight(String right) {
		this.right = right;
	}

	public boolean isCheck() {
		return isCheck;
	}

	public void setCheck(boolean isCheck) {
		this.isCheck = isCheck;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public long getAnwerid() {
		return anwerid;
	}

	public void setAnwerid(long anwerid) {
		this.anwerid = anwerid;
	}

	public String getSign() {
		return sign;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}
	
}
