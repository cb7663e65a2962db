/*
 * Pairs a text context with a gold amount. Both are kept as Strings, so any arithmetic on the gold
 * value is up to the reader.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class LoginGoldenEggsBean implements Serializable {
	private String context ;
	private String gold;

	public String getContext() {
		return context;
	}

	public void setContext(String context) {
		this.context = context;
	}

	public String getGold() {
		return gold;
	}

	public void setGold(String gold) {
		this.gold = gold;
	}

}
