/*
 * Event entity with the same fields and constants as EventDialogShowCircleNew, kept as a separate
 * type.
 */
package com.midebex.cjdg.main.deppon.bean;

import com.midebex.cjdg.BaseEventEntity;

public class EventDialogShowCircleNewMy extends BaseEventEntity {
	public static final String QUESTION = "QUESTION";
	public static final String ANSWER = "ANSWER";
	public static final String ACCEPT = "ACCEPT";

	/**
	 * Starts as an empty string, so the getter returns non-null until setMedal_type is called with
	 * null.
	 */
	private String medal_type = "";

	public String getMedal_type() {
		return medal_type;
	}

	public void setMedal_type(String medal_type) {
		this.medal_type = medal_type;
	} 
}
