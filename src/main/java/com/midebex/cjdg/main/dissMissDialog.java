package com.midebex.cjdg.main;

/**
 * EventBus event: a gold dialog of the main screen has closed. position counts the closed dialogs.
 */
public class dissMissDialog {
	public int position;

	public dissMissDialog(int position) {
		this.position = position;
	}
}
