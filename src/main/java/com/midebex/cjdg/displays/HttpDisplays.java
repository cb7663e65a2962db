/*
 * Wraps the display-feedback server calls used by the displays screens. Each static method builds
 * a name/value parameter list headed by the current user's access token, posts it to one
 * MyConst.URI.Displays endpoint through HttpPostUtile.GetResult, and turns the JSON reply into
 * beans. Most readers first decode the reply with JSonDecode and map it only when its code is 102,
 * while submitFeedback and getFeedback test isSuccess instead. Mapping goes through Gson, except
 * in getDataBackbyShopId, which walks the array by hand. Exceptions are printed and swallowed, so
 * callers get null (or false) both for failures and for unexpected codes, and every method reads
 * UserManager.getUser(), so a user must be present before any call.
 */
package com.midebex.cjdg.displays;

import android.text.TextUtils;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.DisplaysFeedbackAreaBean;
import com.midebex.cjdg.info.DisplaysFeedbackShopObj;
import com.midebex.cjdg.info.DisplaysFeedbackShopResponse;
import com.midebex.cjdg.info.DisplaysListResponseBean;
import com.midebex.cjdg.info.DisplaysRequestEntity;
import com.midebex.cjdg.info.DisplaysSearchDataBean;
import com.midebex.cjdg.info.DisplaysSearchListRequestEntity;
import com.midebex.cjdg.info.DisplaysSearchResponseBean;
import com.midebex.cjdg.info.DisplaysShopBean;
import com.midebex.cjdg.info.DisplaysShopListResponse;
import com.midebex.cjdg.info.DisplaysTaskBean;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class HttpDisplays {

	/**
	 * Gson is thread-safe, so this one instance can serve every static reader.
	 */
	private final static Gson gson = new Gson();

	/**
	 * Paged task list filtered by the entity's shop and area values; p and r are turned into
	 * strings by concatenation, and the whole response bean is returned rather than just its data
	 * list.
	 */
	public static DisplaysListResponseBean getFeedbackTaskList(DisplaysRequestEntity entity) {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("useshop", entity.getUseshop()));
		params.add(new NameValuePair("usearea", entity.getUsearea()));
		params.add(new NameValuePair("p", entity.getP() + ""));
		params.add(new NameValuePair("r", entity.getR() + ""));

		String response = HttpPostUtile.GetResult(MyConst.URI.Displays.GETFEEDBACKTASKLIST, params);

		try {
			// The reply string is parsed twice: once by JSonDecode to read the code, then by Gson
			// to build the bean.
			JSonDecode jd = new JSonDecode(response);
			// Only code 102 leads to mapping; any other code falls through to the null return, the
			// same result a parse error gives.
			if (jd.getCode() == 102) {
				DisplaysListResponseBean data = gson.fromJson(response, DisplaysListResponseBean.class);
				return data;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Shops of one task, paged; only the dataObject list of DisplaysShopListResponse is returned,
	 * so the envelope around it is dropped.
	 */
	public static List<DisplaysShopBean> getFeedbackshopAndArea(DisplaysRequestEntity entity) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("taskId", entity.getTaskid()));
		params.add(new NameValuePair("p", entity.getP() + ""));
		params.add(new NameValuePair("r", entity.getR() + ""));

		String response = HttpPostUtile.GetResult(MyConst.URI.Displays.GETFEEDBACKSHOPANDAREABYTASKID, params);

		try {
			JSonDecode jd = new JSonDecode(response);
			if (jd.getCode() == 102) {
				DisplaysShopListResponse data = gson.fromJson(response, DisplaysShopListResponse.class);
				// If Gson yields a null bean, this dereference throws and the catch turns it into
				// a null result.
				return data.getDataObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 查询任务与该搜索条件店铺：
	 */
	public static DisplaysSearchDataBean getFeedbackshopList(DisplaysSearchListRequestEntity entity) {

		// Searches tasks and shops together; keyword and usFlag are sent along with the shop, task
		// and area filters, and only the dataObject of the search response is returned.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("useshop", entity.getUseshop()));
		params.add(new NameValuePair("usetask", entity.getUsetask()));
		params.add(new NameValuePair("usearea", entity.getUsearea() + ""));
		params.add(new NameValuePair("p", entity.getP() + ""));
		params.add(new NameValuePair("r", entity.getR() + ""));
		params.add(new NameValuePair("keyword", entity.getKeyword()));
		params.add(new NameValuePair("usFlag", entity.getUsFlag() + ""));

		String response = HttpPostUtile.GetResult(MyConst.URI.Displays.GETTAKSANDSHOPLIST, params);

		try {
			JSonDecode jd = new JSonDecode(response);
			if (jd.getCode() == 102) {
				DisplaysSearchResponseBean data = gson.fromJson(response, DisplaysSearchResponseBean.class);
				return data.getDataObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 查询任务：
	 */
	public static List<DisplaysTaskBean> getFeedbackshopTask(DisplaysSearchListRequestEntity entity) {

		// Tasks of one shop; the reply is read as DisplaysListResponseBean, the same type
		// getFeedbackTaskList uses, but here only its dataObject list comes back.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("shopId", entity.getShopId()));
		params.add(new NameValuePair("p", entity.getP() + ""));
		params.add(new NameValuePair("r", entity.getR() + ""));
		params.add(new NameValuePair("usFlag", entity.getUsFlag() + ""));

		String response = HttpPostUtile.GetResult(MyConst.URI.Displays.FEEDBACKTASKLIST, params);

		try {
			JSonDecode jd = new JSonDecode(response);
			if (jd.getCode() == 102) {
				DisplaysListResponseBean data = gson.fromJson(response, DisplaysListResponseBean.class);
				return data.getDataObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 查询任务店铺进度：
	 */
	public static List<DisplaysShopBean> getShopFeedbackByTask(DisplaysSearchListRequestEntity entity) {

		// Progress of each shop under one task, read the same way as getFeedbackshopAndArea but
		// from a different endpoint and with usFlag added.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("taskId", entity.getTaskId()));
		params.add(new NameValuePair("p", entity.getP() + ""));
		params.add(new NameValuePair("r", entity.getR() + ""));
		params.add(new NameValuePair("usFlag", entity.getUsFlag() + ""));

		String response = HttpPostUtile.GetResult(MyConst.URI.Displays.GETSHOPFEEDBACKBYTASK, params);
		try {
			JSonDecode jd = new JSonDecode(response);
			if (jd.getCode() == 102) {
				DisplaysShopListResponse data = gson.fromJson(response, DisplaysShopListResponse.class);
				return data.getDataObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Posts an already serialized feedback string in one request; true only when JSonDecode
	 * reports success, false on any other reply or on an exception.
	 */
	public static boolean submitFeedback(String feedbackStr) {
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("feedbackStr", feedbackStr));

		String response = HttpPostUtile.GetResult(MyConst.URI.Displays.FEEDBACKGUIDECOMMITALL, params);

		try {
			JSonDecode jd = new JSonDecode(response);
			if (jd.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;
	}

	/**
	 * Feedback entries for one shop and task, mapped field by field from the response array rather
	 * than through Gson.
	 */
	public static List<DisplaysFeedbackAreaBean> getDataBackbyShopId(DisplaysSearchListRequestEntity entity) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("shopId", entity.getShopId()));

		params.add(new NameValuePair("usFlag", entity.getUsFlag() + ""));

		params.add(new NameValuePair("taskId", entity.getTaskId() + ""));

		String response = HttpPostUtile.GetResult(MyConst.URI.Displays.GETFEEDBACKBYSHOPID, params);

		try {
			JSonDecode jd = new JSonDecode(response);
			if (jd.getCode() == 102) {
				MyJSONArray dataArray = jd.getArray();
				MyJSONObject jsonobj = null;
				DisplaysFeedbackAreaBean data = null;
				List<DisplaysFeedbackAreaBean> listdata = new ArrayList<DisplaysFeedbackAreaBean>();
				for (int i = 0; i < dataArray.length(); i++) {
					jsonobj = dataArray.getJSONObject(i);
					data = new DisplaysFeedbackAreaBean();
					data.setAmendMents(jsonobj.getString("amendMents"));
					data.setHxLoginName(jsonobj.getString("hxLoginName"));
					data.setIsBack(jsonobj.getInt("isBack"));
					data.setLoginName(jsonobj.getString("loginName"));
					data.setName(jsonobj.getString("name"));
					data.setNickName(jsonobj.getString("nickName"));
					data.setParamId(jsonobj.getString("paramId"));
					data.setParamName(jsonobj.getString("paramName"));
					data.setsTel(jsonobj.getString("sTel"));
					data.setSysDetailId(jsonobj.getString("sysDetailId"));
					data.setSysFeedbackId(jsonobj.getString("sysFeedbackId"));
					data.setSysUserId(jsonobj.getString("sysUserId"));
					data.setTaskId(jsonobj.getString("taskId"));
					data.setTaskName(jsonobj.getString("taskName"));
					data.setUsFlag(jsonobj.getInt("usFlag"));
					// The raw comma-joined image string is kept in imag_url, while the split below
					// fills imag one file per entry.
					data.setImag_url(jsonobj.getString("imag"));
					data.setVideoUrl(jsonobj.getString("videoUrl"));

					// one entry per image, each a copy of the feedback
					if (UtileUse.notEmpty(jsonobj.getString("imag"))) {
						// Example: "a.jpg,b.jpg" gives two clones with pos 0 and 1 and totle_pic
						// 2, each holding its own file in imag; a single image gives one clone
						// with pos 0 and totle_pic 1.
						String[] imags = jsonobj.getString("imag").split(",");
						for (int j = 0; j < imags.length; j++) {
							// Cloning keeps the shared fields while each copy carries its own
							// imag, pos and totle_pic; setting these on data itself and adding it
							// repeatedly would leave every entry showing the last image.
							DisplaysFeedbackAreaBean data_v = data.clone();
							data_v.setImag(imags[j]);
							data_v.setPos(j);
							data_v.setTotle_pic(imags.length);
							listdata.add(data_v);
						}
					} else {
						// Entries with no image string are added once, with imag, pos and
						// totle_pic not set here.
						listdata.add(data);
					}
				}
				// An empty array yields an empty list, not null, so null means the call failed or
				// the code was not 102.
				return listdata;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Shops attached to one task; unlike the calls above, this one sends page and rows keys with a
	 * fixed page size.
	 */
	public static DisplaysFeedbackShopResponse getFeedback(DisplaysRequestEntity entity) {
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// With a null entity only the access token is sent.
		if (entity != null) {
			params.add(new NameValuePair("taskId", entity.getTaskid()));
			params.add(new NameValuePair("page", entity.getP() + ""));
			// The page size is always 15, whatever the entity's r holds.
			params.add(new NameValuePair("rows", "15" + ""));
			// name and status are sent only when non-empty; TextUtils.isEmpty treats null and ""
			// alike, so neither form reaches the request.
			if (!TextUtils.isEmpty(entity.getName())) {
				params.add(new NameValuePair("name", entity.getName()));
			}
			if (!TextUtils.isEmpty(entity.getStatus())) {
				params.add(new NameValuePair("status", entity.getStatus()));
			}

		}

		String response = HttpPostUtile.GetResult(MyConst.URI.Displays.GETFEEDBACKSHOPOFTASK, params);
		try {
			JSonDecode jd = new JSonDecode(response);
			if (jd.isSuccess()) {
				DisplaysFeedbackShopObj s = new Gson().fromJson(response, DisplaysFeedbackShopObj.class);
				// A null bean falls through to the null return instead of throwing.
				if (null != s) {
					return s.getDataObject();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
