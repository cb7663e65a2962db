/*
 * Fetches a Qiniu upload token: posts the user's access token and returns the decoded data on
 * success, or null on a failed reply or any exception.
 */
package com.midebex.cjdg.util.uoloadutil;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class Http_Qiniu {

	public static String getQIniuToken() {
		try {
			List<NameValuePair> params = new ArrayList<>();
			params.add(new NameValuePair("accessToken", UserManager.getUser()
					.getAccessToken()));
			// Blocking network call; QiNiuUpload runs it on its worker thread.
			String retSrc = HttpPostUtile.GetResult(MyConst.URI.Qiniu.QINIUREN_TOKEN,
					params);

			JSonDecode decode = new JSonDecode(retSrc);
			if (decode.isSuccess()) {
				return decode.getData();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
}
