/*
 * Server calls for a gold-exchange shop: listing products, listing the user's exchange records,
 * placing exchanges and counting how many of a product the user has bought. Each call posts a
 * UTF-8 form that carries the current user's access token. Replies are read either through
 * JSonDecode (a success flag plus an array or int payload) or directly as JSON through
 * dataObject.code. Every method catches its own failures and returns an empty or partial list,
 * null or code 0 instead of throwing. After certain exchange codes, HTTP_Login.getUserInfo is
 * called to reload the user's data.
 */
package com.midebex.cjdg.shop;

import android.app.Activity;

import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.common.NOLoginException;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.login.HTTP_Login;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class Http_shangpin {

	/**
	 * Fetches one page of products, where shang is the page number and xia the rows per page, both
	 * sent as decimal strings.
	 */
	public static List<Exchangg> shangp(Activity act, long shang,
			 long xia) {
		
		List<Exchangg> list =new ArrayList<Exchangg>();
		try {
			URI url = new URI(MyConst.URI.Getdata.SHANGPIN_DATA);
			HttpPost request = new HttpPost(url);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("page",  shang+""));
			params.add(new BasicNameValuePair("rows", xia+""));
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse httpResponse = client.execute(request);
			String retSrc = EntityUtils.toString(httpResponse.getEntity(),
					HTTP.UTF_8);
			System.out.println(MyConst.URI.Getdata.SHANGPIN_DATA+"?page"+shang+"&rows"+xia);
		
			System.out.println(url);
			System.out.println("-------------------------------------------------------"
					+ retSrc);
			JSonDecode jSonDecode = new JSonDecode(retSrc, act);
			// Rows are read only when the reply is marked successful and carries an array;
			// otherwise the empty list is returned.
			if (jSonDecode.isSuccess()) {
				System.out.println("isSuccess");
				if (jSonDecode.isArray()) {
					System.out.println("isArray");
					MyJSONArray array;
					array = jSonDecode.getArray();
					System.out.println(array.length());
					for (int i = 0; i < array.length(); i++) {
						System.out.println(array.getJSONObject(i).toString());
						Exchangg e = new Exchangg();
						MyJSONObject myJSONObject = array.getJSONObject(i);
						e.setId(myJSONObject.getString("productId"));
						e.setName(myJSONObject.getString("productName"));
						// The image path is stored through setPric.
						e.setPric(myJSONObject.getString("imgPath"));
						e.setJinbi(myJSONObject.getString("requiredGold"));
						e.setChangeNum(myJSONObject.getInt("changeNum"));
						e.setQuota(myJSONObject.getInt("quota"));
						list.add(e);
					}
				}
			}
			System.out.println("list的大小是：" + list
					.size());
		} catch (NOLoginException e) {
			System.out.println("没有登录");
		} catch (Exception e) {
			System.out.println("返回用户信息报错鸟");
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Places an exchange with no quantity or remark. It returns dataObject.code when that code is
	 * 201 to 204, and 0 for any other code, a non-200 status or an exception.
	 */
	public static int exchange(Activity act, String id) {
		int code = 0;
		try {
			URI url = new URI(MyConst.URI.Getdata.DUIHUANSHANGPIN);
			HttpPost request = new HttpPost(url);
			System.out.println(url);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("productId", id));
			request.setEntity(new UrlEncodedFormEntity(params,HTTP.UTF_8));

			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse httpResponse = client.execute(request);
			// A non-200 status skips parsing, so the method returns 0.
			if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				String retSrc = EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
				System.out.println("----" + retSrc+"id = " +id);
				JSONObject ret = new JSONObject(retSrc);
				JSONObject dat = ret.getJSONObject("dataObject");
				code = dat.getInt("code");
				System.out.println("这个code = "+code);
				// 201, 202 and 203 are returned to the caller as they are
				if (code == 201 ) {
					
				} else if(code ==202){
				}else if (code ==203) {
				}else if (code ==204) {
					// Only code 204 reloads the user's data through HTTP_Login.getUserInfo; 201 to
					// 203 are returned without that call.
					HTTP_Login.getUserInfo(act);
				} else {
					code = 0;
				}

			}
		} catch (Exception e) {
			System.out.println("登录错误" + e.getMessage());
			e.printStackTrace();
			code = 0;
		}
		return code;
	}
	/**
	 * Pages through the user's exchange records like shangp does, but maps refElementId to the id
	 * and logsContent to the name; changeNum and quota are never set.
	 */
	public static List<Exchangg> Duihuan(Activity act, long shang,
			 long xia) {
		
		List<Exchangg> list =new ArrayList<Exchangg>();
		try {
			URI url = new URI(MyConst.URI.Getdata.GETLOGSPRODICT);
			HttpPost request = new HttpPost(url);

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("page",  shang+""));
			params.add(new BasicNameValuePair("rows", xia+""));
			request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));

			DefaultHttpClient client = new DefaultHttpClient();
			HttpResponse httpResponse = client.execute(request);
			String retSrc = EntityUtils.toString(httpResponse.getEntity(),
					HTTP.UTF_8);
		
			System.out.println(url);
			System.out.println("-------------------------------------------------------"
					+ retSrc);
			JSonDecode jSonDecode = new JSonDecode(retSrc, act);
			if (jSonDecode.isSuccess()) {
				System.out.println("isSuccess");
				if (jSonDecode.isArray()) {
					System.out.println("isArray");
					MyJSONArray array;
					array = jSonDecode.getArray();
					System.out.println(array.length());
					for (int i = 0; i < array.length(); i++) {
						System.out.println(array.getJSONObject(i).toString());
						Exchangg e = new Exchangg();
						MyJSONObject myJSONObject = array.getJSONObject(i);
						e.setId(myJSONObject.getString("refElementId"));
						e.setName(myJSONObject.getString("logsContent"));
						e.setPric(myJSONObject.getString("imgPath"));
						e.setJinbi(myJSONObject.getString("requiredGold"));
						list.add(e);
					}
				}
			}
			System.out.println("list的大小是：" + list
					.size());
		} catch (NOLoginException e) {
			System.out.println("没有登录");
		} catch (Exception e) {
			System.out.println("返回用户信息报错鸟");
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * Returns the reply body as UTF-8 text whatever the HTTP status, using a new client for each
	 * call; any exception goes to the caller.
	 */
	private static String post(String uri, List<NameValuePair> params) throws Exception {
		HttpPost request = new HttpPost(new URI(uri));
		request.setEntity(new UrlEncodedFormEntity(params, HTTP.UTF_8));
		HttpResponse httpResponse = new DefaultHttpClient().execute(request);
		return EntityUtils.toString(httpResponse.getEntity(), HTTP.UTF_8);
	}

	/**
	 * Exchanges getNum of the product with the user's remark. Returns the server's code as it is
	 * (204 done, 206 done but the SMS failed, 201..205 refusals), 0 when the request fails; on
	 * success the user's gold is refreshed.
	 */
	public static int exchange(Activity act, String id, String getNum, String exchangeProductDesc) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("productId", id));
			params.add(new BasicNameValuePair("getNum", getNum));
			params.add(new BasicNameValuePair("exchangeProductDesc", exchangeProductDesc));
			JSONObject ret = new JSONObject(post(MyConst.URI.Getdata.DUIHUANSHANGPIN, params));
			// Unlike the two-argument exchange, every code is passed through unchanged; a reply
			// without dataObject or code throws, and the method then returns 0.
			int code = ret.getJSONObject("dataObject").getInt("code");
			if (code == 204 || code == 206) {
				HTTP_Login.getUserInfo(act);
			}
			return code;
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	/** How many of the product the user has exchanged so far; null when the request fails. */
	public static Integer getBuyGoodsNumber(Activity act, String productId) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("productId", productId));
			JSonDecode jSonDecode = new JSonDecode(post(MyConst.URI.Getdata.GETBUYGOODSNUMBER, params), act);
			// The Integer return type keeps a failed or unsuccessful reply (null) apart from a
			// real count of 0.
			return jSonDecode.isSuccess() ? jSonDecode.getIntObject() : null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** One page (10 rows) of the user's exchange records; null when the request fails or the page is empty. */
	public static List<Info_MyExchange> getLogsProduct(Activity act, String page) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("page", page));
			// The page size is fixed at 10 rows, so callers pass only the page number.
			params.add(new BasicNameValuePair("rows", "10"));
			JSonDecode jSonDecode = new JSonDecode(post(MyConst.URI.Getdata.GETLOGSPRODICT, params), act);
			if (!jSonDecode.isSuccess()) {
				return null;
			}
			// Turns the payload array back into JSON text so that Gson can bind each element to
			// Info_MyExchange by field name.
			List<Info_MyExchange> list = new Gson().fromJson(jSonDecode.getArray().getJa().toString(),
					new TypeToken<List<Info_MyExchange>>() {
					}.getType());
			// An empty page is reported as null, the same as a failure, so callers cannot tell the
			// two apart.
			return list == null || list.isEmpty() ? null : list;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
}
