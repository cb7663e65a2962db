package com.midebex.cjdg.pkactivity;

import java.io.Serializable;

/** A shop of the user's own team. */
public class OwnShopMemberBean implements Serializable {

	private String shopName;
	private String shopId;

	public String getShopName() {
		return shopName;
	}

	public String getShopId() {
		return shopId;
	}

}
