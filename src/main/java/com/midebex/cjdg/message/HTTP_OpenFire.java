/*
 * Fetches the chat room list from the server with the user's access token and turns the JSON reply
 * into room objects. The reply must be a success and carry an array of objects, each with roomId
 * and roomName strings.
 */
package com.midebex.cjdg.message;

import android.app.Activity;
import android.util.Log;

import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

public class HTTP_OpenFire {
	private static String TAG = HTTP_OpenFire.class.getSimpleName();

	/**
	 * Blocks on the network, so on Android the caller must run it off the main thread. It gives an
	 * empty list when the reply is not a success or not an array, and null when any step throws,
	 * such as the request, a bad URI or a missing key.
	 */
	public static List<MutilRoom> getRoom(Activity activity) {
		HttpClient httpclient = new DefaultHttpClient();
		try {
			URI url = new URI(MyConst.URI.OpenFire.GET_ROOM);
			HttpPost request = new HttpPost(url);
			log(url.toASCIIString());
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));
			// The token goes in a form-encoded UTF-8 POST body rather than in the URL.
			request.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			HttpResponse httpResponse = httpclient.execute(request);

			String retSrc = EntityUtils.toString(httpResponse.getEntity(),
					"UTF-8");
			log(retSrc);
			// The activity is passed on to the decoder as is; MessageService passes null.
			JSonDecode decode = new JSonDecode(retSrc, activity);
			List<MutilRoom> list = new ArrayList<MutilRoom>();
			if (decode.isSuccess() && decode.isArray()) {
				MyJSONArray array = decode.getArray();
				MyJSONObject jo;
				MutilRoom room;
				for (int i = 0; i < array.length(); i++) {
					jo = array.getJSONObject(i);
					room = new MutilRoom();
					room.roomId = jo.getString("roomId");
					room.roomName = jo.getString("roomName");
					list.add(room);
				}
				return list;
			} else {
				return list;
			}
		} catch (Exception e) {
			log("获取用户信息报错");
			e.printStackTrace();
		} finally {
			// Runs on every path, including the early returns inside try, so the client's
			// connections are released each time.
			httpclient.getConnectionManager().shutdown();
		}
		return null;
	}

	private static void log(String str) {
		Log.d(TAG, str);
	}
}
