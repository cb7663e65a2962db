/*
 * Sends a latitude and longitude pair to the server in the background and reports nothing back.
 */
package com.midebex.cjdg.login;

import android.os.AsyncTask;

/**
 * 保存经纬度
 */
public class TaskAdress extends AsyncTask<String, String, Void> {
	private String latitude;
	private String longitude;
	public TaskAdress(String latitude, String longitude) {
		super();
		this.latitude = latitude;
		this.longitude = longitude;
	}
	@Override
	protected Void doInBackground(String... params) {
		HTTPLogin.updataLatitudeAndLongitude(latitude,longitude);
		return null;
	}

}
