/*
 * Collects the ids, message text and app id of one message through setters only. No getter reads
 * them back, so the values leave the object only through serialization or direct field access.
 */
package com.midebex.cjdg.pkactivity;

import java.io.Serializable;

/** A chat message sent on a PK entry. */
public class PKSubmitChar implements Serializable {

	private String pkId;
	private String playerId;
	private String id;
	private String message;
	private String appId;

	public void setPkId(String pkId) {
		this.pkId = pkId;
	}

	public void setPlayerId(String playerId) {
		this.playerId = playerId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

}
