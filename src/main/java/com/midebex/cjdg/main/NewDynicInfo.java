/*
 * Data holder for the new-content check: a code and a name for the role, plus its modules that
 * have new content. It is Serializable so it can travel in Intents and bundles.
 */
package com.midebex.cjdg.main;

import java.io.Serializable;
import java.util.List;

/**
 * Whether the user's role may see new content, with its modules.
 */
public class NewDynicInfo implements Serializable {
	private int code;
	private String name;
	/**
	 * Stays null until set; readers must check it before iterating.
	 */
	private List<CheckNewDynicInfo> roleModule;

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public List<CheckNewDynicInfo> getRoleModule() {
		return roleModule;
	}

	public void setRoleModule(List<CheckNewDynicInfo> roleModule) {
		this.roleModule = roleModule;
	}
}
