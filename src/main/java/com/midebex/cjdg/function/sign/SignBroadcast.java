/*
 * Broadcast receiver whose onReceive does nothing with any broadcast it receives.
 */
package com.midebex.cjdg.function.sign;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SignBroadcast extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}
}
