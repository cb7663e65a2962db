/*
 * Checks a server address on a new background thread. It posts an empty parameter list to the
 * domain-list path appended to the address, parses the reply, and reports isSucceed through the
 * callback's compareTo. A JSON parse failure reports false. The callback runs on that worker
 * thread, not the caller's.
 */
package com.midebex.cjdg.util.httputil;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NetWorkUtile {
	private static final String url = "om-web/storemanagement/backend/common/helper/web/getwebdomainlist.do";
	
	public static void isNetWorkAvailable(final String address, final Comparable<Boolean> callback) {
		
		new Thread(new Runnable() {
			
			@Override
			public void run() {
				try {
					ArrayList params = new ArrayList();
					
					// The path is joined with no separator, so address must already end with one.
					String result = HttpPostUtile.GetResult(address+url, params);
	
					JSONObject jsonObject = new JSONObject(result);
					boolean isSucceed = jsonObject.getBoolean("isSucceed");
					if(isSucceed){
						callback.compareTo(true);
					}else{
						callback.compareTo(false);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					callback.compareTo(false);
				}
			}
		}).start();
	}
}
