package com.midebex.cjdg.main.deppon.bean;

import java.io.Serializable;

/**
 * One gold amount to choose for a question.
 */
public class InfoGoldNum implements Serializable {
	private String content;

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
