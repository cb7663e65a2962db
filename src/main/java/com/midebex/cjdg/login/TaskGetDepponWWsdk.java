/*
 * Background task that passes the code given to its constructor to the HTTP helper's
 * enterpriseWWSDK call and returns that JSON as its result.
 */
package com.midebex.cjdg.login;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.main.deppon.httputil.HttpDepponUtile;

import org.json.JSONObject;

class TaskGetDepponWWsdk extends BaseAppTask<Void, Integer, JSONObject> {
	
	String code;
	
	public TaskGetDepponWWsdk(String code) {
		this.code = code;
	}
	
	@Override
	public JSONObject getResult() {
		return HttpDepponUtile.enterpriseWWSDK(code);
	}
	
}
