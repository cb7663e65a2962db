/*
 * Registers a receiver for the system's close-system-dialogs broadcast and turns that broadcast's
 * "reason" extra into listener calls: "homekey" calls onHomePressed and "recentapps" calls
 * onHomeLongPressed. setOnHomePressedListener must be called before startWatch, because it is what
 * creates the receiver. stopWatch unregisters that receiver and ignores the error raised when it
 * was never registered.
 */
package com.midebex.cjdg.util.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/** Tells when the Home key (or the recent-apps key) sends the app to the background. */
public class HomeWatcher {

	public interface OnHomePressedListener {
		void onHomePressed();

		void onHomeLongPressed();
	}

	private final Context context;
	private final IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
	private OnHomePressedListener listener;
	private InnerReceiver receiver;

	public HomeWatcher(Context context) {
		this.context = context;
	}

	public void setOnHomePressedListener(OnHomePressedListener listener) {
		this.listener = listener;
		// Each call replaces the receiver, and stopWatch can only unregister the current one, so
		// stop watching before setting a new listener.
		this.receiver = new InnerReceiver();
	}

	public void startWatch() {
		if (receiver != null) {
			// The receiver is not exported, so it takes system broadcasts and this app's own
			// broadcasts but none from other apps.
			ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
		}
	}

	public void stopWatch() {
		if (receiver != null) {
			try {
				context.unregisterReceiver(receiver);
			} catch (IllegalArgumentException e) {
				// was not watching
			}
		}
	}

	class InnerReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			String reason = intent.getStringExtra("reason");
			// A broadcast with no reason does nothing, and so does any reason other than the two
			// checked below.
			if (listener == null || reason == null) {
				return;
			}
			if ("homekey".equals(reason)) {
				listener.onHomePressed();
			} else if ("recentapps".equals(reason)) {
				listener.onHomeLongPressed();
			}
		}
	}
}
