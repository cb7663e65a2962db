package com.midebex.cjdg.tool;

import android.content.Context;

import com.midebex.cjdg.util.NetworkUtils;
import com.midebex.cjdg.util.UtileUse;

/** The network checks of the older screens. */
public class NetWorkHelper {

	/** Whether any network is connected. */
	public static boolean detectNetWork(Context context) {
		return NetworkUtils.isConnected(context);
	}

	/** Whether the connection is mobile data. */
	public static boolean isMobileConnected(Context context) {
		return UtileUse.isMobileConnected(context);
	}
}
