package com.midebex.cjdg.college;

/**
 * Key names; each constant's value is its own name.
 */
public interface CollegeConfigData {
	String field = "field"; // 字段
	String center = "center"; // 居中

	String top_right = "top_right"; // 右上
	String full_screen = "full_screen";// 全屏
	/** 服务器图片地址 */
	String picSite = "picSite";
}
