package com.midebex.cjdg.util;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/** Starts and stops a Baidu location client for the map screen. */
public class UtileBaiduMap {

	/** Baidu coordinates, the address, GPS, a fix every 5 s. */
	public static void initLocation(LocationClient client) {
		LocationClientOption option = new LocationClientOption();
		option.setCoorType("bd09ll");
		option.setScanSpan(5000);
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		client.setLocOption(option);
	}

	public static void start(LocationClient client) {
		if (!client.isStarted()) {
			client.start();
		}
	}

	public static void stop(LocationClient client) {
		if (client.isStarted()) {
			client.stop();
		}
	}
}
