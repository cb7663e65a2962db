/*
 * Only plain fields with getters and setters and no logic, so any counting or date checks happen
 * where the bean is read and written.
 */
package com.midebex.cjdg.main.deppon.bean;

import java.io.Serializable;

/**
 * How often the user has done a Deppon task today (greenDAO entity, DepponTaskBeanDao).
 */
public class DepponTaskBean implements Serializable {
	/**
	 * A boxed Long, so a bean that has not been stored yet can have a null id.
	 */
	private Long id;
	private String userId;
	private String creatTime;
	private String type;
	/**
	 * An int field, so a new bean starts at 0.
	 */
	private int finishiTimes;

	public Long getId() {
		return id;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getCreatTime() {
		return creatTime;
	}

	public void setCreatTime(String creatTime) {
		this.creatTime = creatTime;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public int getFinishiTimes() {
		return finishiTimes;
	}

	public void setFinishiTimes(int finishiTimes) {
		this.finishiTimes = finishiTimes;
	}
}
