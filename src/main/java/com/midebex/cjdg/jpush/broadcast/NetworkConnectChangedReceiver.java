/*
 * Turns each connectivity broadcast into exactly one of three event-bus messages, chosen from the
 * currently active network. Intents with any other action are ignored.
 */
package com.midebex.cjdg.jpush.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.midebex.cjdg.util.EventNetChangeMobile;
import com.midebex.cjdg.util.EventNetChangeNoNet;
import com.midebex.cjdg.util.EventNetChangeWifi;
import com.midebex.cjdg.util.EventUtil;

/**
 * Broadcast receiver for connectivity changes: posts EventNetChangeNoNet, EventNetChangeWifi or
 * EventNetChangeMobile on the event bus for the video screens.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
	

	private static final String TAG = "NetworkChangedReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			return;
		}
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager or no active network counts as offline, as does a network
		// that exists but is not yet connected.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			EventUtil.sendMessage(new EventNetChangeNoNet(), TAG);
		} else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
			EventUtil.sendMessage(new EventNetChangeWifi(), TAG);
		} else {
			// Any connected type other than Wi-Fi, such as Ethernet, is reported as mobile.
			EventUtil.sendMessage(new EventNetChangeMobile(), TAG);
		}
	}
}
