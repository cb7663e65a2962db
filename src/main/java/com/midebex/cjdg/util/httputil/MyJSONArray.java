/*
 * Null-tolerant wrapper over an org.json array. Building one from text does not throw: empty or
 * malformed input falls back to an empty array. Element reads return fixed values for null entries
 * instead of failing.
 */
package com.midebex.cjdg.util.httputil;

import com.midebex.cjdg.util.UtileUse;

import org.json.JSONArray;
import org.json.JSONException;

public class MyJSONArray
{
	private JSONArray ja;

	public MyJSONArray(String json)
	{
		if (UtileUse.notEmpty(json))
			try
			{
				ja = new JSONArray(json);
			}
			catch (JSONException e)
			{
				ja = new JSONArray();
				e.printStackTrace();
			}
		else
			ja = new JSONArray();
	}

	public MyJSONArray(JSONArray json)
	{
		ja = json;
	}

	public double getDouble(int idx) throws JSONException
	{
		// org.json treats an index past the end as null, so out-of-range reads also return -1
		// rather than throwing.
		if (!ja.isNull(idx))
			return ja.getDouble(idx);
		return -1;
	}

	public int getInt(int idx) throws JSONException
	{
		if (!ja.isNull(idx))
			return ja.getInt(idx);
		return -1;
	}

	public long getLong(int idx) throws JSONException
	{
		if (!ja.isNull(idx))
			return ja.getLong(idx);
		// The long default is 0, unlike -1 for int and double, so a stored 0 and a null entry read
		// the same.
		return 0;
	}

	public String getString(int idx) throws JSONException
	{
		if (!ja.isNull(idx))
			return ja.getString(idx);
		return null;
	}

	/**
	 * A null entry or a type mismatch returns an empty wrapper, so callers do not receive null.
	 */
	public MyJSONArray getJSONArray(int idx)
	{
		if (!ja.isNull(idx))
			try
			{
				return new MyJSONArray(ja.getJSONArray(idx));
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		return new MyJSONArray("");
	}

	public MyJSONObject getJSONObject(int idx)
	{
		if (!ja.isNull(idx))
			try
			{
				return new MyJSONObject(ja.getJSONObject(idx));
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		return new MyJSONObject("");
	}

	public int length()
	{
		return ja.length();
	}

	public String toString()
	{
		return ja != null ? ja.toString() : "";
	}
}
