/*
 * Fetches achievement data from the server and turns the JSON replies into info objects for the
 * task classes. Each method builds a parameter list that starts with the current user's access
 * token, posts it with HttpPostUtile to a MyConst URI, and wraps the reply in JSonDecode. A reply
 * is parsed only when its code is 102. Any other code, or any exception while decoding, gives
 * null. The two summary methods read one object that holds a nested category array, while the
 * three list methods read a top-level array of rows.
 */
package com.midebex.cjdg.achievement;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.AchieveInfo;
import com.midebex.cjdg.info.AchieveShopInfo;
import com.midebex.cjdg.info.GrandTotaInfo;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.PerformanceInfo;
import com.midebex.cjdg.info.PerformanceShopInfo;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

public class HttpAchievement {

	/**
	 * "个人业绩"接口<br>
	 * 
	 */
	public static AchieveInfo personalPerformance() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The token lookup and the post happen before the try block, so any exception they throw
		// reaches the caller instead of becoming a null result.
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Achievements.PERONALPERFORMANCE, params);
		try {
			JSonDecode json = new JSonDecode(result);
			// Any code other than 102 skips parsing and falls through to the null return at the
			// end.
			if (json.getCode() == 102) {
				MyJSONObject jsonObject = json.getObject();
				AchieveInfo ai = new AchieveInfo();
				ai.setGuestPrice(jsonObject.getDouble("guestPrice"));
				ai.setMoneyProportion(jsonObject.getString("moneyProportion"));
				ai.setMultiAmount(jsonObject.getLong("multiAmount"));
				ai.setTodayPercentageComplete(jsonObject
						.getString("todayPercentageComplete"));
				ai.setTodayPerformance(jsonObject.getDouble("todayPerformance"));
				ai.setTodayPlan(jsonObject.getDouble("todayPlan"));
				ai.setWeekPercentageComplete(jsonObject
						.getString("weekPercentageComplete"));
				ai.setWeekPerformance(jsonObject.getDouble("weekPerformance"));
				ai.setWeekPlan(jsonObject.getDouble("weekPlan"));
				ai.setMonthTotal(jsonObject.getDouble("monthTotal"));
				ai.setGuestPrice(jsonObject.getDouble("guestPrice"));
				ai.setWeekGuestPrice(jsonObject.getDouble("weekGuestPrice"));
				ai.setMultiAmount(jsonObject.getLong("multiAmount"));
				ai.setWeekMultiAmount(jsonObject.getLong("weekMultiAmount"));
				ai.setMoneyProportion(jsonObject.getString("moneyProportion"));
				ai.setWeekMoneyProportion(jsonObject
						.getString("weekMoneyProportion"));
				// Each entry of guideTypeList becomes one GrandTotaInfo with a big category id,
				// its name and its today and week totals; an empty array gives an empty list, not
				// null.
				List<GrandTotaInfo> list = new ArrayList<GrandTotaInfo>();
				MyJSONArray array = jsonObject.getJSONArray("guideTypeList");
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject obj = array.getJSONObject(i);
					GrandTotaInfo gi = new GrandTotaInfo();
					gi.setBigCategoryId(obj.getString("bigCategoryId"));
					gi.setBigCategoryName(obj.getString("bigCategoryName"));
					gi.setTodayBigPerformance(obj
							.getDouble("todayBigPerformance"));
					gi.setWeekBigPerformance(obj
							.getDouble("weekBigPerformance"));
					list.add(gi);
				}
				ai.setList(list);
				// The object is returned only after every field and list entry has been read, so
				// an exception part-way never hands a half-filled object to the caller.
				return ai;
			}

		} catch (Exception e) {
			// Errors are only printed, so callers get the same null as for a non-102 code and
			// cannot tell the two cases apart.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 门店提成术业绩列表(术品的小类)-查询(从个人查询) 接口<br>
	 * 
	 * @param shopId
	 * @param page
	 * @param rows
	 * @param bigCategoryId
	 * @return
	 */
	public static List<PerformanceShopInfo> GuideFromPersonal(String shopId,
			String page, String rows, String bigCategoryId) {
		// The list is created before the request but returned only on code 102; otherwise the
		// result is null, so callers must treat null differently from an empty page.
		List<PerformanceShopInfo> list = new ArrayList<PerformanceShopInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("shopId", shopId));
		params.add(new NameValuePair("bigCategoryId", bigCategoryId));
		// Page and rows are passed as strings without checks; the task classes always send rows as
		// "10".
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("rows", rows));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Achievements.PERFORMANCEGUIDEFROMPERSONAL, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.getCode() == 102) {
				// Here the payload is a top-level array read with getArray, not an object. Each
				// element becomes one small category with its today and week performance.
				MyJSONArray array = json.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject jsonObject = array.getJSONObject(i);
					PerformanceShopInfo psi = new PerformanceShopInfo();
					psi.setSmallCategoryId(jsonObject
							.getString("smallCategoryId"));
					psi.setSmallCategoryName(jsonObject
							.getString("smallCategoryName"));
					psi.setTodaySmallPerformance(jsonObject
							.getDouble("todaySmallPerformance"));
					psi.setWeekSmallPerformance(jsonObject
							.getDouble("weekSmallPerformance"));
					list.add(psi);
				}
				return list;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 门店提成术业绩列表(术品的小类)-查询(从店铺查询) 接口<br>
	 * 
	 * @param shopId
	 * @param page
	 * @param rows
	 * @param bigCategoryId
	 * @return
	 */
	public static List<PerformanceShopInfo> ShopFromShop(String shopId,
			String page, String rows, String bigCategoryId) {
		// Same parameters and row parsing as GuideFromPersonal with only the endpoint different,
		// so a change to the row fields must be made in both methods.
		List<PerformanceShopInfo> list = new ArrayList<PerformanceShopInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("shopId", shopId));
		params.add(new NameValuePair("bigCategoryId", bigCategoryId));
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("rows", rows));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Achievements.PERFORMANCEGUIDEFORMSHOP, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.getCode() == 102) {
				MyJSONArray array = json.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject jsonObject = array.getJSONObject(i);
					PerformanceShopInfo psi = new PerformanceShopInfo();
					psi.setSmallCategoryId(jsonObject
							.getString("smallCategoryId"));
					psi.setSmallCategoryName(jsonObject
							.getString("smallCategoryName"));
					psi.setTodaySmallPerformance(jsonObject
							.getDouble("todaySmallPerformance"));
					psi.setWeekSmallPerformance(jsonObject
							.getDouble("weekSmallPerformance"));
					list.add(psi);
				}
				return list;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * "门店业绩"接口<br>
	 * 
	 * @return
	 */
	public static AchieveShopInfo queryShopPerformance() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Achievements.SHOPPERFORMANCE, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.getCode() == 102) {
				// Follows personalPerformance but reads shopId and the shop-level keys ending in
				// Shop, and takes its category list from shopTypeList instead of guideTypeList.
				MyJSONObject jsonObject = json.getObject();
				AchieveShopInfo ai = new AchieveShopInfo();
				ai.setShopId(jsonObject.getString("shopId"));
				ai.setGuestPrice(jsonObject.getDouble("guestPrice"));
				ai.setMoneyProportion(jsonObject.getString("moneyProportion"));
				ai.setMultiAmount(jsonObject.getLong("multiAmount"));
				ai.setTodayPercentageCompleteShop(jsonObject.getString("todayPercentageCompleteShop"));
				
				ai.setTodayPerformanceShop(jsonObject.getDouble("todayPerformanceShop"));
				ai.setTodayPlanShop(jsonObject.getDouble("todayPlanShop"));
				ai.setWeekPercentageCompleteShop(jsonObject.getString("weekPercentageCompleteShop"));
				ai.setWeekPerformanceShop(jsonObject.getDouble("weekPerformanceShop"));
				ai.setWeekPlanShop(jsonObject.getDouble("weekPlanShop"));
				
				ai.setMonthTotal(jsonObject.getDouble("monthTotal"));
				ai.setGuestPrice(jsonObject.getDouble("guestPrice"));
				ai.setWeekGuestPrice(jsonObject.getDouble("weekGuestPrice"));
				ai.setMultiAmount(jsonObject.getLong("multiAmount"));
				ai.setWeekMultiAmount(jsonObject.getLong("weekMultiAmount"));
				ai.setMoneyProportion(jsonObject.getString("moneyProportion"));
				ai.setWeekMoneyProportion(jsonObject
						.getString("weekMoneyProportion"));
				List<GrandTotaInfo> list = new ArrayList<GrandTotaInfo>();
				// As with guideTypeList, each element becomes one GrandTotaInfo, and an empty
				// array gives an empty list.
				MyJSONArray array = jsonObject.getJSONArray("shopTypeList");
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject obj = array.getJSONObject(i);
					GrandTotaInfo gi = new GrandTotaInfo();
					gi.setBigCategoryId(obj.getString("bigCategoryId"));
					gi.setBigCategoryName(obj.getString("bigCategoryName"));
					gi.setTodayBigPerformance(obj
							.getDouble("todayBigPerformance"));
					gi.setWeekBigPerformance(obj
							.getDouble("weekBigPerformance"));
					list.add(gi);
				}
				ai.setList(list);
				return ai;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 查询业绩-引导-通过门店查询业绩 接口<br>
	 * 
	 * @param shopId
	 * @param page
	 * @param rows
	 * @return
	 */
	public static List<PerformanceInfo> GuideByShopId(String shopId,
			String page, String rows) {
		// Unlike the two small-category queries, this one sends no bigCategoryId, and each row it
		// returns is one user with their today and week performance.
		List<PerformanceInfo> list = new ArrayList<PerformanceInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("shopId", shopId));
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("rows", rows));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Achievements.PERFORMANCEGUIDEBYSHOPID, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.getCode() == 102) {
				MyJSONArray array = json.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject jsonObject = array.getJSONObject(i);
					PerformanceInfo psi = new PerformanceInfo();
					psi.setUserName(jsonObject.getString("userName"));
					psi.setTodayPerformance(jsonObject
							.getDouble("todayPerformance"));
					psi.setWeekPerformance(jsonObject
							.getDouble("weekPerformance"));
					list.add(psi);
				}
				return list;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
