package com.midebex.cjdg.zxing;

/**
 * One attribute row of a scanned product: its name (key), its value, its kind (1 plain text,
 * other values shown as rich text) and whether it is expanded (chege).
 */
public class Commodiey_indetail_info {

	private String key;
	private String value;
	private int type;
	private boolean chege;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public boolean isChege() {
		return chege;
	}

	public void setChege(boolean chege) {
		this.chege = chege;
	}
}
