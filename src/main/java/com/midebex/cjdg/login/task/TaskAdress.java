/*
 * Sends a latitude/longitude pair through HTTPLogin.updataLatitudeAndLongitude on a background
 * thread and reports nothing back.
 */
package com.midebex.cjdg.login.task;

import android.os.AsyncTask;

import com.midebex.cjdg.login.HTTPLogin;

public class TaskAdress extends AsyncTask<String, String, Void>{
	private String latitude,longitude;
	 public TaskAdress(String latitude,String longitude){
		 this.latitude = latitude;
		 this.longitude = longitude;
	 }
	@Override
	protected Void doInBackground(String... params) {
		HTTPLogin.updataLatitudeAndLongitude(latitude,longitude);
		return null;
	}
}
