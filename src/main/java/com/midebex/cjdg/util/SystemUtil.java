package com.midebex.cjdg.util;

import android.os.Build;

/** Facts about the device. */
public class SystemUtil {

	/** The phone's model name. */
	public static String getSystemModel() {
		return Build.MODEL;
	}
}
