/*
 * Null-tolerant wrapper over an org.json object, used for the reply parsing in this package. Empty
 * or malformed text yields a placeholder object instead of an exception. Each typed getter checks
 * has first, then returns a fixed default (false, 0, empty string, an empty wrapper or a fresh
 * Object) when the key is missing or the value has the wrong type. JSonDecode and MyJSONArray rely
 * on these defaults rather than catching errors.
 */
package com.midebex.cjdg.util.httputil;

import com.midebex.cjdg.util.UtileUse;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * json 工具类
 */

public class MyJSONObject
{
	private JSONObject jb;

	public MyJSONObject(String json)
	{
		if (UtileUse.notEmpty(json))
		{
			try
			{
				jb = new JSONObject(json);
			}
			catch (JSONException e)
			{
				try
				{
					// Placeholder with one entry, so later has and get calls still run on a valid
					// object.
					jb = new JSONObject("{\"\":\"\"}");
				}
				catch (JSONException e1)
				{
					e1.printStackTrace();
				}
				e.printStackTrace();
			}
		}
		else
		{
			try
			{
				jb = new JSONObject("{\"\":\"\"}");
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	}

	public MyJSONObject(JSONObject json)
	{
		jb = json;
	}

	public boolean getBoolean(String name)
	{
		if (!jb.has(name))
			return false;
		try
		{
			return jb.getBoolean(name);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return false;
	}

	public double getDouble(String name)
	{
		if (!jb.has(name))
			return 0;
		try
		{
			return jb.getDouble(name);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	public int getInt(String name)
	{
		if (!jb.has(name))
			return 0;
		try
		{
			return jb.getInt(name);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	public long getLong(String name)
	{
		if (!jb.has(name))
			return 0;
		try
		{
			return jb.getLong(name);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return 0;
	}

	public String getString(String name)
	{
		if (!jb.has(name))
			return "";
		try
		{
			return jb.getString(name);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return "";
	}

	/**
	 * Reads the field as text, parses it as a nested object and returns its time value. For
	 * example, {"d":{"time":5}} with name d gives 5, while a missing field parses into the
	 * placeholder and gives 0.
	 */
	public long getTime(String name)
	{
		long time = 0;
		try
		{
			if (getString(name) != null)
			{
				MyJSONObject json = new MyJSONObject(getString(name));
				time = json.getLong("time");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return time;
	}

	public MyJSONArray getJSONArray(String name)
	{
		if (!jb.has(name))
			return new MyJSONArray("");
		try
		{
			return new MyJSONArray(jb.getJSONArray(name));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return new MyJSONArray("");
	}

	public MyJSONObject getJSONObject(String name)
	{
		if (!jb.has(name))
			return new MyJSONObject("");
		try
		{
			return new MyJSONObject(jb.getJSONObject(name));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return new MyJSONObject("");
	}

	/**
	 * Same as getJSONObject but returns null for a missing or non-object field, for callers that
	 * must tell absence apart.
	 */
	public MyJSONObject getJSONObject2(String name)
	{
		if (!jb.has(name))
			return null;
		try
		{
			return new MyJSONObject(jb.getJSONObject(name));
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The fallback is a new plain Object, not null, so a null check does not detect a missing key.
	 */
	public Object get(String name)
	{
		if (!jb.has(name))
			return new Object();
		try
		{
			return jb.get(name);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
		return new Object();
	}

	public boolean has(String name)
	{
		return jb.has(name);
	}
	
    public Iterator<String> keys(){
	    return jb.keys();
	}

	public String toString()
	{
		return jb.toString();
	}
	
  /**
   * Returns true when the key is absent or holds JSON null, per org.json isNull.
   */
  public boolean isContainKey(String key){
	  return jb.isNull(key);
	}
}
