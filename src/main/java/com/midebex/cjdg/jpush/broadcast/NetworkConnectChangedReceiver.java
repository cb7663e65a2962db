package com.midebex.cjdg.jpush.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Broadcast receiver whose handler reads the incoming intent's action and nothing more.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {
	

	private static final String TAG = "NetworkChangedReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		intent.getAction();
	}
}
