/*
 * Holds an unread count as a package-visible string, set once at construction.
 */
package com.midebex.cjdg.main;

public class NewMessageNotice {
	
	String unReadNum;

	public NewMessageNotice(String unReadNum) {
		this.unReadNum = unReadNum;
	}
}
