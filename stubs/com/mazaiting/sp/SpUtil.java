// Stand-in for the mazaiting SharedPreferences helper (com.mazaiting.sp): reads and writes one
// SharedPreferences file; used from Java as SpUtil.Companion.getInstance(), as the Kotlin original is.
package com.mazaiting.sp;

import android.content.Context;
import android.content.SharedPreferences;

public class SpUtil {

	public static final Companion Companion = new Companion();

	private static final String FILE_NAME = "sp_util";
	private static SpUtil instance;

	public static final class Companion {
		private Companion() {
		}

		public synchronized SpUtil getInstance() {
			if (instance == null) {
				instance = new SpUtil();
			}
			return instance;
		}
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
	}

	/** Stores a String, Integer, Long, Float or Boolean under key; any other value is stored as its text. */
	public void put(Context context, String key, Object value) {
		SharedPreferences.Editor editor = prefs(context).edit();
		if (value instanceof Integer) editor.putInt(key, (Integer) value);
		else if (value instanceof Long) editor.putLong(key, (Long) value);
		else if (value instanceof Float) editor.putFloat(key, (Float) value);
		else if (value instanceof Boolean) editor.putBoolean(key, (Boolean) value);
		else editor.putString(key, value == null ? null : value.toString());
		editor.apply();
	}

	public String getString(Context context, String key, String defValue) {
		return prefs(context).getString(key, defValue);
	}

	public void remove(Context context, String key) {
		prefs(context).edit().remove(key).apply();
	}
}
