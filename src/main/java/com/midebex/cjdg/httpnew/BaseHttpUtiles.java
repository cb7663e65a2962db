/*
 * Static helpers that send a GET or POST request through HttpPostUtile, decode the response text
 * with JSonDecode and map its payload with Gson onto the given class. Each helper returns a
 * BaseDataBackInfo whose success flag starts false and becomes true only when decoding reports
 * success and mapping finishes. Any exception is printed, which leaves the flag false and no
 * result set. The single-object helpers read the decoded object, and the list helpers read the
 * decoded array.
 */
package com.midebex.cjdg.httpnew;

import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseHttpUtiles {

	public static <T> BaseDataBackInfo<T> BaseGetHttpson(String urlstr, List<NameValuePair> pairs, Class<T> cs) {
		String str = HttpPostUtile.GetResultForGet(urlstr, pairs);
		BaseDataBackInfo<T> result = new BaseDataBackInfo<T>();
		// This failure state is returned as is when the response reports failure, cannot be
		// decoded, or mapping throws.
		result.setSuccess(false);
		JSonDecode jSonDecode = null;
		try {
			jSonDecode = new JSonDecode(str);
			if (jSonDecode.isSuccess()) {
				Gson gson = new Gson();
				// The decoded object is turned back into JSON text so that Gson can map it onto
				// cs.
				T t = gson.fromJson(jSonDecode.getObject().toString(), cs);
				result.setResult(t);
				result.setSuccess(true);
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static <T> BaseDataBackInfo<T> BaseGetHttpJsonPost(String urlstr, List<NameValuePair> pairs, Class<T> cs) {
		// Unlike BasePostHttpJson, this helper sends the request through postRequest with a null
		// second argument rather than through GetResultForPost.
		String str = HttpPostUtile.postRequest(urlstr, null, pairs);
		BaseDataBackInfo<T> result = new BaseDataBackInfo<T>();
		result.setSuccess(false);
		JSonDecode jSonDecode = null;
		try {
			jSonDecode = new JSonDecode(str);
			if (jSonDecode.isSuccess()) {
				Gson gson = new Gson();
				T t = gson.fromJson(jSonDecode.getObject().toString(), cs);
				result.setResult(t);
				result.setSuccess(true);
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static <T> BaseDataBackInfo<List<T>> BaseGetHttpJsonArry(String urlstr,
			List<NameValuePair> pairs, Class<T> cs) {
		String str = HttpPostUtile.GetResultForGet(urlstr, pairs);
		BaseDataBackInfo<List<T>> result = new BaseDataBackInfo<List<T>>();
		result.setSuccess(false);
		JSonDecode jSonDecode = null;
		try {
			jSonDecode = new JSonDecode(str);
			if (jSonDecode.isSuccess()) {
				Gson gson = new Gson();

				// The array is rebuilt as an org.json JSONArray and each element is mapped on its
				// own. An element that is not a JSON object makes getJSONObject throw, so the
				// whole call reports failure and any partly built list is dropped.
				JSONArray jsonArray = new JSONArray(jSonDecode.getArray().toString());
				List<T> list = new ArrayList<T>();
				// An empty array gives an empty list with success set to true.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					T t = gson.fromJson(jsonObject.toString(), cs);
					list.add(t);
				}
				result.setResult(list);
				result.setSuccess(true);
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static <T> BaseDataBackInfo<T> BasePostHttpJson(String urlstr, List<NameValuePair> pairs, Class<T> cs) {
		String str = HttpPostUtile.GetResultForPost(urlstr, pairs);
		BaseDataBackInfo<T> result = new BaseDataBackInfo<T>();
		result.setSuccess(false);
		JSonDecode jSonDecode = null;
		try {
			jSonDecode = new JSonDecode(str);
			if (jSonDecode.isSuccess()) {
				Gson gson = new Gson();
				T t = gson.fromJson(jSonDecode.getObject().toString(), cs);
				result.setResult(t);
				result.setSuccess(true);
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static <T> BaseDataBackInfo<List<T>> BasePostHttpJsonArryPost(String urlstr, List<NameValuePair> pairs,
			Class<T> cs) {
		// This uses the same element-by-element mapping as BaseGetHttpJsonArry, but sends the
		// request with GetResultForPost.
		String str = HttpPostUtile.GetResultForPost(urlstr, pairs);
		BaseDataBackInfo<List<T>> result = new BaseDataBackInfo<List<T>>();
		result.setSuccess(false);
		JSonDecode jSonDecode = null;
		try {
			jSonDecode = new JSonDecode(str);
			if (jSonDecode.isSuccess()) {
				Gson gson = new Gson();

				JSONArray jsonArray = new JSONArray(jSonDecode.getArray().toString());
				List<T> list = new ArrayList<T>();
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					T t = gson.fromJson(jsonObject.toString(), cs);
					list.add(t);
				}
				result.setResult(list);
				result.setSuccess(true);
				return result;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

}
