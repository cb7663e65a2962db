/*
 * Background task whose result is the JSON returned by the HTTP helper's getAuthLoginWay call.
 */
package com.midebex.cjdg.login;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.main.deppon.httputil.HttpDepponUtile;

import org.json.JSONObject;

class TaskGetDepponLoginType extends BaseAppTask<Void, Integer, JSONObject> {
	
	@Override
	public JSONObject getResult() {
		return HttpDepponUtile.getAuthLoginWay();
	}
	
}
