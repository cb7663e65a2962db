package com.midebex.cjdg.pkactivity;

import java.io.Serializable;

/** A text that can be picked, with its picked state. */
public class TextChoseInfo implements Serializable {

	private boolean chose;
	private String text;

	public String getText() {
		return text;
	}

	public boolean isChose() {
		return chose;
	}

	public void setChose(boolean chose) {
		this.chose = chose;
	}

	public void setText(String text) {
		this.text = text;
	}

}
