/*
 * Builds a form-parameter list that starts with the user's access token and a fixed
 * response-format entry, then adds each entry of the given map converted by String.valueOf.
 */
package com.midebex.cjdg.pkactivity;

import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class HttpPkRequest {
	private List<NameValuePair> Params;

	private static List<NameValuePair> setParams(Map<String, Object> params) {
		List<NameValuePair> Params = new ArrayList<NameValuePair>();
		// UserManager.getUser() must return a user here, or this line throws. Map entries follow
		// the map's iteration order.
		Params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		Params.add(new NameValuePair("ratel_return_value_formatter", "shopguide"));
		if (params != null && params.size() > 0) {
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				try {
					// String.valueOf turns a null value into the text "null" instead of skipping
					// it.
					Params.add(new NameValuePair(entry.getKey(), String.valueOf(entry.getValue())));
				} catch (Exception e) {

				}
			}
		}
		return Params;
	}

}
