package com.midebex.cjdg.main;

import java.io.Serializable;

/**
 * One module of a role that has new content.
 */
public class CheckNewDynicInfo implements Serializable {
	private int id;
	private String name;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
