/*
 * Describes one menu entry for a role: a manage flag, a module id, a role name and a nested
 * InfoMainUrl with the actual links.
 */
package com.midebex.cjdg.main.deppon.bean;

public class InfoMainUrlNew {
	private boolean is_manage;
	private int module_id;
	private InfoMainUrl menus;
	private String role_name;

	/**
	 * The accessor is named isIs_manage, built by putting is before the field name is_manage.
	 */
	public boolean isIs_manage() {
		return is_manage;
	}

	public void setIs_manage(boolean is_manage) {
		this.is_manage = is_manage;
	}

	public int getModule_id() {
		return module_id;
	}

	public void setModule_id(int module_id) {
		this.module_id = module_id;
	}

	/**
	 * Null until set, so code that reads links from it must check for null first.
	 */
	public InfoMainUrl getMenus() {
		return menus;
	}

	public void setMenus(InfoMainUrl menus) {
		this.menus = menus;
	}

	public String getRole_name() {
		return role_name;
	}

	public void setRole_name(String role_name) {
		this.role_name = role_name;
	}

}
