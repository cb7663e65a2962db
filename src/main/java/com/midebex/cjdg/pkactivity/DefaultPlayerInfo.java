/*
 * Carries one default player's data as a mutable Serializable bean. Each field has a plain setter
 * and getter with no checks or derived values, so a getter returns exactly the last value set. A
 * field that was never set returns its default: null, or 0 for targetAmount.
 */
package com.midebex.cjdg.pkactivity;

import java.io.Serializable;
import java.util.List;

/** A default player (team) of a PK: its names, picture, target amount and members. */
public class DefaultPlayerInfo implements Serializable {

	private String defaultPlayerId;
	private String id;
	private String playerImg;
	private String playerName;
	private String playerShowName;
	private long targetAmount;
	private List<MemberInfo> members;

	public void setDefaultPlayerId(String defaultPlayerId) {
		this.defaultPlayerId = defaultPlayerId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPlayerImg(String playerImg) {
		this.playerImg = playerImg;
	}

	public void setPlayerName(String playerName) {
		this.playerName = playerName;
	}

	public void setPlayerShowName(String playerShowName) {
		this.playerShowName = playerShowName;
	}

	public void setTargetAmount(long targetAmount) {
		this.targetAmount = targetAmount;
	}

	/**
	 * The list is kept by reference, so changes the caller makes to it later show through
	 * getMembers.
	 */
	public void setMembers(List<MemberInfo> members) {
		this.members = members;
	}

	public String getId() {
		return id;
	}

	public String getPlayerImg() {
		return playerImg;
	}

	public String getPlayerName() {
		return playerName;
	}

	public String getPlayerShowName() {
		return playerShowName;
	}

	public String getDefaultPlayerId() {
		return defaultPlayerId;
	}

	public List<MemberInfo> getMembers() {
		return members;
	}

	public long getTargetAmount() {
		return targetAmount;
	}

}
