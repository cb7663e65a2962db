/*
 * Touch listener that turns a finger lift on a WebView into an item click at the given position of
 * the enclosing ListView. It consumes up and cancel events.
 */
package com.midebex.cjdg.task.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

public class WebViewClickListener implements View.OnTouchListener {

	private ViewGroup vg;
	private int position;
	private WebView wv;

	public WebViewClickListener(WebView wv, ViewGroup vg, int position) {
		this.vg = vg;
		this.position = position;
		this.wv = wv;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP: {
			sendClick();
			return true;
		}
		case MotionEvent.ACTION_CANCEL:
			return true;
		default:
			break;
		}
		return false;
	}

	public void sendClick() {
		// vg must be a ListView, or this cast throws ClassCastException.
		ListView lv = (ListView) vg;
		lv.performItemClick(wv, position, 0);

	}
}
