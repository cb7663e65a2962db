package com.midebex.cjdg.main.search.voicerecord;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

/**
 * The online speech recognition settings: each saved setting with a value, numbers as numbers.
 */
public class OnlineRecogParams {

	public Map<String, Object> fetch(SharedPreferences sp) {
		Map<String, Object> params = new HashMap<>();
		for (Map.Entry<String, ?> entry : sp.getAll().entrySet()) {
			Object value = entry.getValue();
			if (value instanceof String) {
				String s = (String) value;
				if (s.isEmpty()) {
					continue;
				}
				try {
					value = Integer.parseInt(s);
				} catch (NumberFormatException e) {
					value = s;
				}
			}
			params.put(entry.getKey(), value);
		}
		return params;
	}
}
