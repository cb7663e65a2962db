/*
 * Fetches shop-center data for the logged-in user over HTTP and turns the JSON replies into model
 * objects. Each static method puts the current user's access token first in a name-value list and
 * adds its own arguments. It then posts the list through HttpPostUtile.GetResult to one MyConst
 * endpoint and wraps the reply in JSonDecode together with the activity. Fields are parsed only
 * when getCode() returns 102, and the methods share no state. getGrowUpList and
 * getOldManLeaveAndNewManJoin return their list, possibly empty or partly filled, when parsing
 * fails, while the other methods return null for another code, the wrong reply shape or a caught
 * exception.
 */
package com.midebex.cjdg.shopercenter;

import android.app.Activity;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.shopercenter.achievements.AchieveInfo;
import com.midebex.cjdg.shopercenter.achievements.AchieveShopInfo;
import com.midebex.cjdg.shopercenter.achievements.GrandTotaInfo;
import com.midebex.cjdg.shopercenter.achievements.PerformanceInfo;
import com.midebex.cjdg.shopercenter.achievements.PerformanceShopInfo;
import com.midebex.cjdg.task.CourseInfo;
import com.midebex.cjdg.task.LogUtile;
import com.midebex.cjdg.task.User_Info;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HttpShopercenter {

	// 成长记录
	public static List<InfoGrowing> getGrowUpList(Activity act) {
		// The list is created before the request so that a non-102 code, a non-array body or a
		// caught exception still yields it. Items parsed before a failure stay in it: if the third
		// element throws, two items come back.
		List<InfoGrowing> list = new ArrayList<InfoGrowing>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Only decoding and parsing sit inside the try, so an exception from UserManager.getUser()
		// or from the POST itself reaches the caller instead of being swallowed.
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Shopercenter.GETGROWUPLIST, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			// A 102 reply whose body is not an array leaves the list empty, the same as any other
			// code.
			if (jsonDecode.getCode() == 102) {
				if (jsonDecode.isArray()) {
					MyJSONArray array = jsonDecode.getArray();

					for (int i = 0; i < array.length(); i++) {
						MyJSONObject obj = array.getJSONObject(i);
						// Each array element becomes one InfoGrowing in server order; myLeve is
						// not set here and keeps Java's default 0.
						InfoGrowing info = new InfoGrowing();
						info.setAllcount(obj.getInt("allcount"));
						info.setGradeRank(obj.getString("gradeRank"));
						info.setJobGradeId(obj.getInt("jobGradeId"));
						info.setJobGradeName(obj.getString("jobGradeName"));
						info.setUserCourseCount(obj.getInt("userCourseCount"));
						info.setJobGradeInstr(obj.getString("jobGradeInstr"));
						list.add(info);

					}
				}
			} else {
				jsonDecode.getCode();
			}
		} catch (Exception e) {

		}
		return list;

	}

	// 成长值
	public static InfoGrowMy getJobGrade(Activity act, int jobGradeId) {
		// info is returned only from inside the 102 branch. For other codes or on any caught
		// exception the method returns null rather than a partly filled object, so TaskGetJobGrade
		// can pass null on to its activity.
		InfoGrowMy info = new InfoGrowMy();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		// The id is sent as its decimal string, so 3 becomes "3".
		params.add(new BasicNameValuePair("jobGradeId", jobGradeId + ""));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Shopercenter.GETJOBGRADE, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {

				// The body must be an object here. Its abilities, gameCourses and userCourseBeans
				// arrays are read in that order, and a failure in any of them turns the whole
				// result into null.
				MyJSONObject myObj = jsonDecode.getObject();
				info.setApplyPormotion(myObj.getBoolean("applyPormotion"));

				List<InfoAbility> abilities = new ArrayList<>();
				MyJSONArray myArray = myObj.getJSONArray("abilities");
				for (int i = 0; i < myArray.length(); i++) {
					MyJSONObject abiObj = myArray.getJSONObject(i);
					InfoAbility abi = new InfoAbility();
					abi.setAbilityId(abiObj.getInt("abilityId"));
					abi.setAbilityLevel(abiObj.getInt("abilityLevel"));
					abi.setAbilityName(abiObj.getString("abilityName"));
					abi.setAbilityValue(abiObj.getInt("abilityValue"));
					abilities.add(abi);
				}
				info.setAbilities(abilities);

				// gameCourses
				MyJSONArray courseArray = myObj.getJSONArray("gameCourses");
				List<CourseInfo> gameCourses = new ArrayList<CourseInfo>();
				CourseInfo course;
				for (int j = 0; j < courseArray.length(); j++) {
					MyJSONObject courseObj = courseArray.getJSONObject(j);
					course = new CourseInfo();
					// A game course's "content" value is stored as its video, and only that and
					// the course name are filled.
					course.setVideo(courseObj.getString("content"));
					course.setCourseName(courseObj.getString("courseName"));
					gameCourses.add(course);
				}
				info.setGameCourses(gameCourses);

				// userCourseBeans
				MyJSONArray beansArray = myObj.getJSONArray("userCourseBeans");
				List<CourseInfo> beansCourses = new ArrayList<CourseInfo>();
				CourseInfo beans;
				for (int k = 0; k < beansArray.length(); k++) {
					MyJSONObject beansObj = beansArray.getJSONObject(k);
					beans = new CourseInfo();
					beans.setCourseName(beansObj.getString("courseName"));
					// Only the exact string "1" marks a course as studied; "0", "true" or any
					// other value, null included, gives false.
					if ("1".equals(beansObj.getString("isStudy"))) {
						beans.setStudy(true);
					} else {
						beans.setStudy(false);
					}
					beansCourses.add(beans);
				}
				info.setBeansCourses(beansCourses);
				return info;
			} else {
				jsonDecode.getCode();
			}
		} catch (Exception e) {
		}
		return null;
	}

	// 查询新入职人员和即将离职人员
	public static List<User_Info> getOldManLeaveAndNewManJoin(Activity act) {
		// Returned even on failure: empty for a non-102 code or a non-array body, and holding the
		// rows parsed so far if an exception is caught and printed.
		List<User_Info> list = new ArrayList<User_Info>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Shopercenter.GETOLDMANLEAVEANDRNEWMANJOIN, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				if (jsonDecode.isArray()) {
					MyJSONArray jsonArray = jsonDecode.getArray();
					LogUtile.LogI("jsonDecode----------", jsonArray.length() + "");
					for (int i = 0; i < jsonArray.length(); i++) {
						User_Info info = new User_Info();

						MyJSONObject json = jsonArray.getJSONObject(i);
						// Server keys are mapped onto User_Info as they stand: userIdList to id,
						// taskName to the user name, userPost to the post id, headPic to the icon
						// and taskTemplateId to the status name.
						info.setId(json.getInt("userIdList"));
						info.setUserame(json.getString("taskName"));
						info.setUser_gw_id(json.getString("userPost"));
						info.setUser_icon(json.getString("headPic"));
						info.setUserStatusName(json.getString("taskTemplateId"));
						// leaveApplyDate is read as a string and converted by the JSON object's
						// own getDate helper.
						info.setDate(json.getDate(json.getString("leaveApplyDate")));
						list.add(info);
					}
				}
			} else {
				jsonDecode.getCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	// 个人绩效
	public static AchieveInfo personalPerformance(Activity act) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Shopercenter.PERONALPERFORMANCE, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				// Only an object body is parsed; a 102 reply that is an array falls through to
				// return null, as do other codes and caught exceptions.
				if (!jsonDecode.isArray()) {
					MyJSONObject obj = jsonDecode.getObject();

					AchieveInfo info = new AchieveInfo();

					info.setGuestPrice(obj.getDouble("guestPrice"));
					// Percentages and money proportions are kept as strings exactly as sent, while
					// money figures are read as doubles and the multi amounts as longs.
					info.setMoneyProportion(obj.getString("moneyProportion"));
					info.setMultiAmount(obj.getLong("multiAmount"));

					info.setTodayPercentageComplete(obj.getString("todayPercentageComplete"));
					info.setTodayPerformance(obj.getDouble("todayPerformance"));
					info.setTodayPlan(obj.getDouble("todayPlan"));

					info.setWeekPercentageComplete(obj.getString("weekPercentageComplete"));
					info.setWeekPerformance(obj.getDouble("weekPerformance"));
					info.setWeekPlan(obj.getDouble("weekPlan"));

					info.setMonthTotal(obj.getDouble("monthTotal"));
					info.setGuestPrice(obj.getDouble("guestPrice"));
					info.setWeekGuestPrice(obj.getDouble("weekGuestPrice"));
					info.setMultiAmount(obj.getLong("multiAmount"));
					info.setWeekMultiAmount(obj.getLong("weekMultiAmount"));
					info.setMoneyProportion(obj.getString("moneyProportion"));
					info.setWeekMoneyProportion(obj.getString("weekMoneyProportion"));

					// guideTypeList gives one GrandTotaInfo per big category with today's and this
					// week's figures. If any element throws, no info is returned at all.
					List<GrandTotaInfo> item_list = new ArrayList<GrandTotaInfo>();
					MyJSONArray arr = obj.getJSONArray("guideTypeList");
					for (int i = 0; i < arr.length(); i++) {
						MyJSONObject gObj = arr.getJSONObject(i);
						GrandTotaInfo gInfo = new GrandTotaInfo();
						gInfo.setBigCategoryId(gObj.getString("bigCategoryId"));
						gInfo.setBigCategoryName(gObj.getString("bigCategoryName"));
						gInfo.setTodayBigPerformance(gObj.getDouble("todayBigPerformance"));
						gInfo.setWeekBigPerformance(gObj.getDouble("weekBigPerformance"));
						item_list.add(gInfo);
					}
					info.setList(item_list);
					return info;
				}
			} else {
				jsonDecode.getCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 门店绩效
	public static AchieveShopInfo queryShopPerformance(Activity act) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Shopercenter.SHOPPERFORMANCE, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				// Same shape as personalPerformance but for the shop: a 102 code with an object
				// body is required, otherwise null.
				if (!jsonDecode.isArray()) {
					MyJSONObject obj = jsonDecode.getObject();

					AchieveShopInfo info = new AchieveShopInfo();

					info.setShopId(obj.getString("shopId"));
					info.setMonthTotal(obj.getDouble("monthTotal"));
					info.setGuestPrice(obj.getDouble("guestPrice"));
					info.setWeekGuestPrice(obj.getDouble("weekGuestPrice"));
					info.setMultiAmount(obj.getLong("multiAmount"));
					info.setWeekMultiAmount(obj.getLong("weekMultiAmount"));
					info.setMoneyProportion(obj.getString("moneyProportion"));
					info.setWeekMoneyProportion(obj.getString("weekMoneyProportion"));
					info.setGuestPrice(obj.getDouble("guestPrice"));
					info.setMultiAmount(obj.getLong("multiAmount"));
					info.setMoneyProportion(obj.getString("moneyProportion"));

					info.setTodayPercentageCompleteShop(obj.getString("todayPercentageCompleteShop"));
					info.setTodayPerformanceShop(obj.getDouble("todayPerformanceShop"));
					info.setTodayPlanShop(obj.getDouble("todayPlanShop"));
					info.setWeekPercentageCompleteShop(obj.getString("weekPercentageCompleteShop"));
					info.setWeekPerformanceShop(obj.getDouble("weekPerformanceShop"));
					info.setWeekPlanShop(obj.getDouble("weekPlanShop"));

					// Category rows come from shopTypeList here rather than guideTypeList, parsed
					// into the same GrandTotaInfo type.
					List<GrandTotaInfo> item_list = new ArrayList<GrandTotaInfo>();
					MyJSONArray arr = obj.getJSONArray("shopTypeList");
					for (int i = 0; i < arr.length(); i++) {
						MyJSONObject gObj = arr.getJSONObject(i);
						GrandTotaInfo gInfo = new GrandTotaInfo();
						gInfo.setBigCategoryId(gObj.getString("bigCategoryId"));
						gInfo.setBigCategoryName(gObj.getString("bigCategoryName"));
						gInfo.setTodayBigPerformance(gObj.getDouble("todayBigPerformance"));
						gInfo.setWeekBigPerformance(gObj.getDouble("weekBigPerformance"));
						item_list.add(gInfo);
					}
					info.setList(item_list);
					return info;
				}
			} else {
				jsonDecode.getCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 门店内人员个人绩效

	public static List<PerformanceInfo> queryPerformanceGuideByShopId(Activity act, String shopId, String page,
			String rows) {
		// Unlike getGrowUpList, this list is returned only after a full parse of a 102 array
		// reply. Any other code, an object body or a caught exception returns null and discards
		// the rows already read.
		List<PerformanceInfo> list = new ArrayList<PerformanceInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("shopId", shopId));
		// page and rows are passed through unchanged as strings, with no numeric check on the
		// client.
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("rows", rows));

		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Shopercenter.PERFORMANCEGUIDEBYSHOPID, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				if (jsonDecode.isArray()) {
					MyJSONArray arr = jsonDecode.getArray();
					for (int i = 0; i < arr.length(); i++) {
						MyJSONObject obj = arr.getJSONObject(i);
						PerformanceInfo info = new PerformanceInfo();

						// Each row holds only the staff name and today's and this week's
						// performance.
						info.setUserName(obj.getString("userName"));
						info.setTodayPerformance(obj.getDouble("todayPerformance"));
						info.setWeekPerformance(obj.getDouble("weekPerformance"));
						list.add(info);
					}
					return list;
				}
			} else {
				jsonDecode.getCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/***
	 * 门店绩效详情(个人绩效)
	 */
	public static List<PerformanceShopInfo> queryPerformanceGuideFromPersonal(Activity act, String shopId, String page,
			String rows, String bigCategoryId) {
		// Parsing and null rules match queryPerformanceGuideByShopId. The request adds
		// bigCategoryId, and each returned row describes one small category with its today and
		// week figures.
		List<PerformanceShopInfo> list = new ArrayList<PerformanceShopInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("shopId", shopId));
		params.add(new BasicNameValuePair("bigCategoryId", bigCategoryId));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("rows", rows));

		// Only the endpoint differs from queryPerformanceShopFromShop; both map rows into
		// PerformanceShopInfo with identical keys.
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Shopercenter.PERFORMANCEGUIDEFROMPERSONAL, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				if (jsonDecode.isArray()) {
					MyJSONArray arr = jsonDecode.getArray();
					for (int i = 0; i < arr.length(); i++) {
						MyJSONObject obj = arr.getJSONObject(i);
						PerformanceShopInfo info = new PerformanceShopInfo();

						info.setSmallCategoryId(obj.getString("smallCategoryId"));
						info.setSmallCategoryName(obj.getString("smallCategoryName"));
						info.setTodaySmallPerformance(obj.getDouble("todaySmallPerformance"));
						info.setWeekSmallPerformance(obj.getDouble("weekSmallPerformance"));

						list.add(info);
					}
					return list;
				}
			} else {
				jsonDecode.getCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 门店绩效详情(门店绩效)
	 */

	public static List<PerformanceShopInfo> queryPerformanceShopFromShop(Activity act, String shopId, String page,
			String rows, String bigCategoryId) {
		List<PerformanceShopInfo> list = new ArrayList<PerformanceShopInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("shopId", shopId));
		params.add(new BasicNameValuePair("bigCategoryId", bigCategoryId));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("rows", rows));

		// Posts the same five parameters in the same order as the personal variant: token, shopId,
		// bigCategoryId, page, rows.
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Shopercenter.PERFORMANCEGUIDEFORMSHOP, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				if (jsonDecode.isArray()) {
					MyJSONArray arr = jsonDecode.getArray();
					for (int i = 0; i < arr.length(); i++) {
						MyJSONObject obj = arr.getJSONObject(i);
						PerformanceShopInfo info = new PerformanceShopInfo();

						info.setSmallCategoryId(obj.getString("smallCategoryId"));
						info.setSmallCategoryName(obj.getString("smallCategoryName"));
						info.setTodaySmallPerformance(obj.getDouble("todaySmallPerformance"));
						info.setWeekSmallPerformance(obj.getDouble("weekSmallPerformance"));

						list.add(info);
					}
					return list;
				}
			} else {
				jsonDecode.getCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
