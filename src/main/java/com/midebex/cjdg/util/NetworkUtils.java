/*
 * Answers connectivity questions from the active network. isConnected needs only a connected
 * active network, while the Wi-Fi check goes to CommonUtils.isWifi, which also requires the Wi-Fi
 * type.
 */
package com.midebex.cjdg.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device is online, and over Wi-Fi. */
public class NetworkUtils {

	public static boolean isConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	public static boolean isWifiConnected(Context context) {
		return CommonUtils.isWifi(context);
	}
}
