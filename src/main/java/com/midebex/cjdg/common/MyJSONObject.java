/*
 * Wraps an org.json JSONObject so that typed reads of a missing key return false, -1, 0 or null
 * instead of throwing. It also turns server date objects into MyDate. The date helpers take the
 * JSON text of an object that holds epoch millis under "time" and format it with Util_Time's date
 * and time formats. The getJSon* methods fill a MyDate passed in; getDate and getTime create one.
 */
package com.midebex.cjdg.common;

import android.app.Activity;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJSONObject {

	private JSONObject jb;

	public MyJSONObject(String string) throws JSONException {
		jb = new JSONObject(string);
	}

	public MyJSONObject(JSONObject jb) throws JSONException {
		this.jb = jb;
	}

	public boolean getBoolean(String key) throws JSONException {
		return jb.has(key) ? jb.getBoolean(key) : false;
	}

	public double getDouble(String key) throws JSONException {
		return jb.has(key) ? jb.getDouble(key) : -1;
	}

	public int getInt(String key) throws JSONException {
		return jb.has(key) ? jb.getInt(key) : -1;
	}

	public long getLong(String key) throws JSONException {
		return jb.has(key) ? jb.getLong(key) : 0;
	}

	public String getString(String key) throws JSONException {
		return jb.has(key) ? jb.getString(key) : null;
	}

	public MyJSONArray getJSONArray(String key) throws JSONException {
		return jb.has(key) ? new MyJSONArray(jb.getJSONArray(key)) : null;
	}

	public MyJSONObject getJSONObject(String key) throws JSONException {
		return jb.has(key) ? new MyJSONObject(jb.getJSONObject(key)) : null;
	}
	
	public void getJSonDate(String string, MyDate d){
		try {
			// Null or "null" leaves d untouched, and a parse error is printed with d left as it
			// was. A missing time reads as 0 through getLong, which gives the epoch.
			if (string != null && !string.equals("null")) {
				MyJSONObject j = new MyJSONObject(string);
				d.time = j.getLong("time");
				Date date = new Date(d.time);
				d.date = Util_Time.f_date.format(date);
				 
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
	}
	public MyDate getDate( String string ){
		MyDate d = null;
		try {
			// Returns null for null, "null" or text that can't be parsed, so callers must check
			// the result.
			if (string != null && !string.equals("null")) {
				d = new MyDate();
				MyJSONObject j = new MyJSONObject(string);
				d.time = j.getLong("time");
				Date date = new Date(d.time);
				d.date = Util_Time.f_date.format(date);
			} 
		} catch (JSONException e) {
			e.printStackTrace();
			d = null;
		}
		return d;
		
	}
	
	public void getJSonTime(String string , MyDate d ){ 
		try {
			if (string != null && !string.equals("null")) {
				MyJSONObject j = new MyJSONObject(string);
				d.time = j.getLong("time");
				Date date = new Date(d.time);
				// Unlike getJSonDate, this also fills stime from the same instant.
				d.stime = Util_Time.f_time.format(date);
				d.date = Util_Time.f_date.format(date);
			} 
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public MyDate getTime( String string ){
		MyDate d = null;
		try {
			if (string != null && !string.equals("null")) {
				d = new MyDate();
				MyJSONObject j = new MyJSONObject(string);
				d.time = j.getLong("time");
				Date date = new Date(d.time);
				d.stime = Util_Time.f_time.format(date);
				d.date = Util_Time.f_date.format(date);
			} 
		} catch (JSONException e) {
			e.printStackTrace();
			d = null;
		}
		return d;
		
	}
	public boolean has(String string) {
		return jb.has(string);
	}

	public Object get(String string) throws JSONException {
		// A missing key gives null instead of an exception.
		return jb.has(string) ? jb.get(string) : null;
	}

	public JSONObject getJb() {
		return jb;
	}

	public void setJb(JSONObject jb) {
		this.jb = jb;
	}

	private boolean status;

	public boolean isLogin(Activity activity) throws JSONException {
		// Only a code whose text is exactly "1001" counts as logged out; a missing code or any
		// other value counts as logged in.
		if (jb.has("code")) {
			String code = jb.getString("code");
			if (code != null && "1001".equals(code)) {
				return false;
			} else
				return true;
		}
		return true;
	}

	public boolean isLogin() {
		return status;
	}

}
