package com.midebex.cjdg.util;

import com.midebex.cjdg.util.utilmanager.FileManager;

/** The cell size and the thumbnail type of a picture grid, from TextUtil.setPicPadding. */
public class PicFormatPackaging {

	private int pic_width;
	private int pic_hight;
	private FileManager.Type type;

	public PicFormatPackaging(int pic_width, int pic_hight, FileManager.Type type) {
		this.pic_width = pic_width;
		this.pic_hight = pic_hight;
		this.type = type;
	}

	public int getPic_width() {
		return pic_width;
	}

	public int getPic_hight() {
		return pic_hight;
	}

	public FileManager.Type getType() {
		return type;
	}
}
