/*
 * Builds the request parameters for each remote call and hands fetching and parsing to
 * HttpDepponUtile, returning the typed wrapper it produces. Every call carries the current user's
 * access token from UserManager, most as a form parameter and isShowBigV in the query string.
 * Endpoints are read from HttpDepponUtile.urio on each call, so a base-URL reset there applies to
 * every later request. Single objects go through BaseHttpDepponJson and lists through
 * BaseHttpDepponJsonArry, while isShowBigV alone posts a body object and parses the reply into a
 * map itself.
 */
package com.midebex.cjdg.main.deppon.httputil;

import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.main.deppon.bean.BigDepponVSubmitInfo;
import com.midebex.cjdg.main.deppon.bean.BigVInfo;
import com.midebex.cjdg.main.deppon.bean.DepponMessageBean;
import com.midebex.cjdg.main.deppon.bean.InfoDepponLesson;
import com.midebex.cjdg.main.deppon.bean.InfoDepponStudy;
import com.midebex.cjdg.main.deppon.bean.InfoDepponTask;
import com.midebex.cjdg.main.deppon.bean.InfoMainUrl;
import com.midebex.cjdg.main.deppon.bean.InfoMainUrlNew;
import com.midebex.cjdg.main.deppon.bean.InfoXunZhang;
import com.midebex.cjdg.main.deppon.bean.MsgNumCount;
import com.midebex.cjdg.main.deppon.bean.ShowQaDialogInfo;
import com.midebex.cjdg.main.deppon.bean.WebCatchBean;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HttpDeppon {

	/**
	 * Reads one InfoDepponStudy; on a network or parse failure a wrapper with success false comes
	 * back, not null.
	 */
	public static BaseDepponInfo<InfoDepponStudy> app_index() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		return HttpDepponUtile.BaseHttpDepponJson(
				HttpDepponUtile.urio.AppMystudy, parameters,
				InfoDepponStudy.class);
	}

	/**
	 * page and rows go out as decimal strings, so page 2 and rows 10 become "2" and "10"; flag is
	 * always "1". Each array element is parsed on its own, and moreUrl is kept when present.
	 */
	public static BaseDepponInfo<List<InfoDepponLesson>> getStudyLessonList(
			int page, int rows) {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		parameters.add(new NameValuePair("page", "" + page));
		parameters.add(new NameValuePair("rows", "" + rows));
		parameters.add(new NameValuePair("flag", "1"));
		return HttpDepponUtile.BaseHttpDepponJsonArry(
				HttpDepponUtile.urio.GETSTUDYLESSONLIST, parameters,
				InfoDepponLesson.class);
	}

	/**
	 * Same paging fields as getStudyLessonList, but no flag is sent.
	 */
	public static BaseDepponInfo<List<InfoDepponLesson>> getRecomList(int page,
			int rows) {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		parameters.add(new NameValuePair("page", "" + page));
		parameters.add(new NameValuePair("rows", "" + rows));
		return HttpDepponUtile
				.BaseHttpDepponJsonArry(HttpDepponUtile.urio.GETRECOMLIST,
						parameters, InfoDepponLesson.class);
	}

	/**
	 * An empty result array yields an empty list; a non-200 code leaves the result unassigned and
	 * copies msg instead.
	 */
	public static BaseDepponInfo<List<InfoDepponTask>> getDepponTaskList() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		return HttpDepponUtile.BaseHttpDepponJsonArry(
				HttpDepponUtile.urio.DEPPONTASKLIST, parameters,
				InfoDepponTask.class);
	}

	/**
	 * did is passed through unchanged to the finish endpoint, and the reply's result is read by
	 * Gson as a String.
	 */
	public static BaseDepponInfo<String> submit_task(String did) {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		parameters.add(new NameValuePair("did", did));
		return HttpDepponUtile.BaseHttpDepponJson(
				HttpDepponUtile.urio.DEPPONTASKFINISH, parameters,
				String.class);
	}

	/**
	 * Reads result into InfoMainUrl, whereas getLessonUrlNew calls the same endpoint with profile
	 * fields and reads the data key.
	 */
	public static BaseDepponInfo<InfoMainUrl> getLessonUrl() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		return HttpDepponUtile.BaseHttpDepponJson(
				HttpDepponUtile.urio.DEPPONCOURSEURL, parameters,
				InfoMainUrl.class);
	}

	/**
	 * Adds login name, post, user id and app id from the current user, with is_default fixed at
	 * "0", and parses the data key rather than result.
	 */
	public static BaseDepponInfo<InfoMainUrlNew> getLessonUrlNew() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		parameters.add(new NameValuePair("login_name", UserManager.getUser()
				.getLoginName()));
		parameters.add(new NameValuePair("post_id", UserManager.getUser()
				.getPostId()));
		parameters.add(new NameValuePair("post_name", UserManager.getUser()
				.getPostName()));
		parameters.add(new NameValuePair("uid", UserManager.getUser()
				.getSysUserId()));
		parameters.add(new NameValuePair("app_id", UserManager.getUser()
				.getAppId()));
		parameters.add(new NameValuePair("is_default", "0"));
		return HttpDepponUtile.BaseHttpDepponJsonForDataName(
				HttpDepponUtile.urio.DEPPONCOURSEURL, parameters, "data",
				InfoMainUrlNew.class);
	}

	/**
	 * Parsed by getQaDialogInfo, which returns null instead of a failed wrapper when the reply
	 * cannot be parsed.
	 */
	public static BaseDepponInfo<List<ShowQaDialogInfo>> getQaShowDialog(
			String medal_type) {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		parameters.add(new NameValuePair("medal_type", medal_type));
		return HttpDepponUtile.getQaDialogInfo(HttpDepponUtile.urio.MEDALSHOW,
				parameters);
	}

	/**
	 * Posts the ids and vflag as a body object and builds a map from uid to BigVInfo; when two
	 * entries share a uid, the later one wins. Returns null for any code other than 200 and when
	 * posting or parsing throws.
	 */
	public static Map<String, BigVInfo> isShowBigV(List<String> uids, int vflag) {
		BigDepponVSubmitInfo submitData = new BigDepponVSubmitInfo();
		submitData.setIds(uids);
		submitData.setVflag(vflag);
		String result = HttpPostUtile
				.PostBodyResult(HttpDepponUtile.urio.ISWHELLBIGV
						+ "?accessToken="
						+ (UserManager.getUser().getAccessToken()), submitData);
		try {
			JSONObject jsonObject = new JSONObject(result);
			int code = jsonObject.getInt("code");
			if (code == 200) {
				Map<String, BigVInfo> map = new HashMap<String, BigVInfo>();
				Gson gson = new Gson();
				String resultArray = jsonObject.getString("result");
				List<BigVInfo> bigVInfos = gson.fromJson(resultArray,
						new TypeToken<List<BigVInfo>>() {
						}.getType());
				for (int i = 0; i < bigVInfos.size(); i++) {
					BigVInfo b = bigVInfos.get(i);
					map.put(b.getUid(), b);
				}
				return map;
			} else {
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static BaseDepponInfo<InfoXunZhang> getXunzhang(String uid) {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		parameters.add(new NameValuePair("uid", uid));
		return HttpDepponUtile.BaseHttpDepponJson(
				HttpDepponUtile.urio.GETXUNZHANG, parameters,
				InfoXunZhang.class);
	}

	/**
	 * Unlike the other form-parameter calls here, this one is sent by POST through
	 * BaseHttpDepponJsonPost; finish_count travels as the caller's string, and the reply's result
	 * is read as a Boolean.
	 */
	public static BaseDepponInfo<Boolean> drawTaskRecord(String did,
			String finish_count) {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		parameters.add(new NameValuePair("did", did));
		parameters.add(new NameValuePair("finish_count", finish_count));
		return HttpDepponUtile.BaseHttpDepponJsonPost(
				HttpDepponUtile.urio.DRAWTASKRECORD, parameters, Boolean.class);
	}

	/*** 消息列表 ***/
	public static BaseDepponInfo<List<DepponMessageBean>> getApiNewsList() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		return HttpDepponUtile.BaseHttpDepponJsonArry(
				HttpDepponUtile.urio.APINEWS, parameters,
				DepponMessageBean.class);
	}

	/**
	 * Same endpoint as getApiNewsList with type set to "2"; the plain version sends no type at
	 * all.
	 */
	public static BaseDepponInfo<List<DepponMessageBean>> getApiNewsList2() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		parameters.add(new NameValuePair("type", "2"));
		return HttpDepponUtile.BaseHttpDepponJsonArry(
				HttpDepponUtile.urio.APINEWS, parameters,
				DepponMessageBean.class);
	}

	/**
	 * Reads a single MsgNumCount object from the count endpoint.
	 */
	public static BaseDepponInfo<MsgNumCount> getApiNewsCount() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		return HttpDepponUtile.BaseHttpDepponJson(
				HttpDepponUtile.urio.NEWSCOUNT, parameters, MsgNumCount.class);
	}

	/**
	 * Lists WebCatchBean entries, keeping moreUrl if the reply carries one.
	 */
	public static BaseDepponInfo<List<WebCatchBean>> getAllIndexHtml() {
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();
		parameters.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		return HttpDepponUtile.BaseHttpDepponJsonArry(HttpDepponUtile.urio.GETALLINDEXHTML,
				parameters, WebCatchBean.class);
	}

}
