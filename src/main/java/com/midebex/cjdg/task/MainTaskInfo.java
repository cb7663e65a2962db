/*
 * Holds one attribute entry: name, integer type, value, entered text, a picture to show, and two
 * three-slot arrays of picture strings. Both arrays start as three empty strings, so indexes 0 to
 * 2 hold non-null values until a setter swaps in another array. The getters return the array
 * object itself, so writing into it changes this entry.
 */
package com.midebex.cjdg.task;

public class MainTaskInfo {
	private String attrName;
	private int attrType;
	private String attrValue;
	private String input;
	private String showPic;
	private String[] pic_list = {"", "", ""};
	private String[] localPic = {"" ,"", ""};

	public String[] getLocalPic() {
		return localPic;
	}

	public void setLocalPic(String[] localPic) {
		this.localPic = localPic;
	}

	public String getShowPic() {
		return showPic;
	}

	public void setShowPic(String showPic) {
		this.showPic = showPic;
	}

	public String getInput() {
		return input;
	}

	public void setInput(String input) {
		this.input = input;
	}

	public String getAttrName() {
		return attrName;
	}

	public void setAttrName(String attrName) {
		this.attrName = attrName;
	}

	public int getAttrType() {
		return attrType;
	}

	public void setAttrType(int attrType) {
		this.attrType = attrType;
	}

	public String getAttrValue() {
		return attrValue;
	}

	public void setAttrValue(String attrValue) {
		this.attrValue = attrValue;
	}

	public String[] getPic_list() {
		return pic_list;
	}

	public void setPic_list(String[] pic_list) {
		this.pic_list = pic_list;
	}

}
