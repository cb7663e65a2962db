package com.midebex.cjdg.common;

/**
 * Plain holder for a shop's name, shop_ID and shop_dizhi. Every field starts as null; check (whether the shop is picked in a list) starts false.
 */
public class Shop_utils {
	private String name;
	private String shop_ID;
	private String shop_dizhi;
	private boolean check;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getShop_ID() {
		return shop_ID;
	}

	public void setShop_ID(String shop_ID) {
		this.shop_ID = shop_ID;
	}

	public String getShop_dizhi() {
		return shop_dizhi;
	}

	public void setShop_dizhi(String shop_dizhi) {
		this.shop_dizhi = shop_dizhi;
	}

	public boolean isCheck() {
		return check;
	}

	public void setCheck(boolean check) {
		this.check = check;
	}

}
