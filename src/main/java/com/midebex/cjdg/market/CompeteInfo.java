package com.midebex.cjdg.market;

/**
 * 竞品信息: one competitor entry (brand, liveliness, amount). The fields carry the server's keys
 * (HTTP_market.getListCompete reads them), as Compete_activity sends the list through Gson.
 */
public class CompeteInfo {

	/** 品牌 */
	private String brand;
	/** 活跃度 */
	private String livesness;
	/** 金额 */
	private String money;

	public String getName() {
		return brand;
	}

	public void setName(String name) {
		this.brand = name;
	}

	public String getType() {
		return livesness;
	}

	public void setType(String type) {
		this.livesness = type;
	}

	public String getJnum() {
		return money;
	}

	public void setJnum(String jnum) {
		this.money = jnum;
	}
}
