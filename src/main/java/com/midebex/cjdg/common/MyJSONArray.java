/*
 * Wraps an org.json JSONArray so that typed reads return a default instead of throwing for null
 * entries. Text that is null, or the literal "null", becomes an empty array, so length() is 0.
 */
package com.midebex.cjdg.common;

import org.json.JSONArray;
import org.json.JSONException;

public class MyJSONArray {

	static final String TAG = MyJSONArray.class.getSimpleName();
	private JSONArray ja;

	public MyJSONArray(String string) throws JSONException, NOLoginException {
		if (string == null || "null".equals(string)) {
			ja = new JSONArray();
		} else {
			ja = new JSONArray(string);
		}
	}

	public MyJSONArray(JSONArray ja) throws JSONException {
		this.ja = ja;
	}

	public boolean getBoolean(int idx) throws JSONException {
		// isNull is also true for an index out of range, so reading past the end gives the same
		// defaults: false, -1, -1, 0, null, null, null for the getters in order.
		return !ja.isNull(idx) ? ja.getBoolean(idx) : false;
	}

	public double getDouble(int idx) throws JSONException {
		return !ja.isNull(idx) ? ja.getDouble(idx) : -1;
	}

	public int getInt(int idx) throws JSONException {
		return !ja.isNull(idx) ? ja.getInt(idx) : -1;
	}

	public long getLong(int idx) throws JSONException {
		return !ja.isNull(idx) ? ja.getLong(idx) : 0;
	}

	public String getString(int idx) throws JSONException {
		return !ja.isNull(idx) ? ja.getString(idx) : null;
	}

	public JSONArray getJa() {
		return ja;
	}

	public void setJa(JSONArray ja) {
		this.ja = ja;
	}

	public MyJSONArray getJSONArray(int idx) throws JSONException {
		return !ja.isNull(idx) ? new MyJSONArray(ja.getJSONArray(idx)) : null;
	}

	public MyJSONObject getJSONObject(int idx) throws JSONException {
		return !ja.isNull(idx) ? new MyJSONObject(ja.getJSONObject(idx)) : null;
	}

	public int length() {
		return ja.length();
	}

	class MyJSONException extends JSONException {

		private static final long serialVersionUID = 8143787638356480789L;

		public MyJSONException(String detailMessage) {
			super(detailMessage);
		}

		@Override
		public void printStackTrace() {
			// Prints only the message to standard error, without stack frames.
			System.err.append(getMessage() + "\n");
		}

	}

}
