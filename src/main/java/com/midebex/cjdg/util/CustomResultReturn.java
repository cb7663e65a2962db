package com.midebex.cjdg.util;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

/** A dialog built by TextUtil from a layout: the dialog, its content view and its window. */
public class CustomResultReturn {

	private final Dialog dialog;
	private final View view;
	private final Window window;

	public CustomResultReturn(Dialog dialog, View view, Window window) {
		this.dialog = dialog;
		this.view = view;
		this.window = window;
	}

	public Dialog getDialog() {
		return dialog;
	}

	public View getView() {
		return view;
	}

	public Window getWindow() {
		return window;
	}
}
