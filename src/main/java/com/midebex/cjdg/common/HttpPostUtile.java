/*
 * Makes one blocking form POST per call and returns the response body as UTF-8 text. Each call
 * uses a new DefaultHttpClient, which is shut down in finally, also on the early returns. Timeouts
 * and unknown hosts become a small JSON body with code "101", which JSonDecode treats as a
 * failure. A non-200 status or any other exception returns null.
 */
package com.midebex.cjdg.common;

import com.midebex.cjdg.task.LogUtile;

import java.net.SocketTimeoutException;
import java.net.URI;
import java.net.UnknownHostException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;

public class HttpPostUtile {
	private static final int SO_TIMEOUT = 10000;
	// 设置请求超时10秒钟
	private static final int REQUEST_TIMEOUT = 10000;

	public static String GetResult(String str_url, List<NameValuePair> params) {
		String post_str;
		String retrc = null;
		DefaultHttpClient client = null;
		try {
			URI url = new URI(str_url);
			HttpPost post = new HttpPost(url);
			post_str = "";
			// 日志中不输出密码和accessToken
			for (int i = 0; i < params.size(); i++) {
				if (!"password".equals(params.get(i).getName()) && !"accessToken".equals(params.get(i).getName())) {
					if (post_str.length() == 0)
						post_str = "?" + params.get(i).getName() + "=" + params.get(i).getValue();
					else
						post_str += "&" + params.get(i).getName() + "=" + params.get(i).getValue();
				}
			}
			LogUtile.LogI("请求-------", url + post_str);
			HttpEntity entity = new UrlEncodedFormEntity(params, HTTP.UTF_8);
			post.setEntity(entity);

			 client = new DefaultHttpClient();
		        client.getParams().setParameter(CoreConnectionPNames.CONNECTION_TIMEOUT, 15000);//设置连接超时  
		        client.getParams().setParameter(CoreConnectionPNames.SO_TIMEOUT, 15000);//设置请求超时  


			HttpResponse httpResponse = client.execute(post);
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				retrc = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
				LogUtile.LogI("返回-----", retrc);
			}else{
				// Aborting releases the connection without reading the body.
				post.abort();
				return null;
			}
		} catch (ConnectTimeoutException e) {
			e.printStackTrace();
			// The code is quoted text, but org.json's getInt coerces it, so JSonDecode reads the
			// int 101.
			return "{\"code\":\"101\",\"msg\":\"请求超时，请检查网络\",\"value\":\"请求超时，请检查网络\"}";
		} catch (SocketTimeoutException e) {
			e.printStackTrace();
			return "{\"code\":\"101\",\"msg\":\"请求超时，请检查网络\",\"value\":\"请求超时，请检查网络\"}";
		} catch (UnknownHostException e) {
			e.printStackTrace();
			return "{\"code\":\"101\",\"msg\":\"连接失败，请检查网络\",\"value\":\"连接失败，请检查网络\"}";
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (client != null)
				client.getConnectionManager().shutdown();
		}
		return retrc;
	}

}
