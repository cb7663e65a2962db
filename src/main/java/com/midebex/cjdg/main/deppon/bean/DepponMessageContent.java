/*
 * A plain serializable holder of a message's title and text with no checks; either field is null
 * until it is set.
 */
package com.midebex.cjdg.main.deppon.bean;

import java.io.Serializable;

/**
 * The title and text of a Deppon message.
 */
public class DepponMessageContent implements Serializable {
	private String title;
	private String text;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}
}
