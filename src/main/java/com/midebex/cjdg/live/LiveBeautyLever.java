package com.midebex.cjdg.live;

/** One choice of the live beauty panels: its name, its kind (code), its icon and its chosen level. */
public class LiveBeautyLever {

	private String name;
	private int code;
	private int picResource;
	private int lever;

	public LiveBeautyLever() {
	}

	public LiveBeautyLever(String name, int code, int picResource) {
		this.name = name;
		this.code = code;
		this.picResource = picResource;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public int getPicResource() {
		return picResource;
	}

	public void setPicResource(int picResource) {
		this.picResource = picResource;
	}

	public int getLever() {
		return lever;
	}

	public void setLever(int lever) {
		this.lever = lever;
	}
}
