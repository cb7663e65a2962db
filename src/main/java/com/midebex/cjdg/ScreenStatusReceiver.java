/*
 * Relays the display turning off and on to one listener. The constructor registers the receiver
 * for both broadcasts on the given context, and onReceive tells them apart by action; any other
 * action is ignored.
 */
package com.midebex.cjdg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

/** Tells a screen when the display turns off and on; registers itself when made. */
public class ScreenStatusReceiver extends BroadcastReceiver {

	public interface OnScreenOpen {
		void onScreenOff();

		void onScreenOn();
	}

	private final OnScreenOpen listener;

	public ScreenStatusReceiver(Context context, OnScreenOpen listener) {
		this.listener = listener;
		// Screen on and off broadcasts only reach receivers registered at run time, so
		// registration happens here instead of in the manifest.
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		filter.addAction(Intent.ACTION_SCREEN_ON);
		// It stays registered until the caller unregisters it from this same context.
		ContextCompat.registerReceiver(context, this, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
			listener.onScreenOff();
		} else if (Intent.ACTION_SCREEN_ON.equals(intent.getAction())) {
			listener.onScreenOn();
		}
	}
}
