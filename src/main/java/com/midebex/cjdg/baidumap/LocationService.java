/*
 * Wraps one LocationClient built on the application context and preset with the cached default
 * option. Screens register listeners, may swap the option while the client is stopped, then call
 * start; results go to the registered listeners. start and stop share a lock with every instance
 * of the class and check isStarted first, so calling either twice in a row changes nothing.
 */
package com.midebex.cjdg.baidumap;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/** One Baidu location client for the app's screens: listeners, options, start and stop. */
public class LocationService {

	/**
	 * Static, so one lock covers client creation, start and stop across all instances.
	 */
	private static final Object LOCK = new Object();
	private final LocationClient client;
	private LocationClientOption defaultOption;

	public LocationService(Context context) {
		synchronized (LOCK) {
			// The application context lets the client outlive the screen that created it.
			client = new LocationClient(context.getApplicationContext());
			client.setLocOption(getDefaultLocationClientOption());
		}
	}

	public boolean registerListener(BDLocationListener listener) {
		if (listener == null) {
			return false;
		}
		client.registerLocationListener(listener);
		return true;
	}

	public void unregisterListener(BDLocationListener listener) {
		if (listener != null) {
			client.unRegisterLocationListener(listener);
		}
	}

	/** Applies option unless the client is running. */
	public boolean setLocationOption(LocationClientOption option) {
		// A running client keeps its current option; stop first, then set the option and start
		// again.
		if (option == null || client.isStarted()) {
			return false;
		}
		client.setLocOption(option);
		return true;
	}

	/** One fix in bd09ll (Baidu coordinates) with the address, GPS allowed. */
	public LocationClientOption getDefaultLocationClientOption() {
		// Built on first use and then reused, so changes made to the returned object show up in
		// later calls.
		if (defaultOption == null) {
			defaultOption = new LocationClientOption();
			defaultOption.setCoorType("bd09ll");
			defaultOption.setScanSpan(0);
			defaultOption.setIsNeedAddress(true);
			defaultOption.setOpenGps(true);
		}
		return defaultOption;
	}

	public void start() {
		synchronized (LOCK) {
			// The isStarted check turns a second start into a no-op.
			if (!client.isStarted()) {
				client.start();
			}
		}
	}

	public void restart() {
		client.restart();
	}

	public void stop() {
		synchronized (LOCK) {
			if (client.isStarted()) {
				client.stop();
			}
		}
	}
}
