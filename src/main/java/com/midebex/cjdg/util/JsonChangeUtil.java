/*
 * Turns a JSONObject into nested Java maps and lists. jsonToMap walks the keys and passes each
 * value to toValue, which recurses into objects and arrays and turns JSON null into Java null.
 */
package com.midebex.cjdg.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** JSON objects as plain maps and lists. */
public class JsonChangeUtil {

	public static Map<String, Object> jsonToMap(JSONObject json) throws JSONException {
		// A HashMap keeps no key order, so the result does not follow the order of the JSON text.
		Map<String, Object> map = new HashMap<>();
		Iterator<String> keys = json.keys();
		while (keys.hasNext()) {
			String key = keys.next();
			map.put(key, toValue(json.get(key)));
		}
		return map;
	}

	private static Object toValue(Object value) throws JSONException {
		if (value instanceof JSONObject) {
			return jsonToMap((JSONObject) value);
		} else if (value instanceof JSONArray) {
			JSONArray array = (JSONArray) value;
			List<Object> list = new ArrayList<>();
			for (int i = 0; i < array.length(); i++) {
				list.add(toValue(array.get(i)));
			}
			return list;
		} else if (value == JSONObject.NULL) {
			// The key is still put in the map, with a null value, so containsKey stays true.
			return null;
		}
		return value;
	}
}
