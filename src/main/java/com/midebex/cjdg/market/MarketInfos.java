package com.midebex.cjdg.market;

/**
 * One filled template attribute of the market feedback (Market_activity.setdata): the typed value
 * (name) and the attribute's value id (id); sent through Gson.
 */
public class MarketInfos {

	private String name;
	private String id;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
}
