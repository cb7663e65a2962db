/*
 * Wraps three favorite calls to the server: add, list and delete. Each one builds form parameters
 * starting with the current user's access token, posts them with HttpPostUtile.GetResult, and
 * decodes the reply with JSonDecode, treating code 102 as success. Any exception thrown along the
 * way is caught, so callers only ever see false or null and never an exception.
 */
package com.midebex.cjdg.collect;

import android.app.Activity;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HTTP_collect {
	/**
	 * 收藏（post）
	 */
	public static boolean setcollect(String targetId, String targetIntro,
			int targetType, String title, String favoritePic, Activity activity) {

		try {
			String url = MyConst.URI.Getdata.COLLCET;
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("targetId", targetId));
			params.add(new BasicNameValuePair("targetIntro", targetIntro));
			// Sent as decimal text; for example, 5 becomes "5", the value Collect_activity later
			// matches on.
			params.add(new BasicNameValuePair("targetType", targetType + ""));
			params.add(new BasicNameValuePair("favoriteTitle", title));
			params.add(new BasicNameValuePair("favoritePic", favoritePic));
			String retSrc = HttpPostUtile.GetResult(url, params);
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			// Only code 102 returns true; every other code and every exception falls through to
			// false.
			if (jsonDecode.getCode() == 102) {
				return true;
			} else {
				jsonDecode.getCode();
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 获收藏列
	 */
	public static List<CollectInfo> getCollect(String page, String rows,
			Activity activity, String title) {
		// Returns a list only when the code is 102 and the payload is an array. An empty array
		// gives an empty list, while any other code, a payload that is not an array, or an
		// exception gives null.
		List<CollectInfo> collects = new ArrayList<CollectInfo>();
		try {
			String url = MyConst.URI.Getdata.GETCOLLCET;
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// 登录人的accessToken
			params.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("page", page));
			params.add(new BasicNameValuePair("rows", rows));
			params.add(new BasicNameValuePair("title", title));
			String retSrc = HttpPostUtile
					.GetResult(url, params);
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			if (jsonDecode.getCode() == 102) {
				if (jsonDecode.isArray()) {
					MyJSONArray array = jsonDecode.getArray();
					for (int i = 0; i < array.length(); i++) {
						CollectInfo info = new CollectInfo();
						// If reading any field throws, the catch below discards the whole page and
						// the method returns null instead of skipping that entry.
						MyJSONObject obj = array.getJSONObject(i);
						info.setFavoriteId(obj.getLong("favoriteId"));
						info.setFavoritePic(obj.getString("favoritePic"));
						info.setFavoriteTitle(obj.getString("favoriteTitle"));
						info.setTargetId(obj.getLong("targetId"));
						info.setTargetIntro(obj.getString("targetIntro"));
						info.setTargetType(obj.getString("targetType"));
						collects.add(info);
					}
					return collects;
				}
			} else {
				jsonDecode.getCode();
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 删除收藏
	 */
	public static boolean delFavoriteById(long targetId, Activity activity,
			String targetType) {

		// Deletes by target id and type, not by favoriteId. It returns true only for code 102 and
		// false otherwise, including on any exception.
		try {
			String url = MyConst.URI.Getdata.DELFAVORITEBYID;
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("targetId", targetId + ""));
			params.add(new BasicNameValuePair("targetType", targetType + ""));
			String retSrc = HttpPostUtile.GetResult(url, params);
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			if (jsonDecode.getCode() == 102) {
				return true;
			} else {
				jsonDecode.getCode();
			}
		} catch (Exception e) {
		}
		return false;
	}
}
