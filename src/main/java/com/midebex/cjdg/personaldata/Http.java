/*
 * Posts a profile-edit form to the update endpoint and turns the JSON reply into a result string.
 * The form carries the access token plus seven profile fields. A reply code of "102" becomes 成功,
 * any other code is returned as it stands, and any exception becomes the text 保存数据失败. Once the
 * HTTP client exists, its connection manager is shut down in finally on both the success path and
 * the error path.
 */
package com.midebex.cjdg.personaldata;

import com.midebex.cjdg.common.MyConst;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class Http {
	public String Edit_Profile( String accessToken, String headPic, String nikeName,
			String qq, String wx, String name, String tel, String gender) {
		String fanhu = null;
		DefaultHttpClient client = null;
		try {
			URI url = new URI(MyConst.URI.Getdata.UPDATE_DATA);
			HttpPost request = new HttpPost(url);
			System.out.println(url);
			System.out.println(headPic + ":" + nikeName+":" + qq+":" + wx+":" + name+":" + tel+":" + gender);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken",accessToken));
			params.add(new BasicNameValuePair("headPic", headPic));
			params.add(new BasicNameValuePair("nikeName", nikeName));
			params.add(new BasicNameValuePair("qq", qq));
			params.add(new BasicNameValuePair("wx", wx));
			params.add(new BasicNameValuePair("name", name));
			params.add(new BasicNameValuePair("tel", tel));
			params.add(new BasicNameValuePair("gender", gender));
			// The form is encoded as UTF-8, so Chinese nicknames and names reach the server
			// intact.
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

			client = new DefaultHttpClient();
			HttpResponse httpResponse = client.execute(request);
			String retSrc = EntityUtils.toString(httpResponse.getEntity(),
					HTTP.UTF_8);
			System.out.println("-个人资料" + retSrc);
			JSONObject obj = new JSONObject(retSrc);
			
			// A reply that is not JSON or has no "code" throws here, and the catch then returns
			// the failure text.
			String ret = obj.getString("code");
			// Example: {"code":"102"} returns 成功, while {"code":"105"} returns "105" unchanged.
			if (ret.equals("102")) {
				ret="成功";
			}
			fanhu = ret;
		} catch (Exception e) {
			System.out.println("报错鸟");
			e.printStackTrace();
			fanhu = "保存数据失败";
		} finally {
			// The client is still null only when building the URI or the form failed, and then
			// there is nothing to shut down.
			if (client != null) {
				client.getConnectionManager().shutdown();
			}
		}

		return fanhu;

	}
}
