/*
 * Wraps the system LocationManager in one process-wide instance for sign-in location. Callers ask
 * whether the GPS and network providers are enabled, can open the location settings screen, and
 * call registerListener to start network updates and copy the last cached network fix into
 * latitude and longitude. The nested listener receives the updates but only prints them, so the
 * fields change only when registerListener runs.
 */
package com.midebex.cjdg.function.sign;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

/**
 * 签到定位管理
 */
public class SignManager {

	/**
	 * Created on the first getSignManager call; later calls return the same instance and ignore
	 * their context.
	 */
	private static SignManager mSignManager;

	private LocationManager mLocationManager;

	private Handler handler;

	private final MyLocationListener mLocationListener = new MyLocationListener();
	
	/**
	 * Stay 0.0 until registerListener finds a cached network fix; nothing else in this class
	 * writes them.
	 */
	double latitude = 0.0;
	double longitude = 0.0;

	private SignManager(Context context) {
		mLocationManager = (LocationManager) context
				.getSystemService(Context.LOCATION_SERVICE);
	}

	public static SignManager getSignManager(Context context) {
		if (mSignManager == null) {
			mSignManager = new SignManager(context);
		}
		return mSignManager;
	}

	public LocationManager getlocationManager() {
		return mLocationManager;
	}
	
	/**
	 * 查询GPS是否开启
	 */
	public boolean isGPSOpen() {
		// Reports only whether the provider is enabled in settings, not whether a fix is
		// available.
		if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * 查询NETWORK是否开启
	 */
	public boolean isNETWORKOpen() {
		// registerListener requests updates only from this provider.
		if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * 打开 GPS
	 */
	public boolean openGPS(Context context) {
		try {
			Intent callGPSSettingIntent = new Intent(
					android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			context.startActivity(callGPSSettingIntent);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Requests network location updates and stores the last known location.
	 */
	public void registerListener(Handler h) {
		handler = h;
		
		// Network updates every 1000 ms with no minimum distance. Each call replaces the request of
		// the single shared listener. The listener only logs, so latitude and longitude come only
		// from the cached fix below.
		mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, mLocationListener);
		// The cached fix may be old or absent; when it is null the coordinates keep their earlier
		// values.
		Location location = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		if (location != null) {
			latitude = location.getLatitude();
			longitude = location.getLongitude();
		}
	}

	/*LocationManager监听事件*/
	public static class MyLocationListener implements LocationListener {

		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) {

			System.out.println("onStatusChanged   " + provider + ",  " + status);
		}

		@Override
		public void onProviderEnabled(String provider) {
			System.out.println("onStatusChanged   " + provider);
		}

		@Override
		public void onProviderDisabled(String provider) {
			System.out.println("onStatusChanged   " + provider);
		}

		@Override
		public void onLocationChanged(Location location) {
			System.out.println("onLocationChanged   " + location);
			// Logs the new fix at error level under tag Map; the fix is not copied into
			// SignManager.
			if (location != null) {
				Log.e("Map", "Location changed : Lat: "
						+ location.getLatitude() + " Lng: "
						+ location.getLongitude());
			}
		}
	}
}
