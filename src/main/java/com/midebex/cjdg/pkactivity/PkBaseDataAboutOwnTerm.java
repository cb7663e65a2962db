/*
 * Holds one PK's ids, title, player count type, status and dates as a Serializable bean with
 * getters only. The dates, serverDate included, are kept as text and never parsed here. The int
 * fields read 0 when unset.
 */
package com.midebex.cjdg.pkactivity;

import java.io.Serializable;

/** A PK that the user's own team takes part in, with its dates and state. */
public class PkBaseDataAboutOwnTerm implements Serializable {

	private int playerCountType;
	private String pkId;
	private String playerId;
	private String title;
	private int pkStatus;
	private String beginDate;
	private String serverDate;
	private String endDate;

	public int getPlayerCountType() {
		return playerCountType;
	}

	public String getPkId() {
		return pkId;
	}

	public String getPlayerId() {
		return playerId;
	}

	public String getTitle() {
		return title;
	}

	public int getPkStatus() {
		return pkStatus;
	}

	public String getBeginDate() {
		return beginDate;
	}

	public String getServerDate() {
		return serverDate;
	}

	public String getEndDate() {
		return endDate;
	}

}
