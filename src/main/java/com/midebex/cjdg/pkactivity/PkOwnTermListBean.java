package com.midebex.cjdg.pkactivity;

import java.io.Serializable;

/** A team of the user, with the number of its PKs. */
public class PkOwnTermListBean implements Serializable {

	private String playerImg;
	private String playerName;
	private String pkCount;
	private String id;

	public String getPlayerImg() {
		return playerImg;
	}

	public String getPlayerName() {
		return playerName;
	}

	public String getPkCount() {
		return pkCount;
	}

	public String getId() {
		return id;
	}

}
