package com.midebex.cjdg.main;

import java.io.Serializable;

/**
 * The check-ins left today (time) and the gold a check-in gives.
 */
public class CheckNumAndGoldInfo implements Serializable {
	private int time;
	private int gold;

	public int getTime() {
		return time;
	}

	public void setTime(int time) {
		this.time = time;
	}

	public int getGold() {
		return gold;
	}

	public void setGold(int gold) {
		this.gold = gold;
	}
}
