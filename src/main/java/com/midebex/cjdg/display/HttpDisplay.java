/*
 * Static helpers that fetch and submit display-guide data over HTTP POST and turn the JSON replies
 * into info beans. Each method reads the current user's access token from UserManager, builds a
 * NameValuePair list, sends it with a MyConst URI through HttpPostUtile.GetResult, and wraps the
 * reply text in JSonDecode. On success it walks the returned array or object field by field into
 * beans, or, in two methods, hands the raw reply to Gson instead. Success is judged either by code
 * 102 or by isSuccess(), depending on the method. Most methods return null both on a non-success
 * reply and on a parse exception, while updateFeedback returns false and getDisplaySearchList
 * returns a list that is never null.
 */
package com.midebex.cjdg.display;

import android.text.TextUtils;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.DisplaySearchInfo;
import com.midebex.cjdg.info.DisplaySearchSubmitInfo;
import com.midebex.cjdg.info.DisplaysUserAuthArea;
import com.midebex.cjdg.info.DisplaysUserAuthAreaResponse;
import com.midebex.cjdg.info.DisplaysUserAuthShopDataBean;
import com.midebex.cjdg.info.DisplaysUserAuthShopResponse;
import com.midebex.cjdg.info.FeedbackDetail;
import com.midebex.cjdg.info.InfoFeedbackTask;
import com.midebex.cjdg.info.InfoFeedbackTaskItem;
import com.midebex.cjdg.info.InfoNoFeedback;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.ShopAreaInfo;
import com.midebex.cjdg.info.ShopNameInfo;
import com.midebex.cjdg.info.ShopSearchInfo;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Holds no fields or shared state; every method is static and waits for the String reply of
 * GetResult before parsing it.
 */
public class HttpDisplay {

	// 获取陈列指导
	public static List<FeedbackDetail> getFeedbackUnreadList(String usFlag, String page, String rows) {
		// Parameters are forwarded exactly as the caller passed them, so page and rows must
		// already be in text form.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		User user = UserManager.getUser();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("usFlag", usFlag));
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("rows", rows));
		String result = HttpPostUtile.GetResult(MyConst.URI.DisplayGuide.GETADVICEFEEDDETAIL,
				params);
		try {
			JSonDecode json = new JSonDecode(result);
			// Only code 102 counts as data here; any other code skips the block and ends at the
			// final return null.
			if (json.getCode() == 102) {
				List<FeedbackDetail> listFdReadDetails = new ArrayList<FeedbackDetail>();
				// 只获取value
				MyJSONArray jsonArray = json.getArray();
				// The outer array holds one group per shop, and each group's listFd entries are
				// flattened into one list, so the grouping is not kept in the result.
				for (int i = 0; i < jsonArray.length(); i++) {
					MyJSONObject jsonObj = jsonArray.getJSONObject(i);
					// shopName
					jsonObj.getString("shopName");
					// listFd
					MyJSONArray listFdJson = jsonObj.getJSONArray("listFd");
					// For example, groups with 3 and 2 listFd entries give 5 beans, in array order
					// with the first group's entries first.
					for (int j = 0; j < listFdJson.length(); j++) {
						MyJSONObject listFdJsonObject = listFdJson.getJSONObject(j);
						FeedbackDetail mFeedbackDetail = new FeedbackDetail();
						mFeedbackDetail.setSysFeedbackId(listFdJsonObject.getString("sysFeedbackId"));
						mFeedbackDetail.setUsFlag(listFdJsonObject.getInt("usFlag"));
						mFeedbackDetail.setAmendMents(listFdJsonObject.getString("amendMents"));
						mFeedbackDetail.setParamName(listFdJsonObject.getString("paramName"));
						mFeedbackDetail.setUserName(listFdJsonObject.getString("userName"));
						mFeedbackDetail.setLoginName(listFdJsonObject.getString("loginName"));
						mFeedbackDetail.setImag(listFdJsonObject.getString("imag"));
						mFeedbackDetail.setTaskName(listFdJsonObject.getString("taskName"));
						mFeedbackDetail.setTaskId(listFdJsonObject.getString("taskId"));
						mFeedbackDetail.setSysDetailId(listFdJsonObject.getString("sysDetailId"));
						mFeedbackDetail.setOrgName(listFdJsonObject.getString("orgName"));
						mFeedbackDetail.setSysUserId(listFdJsonObject.getString("sysUserId"));
						mFeedbackDetail.setsTel(listFdJsonObject.getString("sTel"));
						mFeedbackDetail.setuTel(listFdJsonObject.getString("uTel"));
						mFeedbackDetail.setFeedbackDate(listFdJsonObject.getTime("feedbackDate"));
						listFdReadDetails.add(mFeedbackDetail);
					}

				}
				return listFdReadDetails;
			}

		} catch (Exception e) {
			// Any exception while reading a field drops the whole page and returns null, not the
			// beans built so far.
			e.printStackTrace();
			return null;
		}
		return null;
	}

	// 提交陈列指导
	public static boolean updateFeedback(String sysDetailId, int userFlag, String amendments, String picUrl, String targetUser, String isBack, String taskId) {

		User user = UserManager.getUser();
		List<NameValuePair> mList = new ArrayList<NameValuePair>();
		mList.add(new NameValuePair("accessToken", user.getAccessToken()));
		mList.add(new NameValuePair("sysDetailId", sysDetailId));
		// The int flag is turned into text by string concatenation, so 2 is sent as "2".
		mList.add(new NameValuePair("userflag", "" + userFlag));
		mList.add(new NameValuePair("amendments", amendments));
		// thumbnail is always sent empty and version is always "4"; only the remaining values come
		// from the caller.
		mList.add(new NameValuePair("thumbnail", ""));
		mList.add(new NameValuePair("picUrl", picUrl));
		mList.add(new NameValuePair("targetUser", targetUser));
		mList.add(new NameValuePair("isBack", isBack));
		mList.add(new NameValuePair("taskId", taskId));
		mList.add(new NameValuePair("version", "4"));
		String result = HttpPostUtile.GetResult(MyConst.URI.DisplayGuide.UPDATA_FEEDBACK_DETAIL, mList);
		try {
			JSonDecode json = new JSonDecode(result);
			// true only when isSuccess() holds; a failed reply and a parse exception both give
			// false, so callers cannot tell them apart.
			if (json.isSuccess()) {
				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		return false;
	}

	// 获取指导任务列表
	public static List<FeedbackDetail> getUserMissionList(String page, String rows) {
		// Created before the request, but returned only when the reply code is 102; every other
		// path returns null.
		List<FeedbackDetail> feedDetailList = new ArrayList<FeedbackDetail>();
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("rows", rows));
		String result = HttpPostUtile.GetResult(MyConst.URI.DisplayGuide.GET_TASK_LIST_URI, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.getCode() == 102) {
				MyJSONArray jsonArray = json.getArray();
				for (int i = 0; i < jsonArray.length(); i++) {
					MyJSONObject jsonObj = jsonArray.getJSONObject(i);
					FeedbackDetail feedDetail = new FeedbackDetail();
					String sysTaskId = jsonObj.getString("sysTaskId");
					// The task id is stored in the sysDetailId field of the bean, so callers read
					// each task's id through getSysDetailId().
					feedDetail.setSysDetailId(sysTaskId);
					feedDetailList.add(feedDetail);
				}
				return feedDetailList;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return null;
	}

	// 获取指导任务详情
	public static InfoFeedbackTask getFeedDetailCount(String sysTaskId) {
		InfoFeedbackTask infoFeedbackTask = new InfoFeedbackTask();
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("sysTaskId", sysTaskId));
		String result = HttpPostUtile.GetResult(MyConst.URI.DisplayGuide.GETFEEDDETAILCOUNT, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.getCode() == 102) {
				// Unlike the list methods, this reply's value is a single object holding the task
				// name, the parameter array and three counters.
				MyJSONObject jsonObj = json.getObject();
				infoFeedbackTask.setTaskName(jsonObj.getString("taskName"));

				List<InfoFeedbackTaskItem> listSysParamBeans = new ArrayList<InfoFeedbackTaskItem>();
				MyJSONArray sysParamBeansJsonArray = jsonObj.getJSONArray("sysParamBeans");
				// Each sysParamBeans entry becomes one item carrying its id, name and three
				// integer counts.
				for (int i = 0; i < sysParamBeansJsonArray.length(); i++) {
					MyJSONObject jsonObject = sysParamBeansJsonArray.getJSONObject(i);
					InfoFeedbackTaskItem mInfoFeedbackTaskItemBean = new InfoFeedbackTaskItem();
					mInfoFeedbackTaskItemBean.setParamId(jsonObject.getString("paramId"));
					mInfoFeedbackTaskItemBean.setParamName(jsonObject.getString("paramName"));
					mInfoFeedbackTaskItemBean.setParamNoUsFlag(jsonObject.getInt("paramNoUsFlag"));
					mInfoFeedbackTaskItemBean.setParamNum(jsonObject.getInt("paramNum"));
					mInfoFeedbackTaskItemBean.setParamUsFlag(jsonObject.getInt("paramUsFlag"));
					listSysParamBeans.add(mInfoFeedbackTaskItemBean);
				}
				infoFeedbackTask.setSysParamBeans(listSysParamBeans);
				// The counters are read after the item list is attached; if one of them cannot be
				// read, the exception path returns null and the filled object is discarded.
				infoFeedbackTask.setTotalTaskUser(jsonObj.getInt("totalTaskUser"));
				infoFeedbackTask.setUploadUser(jsonObj.getInt("uploadUser"));
				infoFeedbackTask.setUserFlagNum(jsonObj.getInt("userFlagNum"));
				return infoFeedbackTask;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return null;
	}

	// 店铺列表
	public static List<ShopNameInfo> getadvicefeedtailshop(String page, String rows, String shopName) {
		// Stays null until a successful reply, which matches the null returned on every failure
		// path.
		List<ShopNameInfo> listFdReadDetails = null;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("rows", rows));
		// The shopName filter is sent as given, including null or empty values.
		params.add(new NameValuePair("shopName", shopName));
		String result = HttpPostUtile.GetResult(MyConst.URI.DisplayGuide.GETADVICEFEEDDETAILSHOP,
				params);
		try {
			JSonDecode json = new JSonDecode(result);
			// Uses isSuccess() rather than the code 102 test used by the guide-list methods.
			if (json.isSuccess()) {
				listFdReadDetails = new ArrayList<ShopNameInfo>();
				MyJSONArray jsonArray = json.getArray();
				for (int i = 0; i < jsonArray.length(); i++) {
					MyJSONObject object = jsonArray.getJSONObject(i);
					ShopNameInfo shopName2 = new ShopNameInfo();
					shopName2.setOrgName(object.getString("orgName"));
					shopName2.setSysOrgId(object.getString("sysOrgId"));
					listFdReadDetails.add(shopName2);

				}
				return listFdReadDetails;
			}
		} catch (Exception e) {
			e.printStackTrace();

			return null;
		}
		return null;
	}

	// 店铺详情
	public static List<FeedbackDetail> getAdcieFeedDetailShopDetail(String sysOrgId, String page, String rows) {
		List<FeedbackDetail> listFdReadDetails = null;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("sysOrgId", sysOrgId));
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("rows", rows));
		String result = HttpPostUtile.GetResult(MyConst.URI.DisplayGuide.GETADVICEFEEDDETAILSHOPDETAIL,
				params);
		try {
			JSonDecode json = new JSonDecode(result);
			// The reply is a flat array of feedback records, with no per-shop listFd grouping as
			// in getFeedbackUnreadList.
			if (json.isSuccess()) {
				listFdReadDetails = new ArrayList<FeedbackDetail>(); // 列表

				MyJSONArray jsonArray = json.getArray();
				for (int i = 0; i < jsonArray.length(); i++) {
					MyJSONObject object = jsonArray.getJSONObject(i);
					FeedbackDetail bean = new FeedbackDetail(); // 列表详情

					// Fills the same fields as getFeedbackUnreadList except uTel, which is left
					// unset on these beans.
					bean.setSysFeedbackId(object.getString("sysFeedbackId"));
					bean.setUsFlag(object.getInt("usFlag"));
					bean.setAmendMents(object.getString("amendMents"));
					bean.setParamName(object.getString("paramName"));
					bean.setUserName(object.getString("userName"));
					bean.setLoginName(object.getString("loginName"));
					bean.setImag(object.getString("imag"));
					bean.setTaskName(object.getString("taskName"));
					bean.setSysDetailId(object.getString("sysDetailId"));
					bean.setOrgName(object.getString("orgName"));
					bean.setSysUserId(object.getString("sysUserId"));
					bean.setsTel(object.getString("sTel"));
					bean.setFeedbackDate(object.getTime("feedbackDate"));
					bean.setTaskId(object.getString("taskId"));
					listFdReadDetails.add(bean);
				}
				return listFdReadDetails;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return null;
	}

	// 最新任务未反馈店员列表
	public static List<InfoNoFeedback> getUserNotTaskFeedDetail(String page, String rows, String sysTaskId) {
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// Concatenating "" to a String argument turns a null value into the text "null" before it
		// is sent.
		params.add(new NameValuePair("page", page + ""));
		params.add(new NameValuePair("rows", rows + ""));
		params.add(new NameValuePair("sysTaskId", sysTaskId + ""));
		String result = HttpPostUtile.GetResult(MyConst.URI.DisplayGuide.GET_UNFEEDBACK_USERLIST_BY_TASK_ID,
				params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.isSuccess()) {
				List<InfoNoFeedback> notFeedList = new ArrayList<InfoNoFeedback>();
				MyJSONArray jsonArray = json.getArray();
				for (int i = 0; i < jsonArray.length(); i++) {
					MyJSONObject jsonObject = jsonArray.getJSONObject(i);
					InfoNoFeedback bean = new InfoNoFeedback();
					bean.setAbilityLevel(jsonObject.getString("abilityLevel"));
					bean.setBelongOrgName(jsonObject.getString("belongOrgName"));
					bean.setHeadPic(jsonObject.getString("headPic"));
					bean.setLoginName(jsonObject.getString("loginName"));
					bean.setNickName(jsonObject.getString("nickName"));
					bean.setQq(jsonObject.getString("qq"));
					bean.setShopAddress(jsonObject.getString("shopAddress"));
					bean.setShopName(jsonObject.getString("shopName"));
					bean.setShopTel(jsonObject.getString("shopTel"));
					bean.setTel(jsonObject.getString("tel"));
					// sysUserId is read as an int here, while the feedback methods read the same
					// key as a string.
					bean.setSysUserId(jsonObject.getInt("sysUserId"));
					bean.setName(jsonObject.getString("name"));
					notFeedList.add(bean);
				}
				return notFeedList;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return null;
	}

	// 获取店铺列表
	public static List<ShopSearchInfo> getShopList() {
		User user = UserManager.getUser();
		List<NameValuePair> mList = new ArrayList<NameValuePair>();
		mList.add(new NameValuePair("accessToken", user.getAccessToken()));
		// Asks for one page of up to 5000 rows, so all shops are expected in a single call.
		mList.add(new NameValuePair("page", "1"));
		mList.add(new NameValuePair("rows", "5000"));
		String result = HttpPostUtile.GetResult(MyConst.URI.DisplayGuide.GETFEEDBACKSHOWSHOPLIST, mList);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.isSuccess()) {
				List<ShopSearchInfo> shopNameList = new ArrayList<ShopSearchInfo>();
				MyJSONArray jMyJSONArray = json.getArray();
				for (int i = 0; i < jMyJSONArray.length(); i++) {
					MyJSONObject object = jMyJSONArray.getJSONObject(i);
					ShopSearchInfo shopName = new ShopSearchInfo();
					shopName.setName(object.getString("name"));
					shopName.setSysOrgId(object.getString("sysOrgId"));
					shopNameList.add(shopName);
				}
				return shopNameList;
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}

		return null;
	}

	// 获取地区列表
	public static List<ShopAreaInfo> getShopAreaList() {
		User user = UserManager.getUser();
		List<NameValuePair> mList = new ArrayList<NameValuePair>();
		mList.add(new NameValuePair("accessToken", user.getAccessToken()));
		// Only the access token is sent; the reply is a flat list of area name and id pairs.
		String result = HttpPostUtile.GetResult(MyConst.URI.DisplayGuide.GETFEEDBACKSHOWAREALIST, mList);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.isSuccess()) {
				List<ShopAreaInfo> areaList = new ArrayList<ShopAreaInfo>();
				MyJSONArray jMyJSONArray = json.getArray();
				for (int i = 0; i < jMyJSONArray.length(); i++) {
					MyJSONObject object = jMyJSONArray.getJSONObject(i);
					ShopAreaInfo info = new ShopAreaInfo();
					info.setParamName(object.getString("paramName"));
					info.setParamId(object.getString("paramId"));
					areaList.add(info);
				}
				return areaList;
			}
		} catch (Exception e) {
			e.printStackTrace();

			return null;
		}

		return null;
	}

	// 陈列审核列表
	public static List<DisplaySearchInfo> getDisplaySearchList(int page, DisplaySearchSubmitInfo submitInfo) {
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// Without a filter object, usFlag is fixed to "3"; with one, usFlag is always taken from
		// it and the other filters are added only when set.
		if (submitInfo == null) {
			params.add(new NameValuePair("usFlag", 3 + ""));
		}
		// 查询参数
		if (submitInfo != null) {
			// 业绩状态
			params.add(new NameValuePair("usFlag", submitInfo.getUsFlag()));
			// 店铺状态
			if (submitInfo.getGuideStatus() != null) {
				params.add(new NameValuePair("guideStatus", submitInfo.getGuideStatus()));
			}
			// 地区
			if (submitInfo.getParamCode() != null) {
				params.add(new NameValuePair("paramCode", submitInfo.getParamCode()));
			}
			// 店铺Id
			if (submitInfo.getSysOrgId() != null) {
				params.add(new NameValuePair("sysOrgId", submitInfo.getSysOrgId()));
			}
			// 地区Id
			if (submitInfo.getOrgId() != null) {
				params.add(new NameValuePair("orgId", submitInfo.getOrgId()));
			}
			// 天数
			if (submitInfo.getDays() != null) {
				params.add(new NameValuePair("days", submitInfo.getDays()));
			}
			// 标题
			if (!TextUtils.isEmpty(submitInfo.getTaskName())) {
				params.add(new NameValuePair("taskName", submitInfo.getTaskName()));
			}
			// path
			if (!TextUtils.isEmpty(submitInfo.getPath())) {
				params.add(new NameValuePair("path", submitInfo.getPath()));
			}
		}
		params.add(new NameValuePair("page", "" + page));
		// The page size is fixed at 20 here, and page is the caller's int turned into text.
		params.add(new NameValuePair("rows", "20"));
		String result = HttpPostUtile.GetResult(MyConst.URI.DisplayGuide.GETADIVICEFEEDETAILNEW, params);
		List<DisplaySearchInfo> displaySearchInfos = null;
		try {
			// The list is created before parsing, so an exception returns an empty or partly
			// filled list and the method never returns null.
			displaySearchInfos = new ArrayList<DisplaySearchInfo>();
			JSonDecode json = new JSonDecode(result);
			if (json.getCode() == 102) {
				MyJSONArray mMyJSONArray = json.getArray();
				for (int i = 0; i < mMyJSONArray.length(); i++) {
					MyJSONObject jsonObj = mMyJSONArray.getJSONObject(i);
					DisplaySearchInfo searchInfo = new DisplaySearchInfo();
					searchInfo.setSysFeedbackId(jsonObj.getString("sysFeedbackId"));
					searchInfo.setUsFlag(jsonObj.getInt("usFlag"));
					searchInfo.setAmendMents(jsonObj.getString("amendMents"));
					searchInfo.setParamName(jsonObj.getString("paramName"));
					searchInfo.setUserName(jsonObj.getString("userName"));
					searchInfo.setLoginName(jsonObj.getString("loginName"));
					searchInfo.setImag(jsonObj.getString("imag"));
					searchInfo.setTaskName(jsonObj.getString("taskName"));
					searchInfo.setTaskId(jsonObj.getString("taskId"));
					searchInfo.setSysDetailId(jsonObj.getString("sysDetailId"));
					searchInfo.setOrgName(jsonObj.getString("orgName"));
					searchInfo.setSysUserId(jsonObj.getString("sysUserId"));
					searchInfo.setsTel(jsonObj.getString("sTel"));
					searchInfo.setuTel(jsonObj.getString("uTel"));
					searchInfo.setFeedbackDate(jsonObj.getTime("feedbackDate"));
					// videoUrl is read only for this search; the other feedback lists do not fill
					// it.
					searchInfo.setVideoUrl(jsonObj.getString("videoUrl"));
					displaySearchInfos.add(searchInfo);
				}
				return displaySearchInfos;
			} else {
				// On a reply other than code 102, the raw reply text is searched for marker
				// phrases, and each match adds a bean whose only field is its value.
				if (result.contains("没有数据")) {
					DisplaySearchInfo searchInfo = new DisplaySearchInfo();
					searchInfo.setValue("没有数据");
					displaySearchInfos.add(searchInfo);
				}
				// The connection-failure text is shown as "网络异常". If both phrases appear, two
				// marker beans are added; if neither appears, the list stays empty.
				if (result.contains("连接失败")) {
					DisplaySearchInfo searchInfo = new DisplaySearchInfo();
					searchInfo.setValue("网络异常");
					displaySearchInfos.add(searchInfo);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
			return displaySearchInfos;
		}
		return displaySearchInfos;
	}

	public static List<DisplaysUserAuthArea> getAuthAreaList() {
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// type is fixed to "4" for this request.
		params.add(new NameValuePair("type", "4"));
		String result = HttpPostUtile.GetResult(MyConst.URI.DisplayGuide.USERORGS, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.isSuccess()) {
				// JSonDecode is used only for the success check; Gson then maps the whole reply
				// again into the response class, whose value becomes the returned list.
				DisplaysUserAuthAreaResponse mDisplaysUserAuthAreaResponse = new Gson().fromJson(result, DisplaysUserAuthAreaResponse.class);
				// The null check covers a Gson result of null, which also leads to the final
				// return null.
				if (mDisplaysUserAuthAreaResponse != null) {
					List<DisplaysUserAuthArea> list = mDisplaysUserAuthAreaResponse.getValue();
					return list;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return null;
	}

	/**
	 * Shares its name with the no-argument getShopList but calls a different endpoint and pages
	 * with "p" and "r" instead of "page" and "rows".
	 */
	public static List<ShopSearchInfo> getShopList(String path) {
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("p", "1"));
		params.add(new NameValuePair("type", "5"));
		params.add(new NameValuePair("r", "5000"));
		// path is sent only when it is non-empty, so a null or empty path queries without it.
		if (!TextUtils.isEmpty(path)) {
			params.add(new NameValuePair("path", path));
		}
		String result = HttpPostUtile.GetResult(MyConst.URI.DisplayGuide.QUERYORGBYPATH, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.isSuccess()) {
				DisplaysUserAuthShopResponse mDisplaysUserAuthShopResponse = new Gson().fromJson(result, DisplaysUserAuthShopResponse.class);
				if (mDisplaysUserAuthShopResponse != null) {
					// The shop list sits two levels down under value.orgs; a missing level at
					// either step gives null.
					DisplaysUserAuthShopDataBean mDisplaysUserAuthShopDataBean = mDisplaysUserAuthShopResponse.getValue();
					if (mDisplaysUserAuthShopDataBean != null) {
						List<ShopSearchInfo> list = mDisplaysUserAuthShopDataBean.getOrgs();
						return list;
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			return null;
		}
		return null;
	}
}
