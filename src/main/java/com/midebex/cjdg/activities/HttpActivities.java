/*
 * Wraps the activity-board HTTP calls. Each static method builds a form parameter list, appends
 * the current user's accessToken, and posts it through HttpPostUtile.GetResult to a
 * MyConst.URI.Activitties endpoint. The reply is wrapped in JSonDecode with the calling Activity,
 * and only a code of 102 leads to parsing into InfoActivities, InfoTopic, InfoReplay or
 * GoldBackInfo objects. Nothing is thrown: every method catches Exception and returns null, or 0
 * for the favour call, so callers must check the result. The AsyncTask classes call these methods
 * from doInBackground.
 */
package com.midebex.cjdg.activities;

import com.midebex.cjdg.info.GoldBackInfo;
import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.info.InfoReplay;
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

public class HttpActivities {

	/**
	 * Fetches one page of activities, passing page and rows through as strings. Returns one
	 * InfoActivities per array element, or an empty list when the array is empty. Returns null
	 * when the code is not 102 or anything throws, so one bad element discards the whole page.
	 */
	public static final List<InfoActivities> getActivityList(String page,
			String rows, Activity act) {
		try {
			String result = "";

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("page", page));
			params.add(new BasicNameValuePair("rows", rows));

			// 公共字段
			params.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));
			result = HttpPostUtile
					.GetResult(MyConst.URI.Activitties.GETACTIVITYLIST, params);
			JSonDecode jsonDecode = new JSonDecode(result, act);
			if (jsonDecode.getCode() == 102) {
				List<InfoActivities> list = new ArrayList<InfoActivities>();

				MyJSONArray array = jsonDecode.getArray();
				// The server keys isLiked, likeNum and replyNum feed setIsLike, setLikeCnt and
				// setReplyCnt; because the names differ, both sides must be changed together.
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject obj = array.getJSONObject(i);
					InfoActivities info = new InfoActivities();
					info.setActId(obj.getLong("actId"));
					info.setActLogo(obj.getString("actLogo"));
					info.setActTitle(obj.getString("actTitle"));
					info.setCont(obj.getString("cont"));
					info.setEndTime(obj.getLong("endTime"));
					info.setIntro(obj.getString("intro"));
					info.setIsLike(obj.getInt("isLiked"));
					info.setIsShare(obj.getInt("isShare"));
					info.setLikeCnt(obj.getInt("likeNum"));
					info.setReplyCnt(obj.getInt("replyNum"));
					info.setPubTime(obj.getLong("pubTime"));
					list.add(info);
				}
				return list;
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Fetches one page of topics for an activity, ordered by the order string. Unlike the activity
	 * list, the payload is an object: its activityReplyList array holds the topics, and its
	 * totalCount covers the whole result. When the code is not 102 or parsing throws, it returns
	 * null rather than the empty list built above.
	 */
	public static List<InfoTopic> getTopicList(String page, String rows,
			String activityId, Activity act, String order) {
		List<InfoTopic> list = new ArrayList<InfoTopic>();
		try {
			String result = "";
			JSonDecode jsonDecode;
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("page", page));
			params.add(new BasicNameValuePair("rows", rows));
			params.add(new BasicNameValuePair("activityId", activityId));
			params.add(new BasicNameValuePair("order", order));

			// 公共字段
			params.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));
			result = HttpPostUtile
					.GetResult(MyConst.URI.Activitties.GETTOPPICLIST, params);
			jsonDecode = new JSonDecode(result, act);

			if (jsonDecode.getCode() == 102) {

				MyJSONObject tObj = jsonDecode.getObject();
				MyJSONArray array = tObj.getJSONArray("activityReplyList");
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject obj = array.getJSONObject(i);
					InfoTopic info = new InfoTopic();
					info.setActId(obj.getLong("actId"));
					info.setAuthor(obj.getString("author"));
					info.setAuthorHeadPic(obj.getString("authorHeadPic"));
					info.setAuthorName(obj.getString("authorName"));
					info.setCont(obj.getString("cont"));
					info.setFloor(obj.getString("floor"));
					info.setImg(obj.getString("img"));
					info.setReplyTime(obj.getLong("replyTime"));
					info.setReplyId(obj.getString("replyId"));
					info.setSubReplyCnt(obj.getInt("subReplyCnt"));
					// totalCount is read from the outer object, so every topic in the page carries
					// the same count. For example, a board of 37 topics fetched 10 at a time gives
					// each of the 10 items a totleCount of 37.
					info.setTotleCount(tObj.getInt("totalCount"));
					info.setDelFlag(obj.getInt("delFlag"));
					// Each freshly parsed topic starts its sub-reply page counter at 0.
					info.setSeconedPage(0);

					// The subReplys array embedded in each topic becomes InfoReplay objects; actId
					// is read as a string for replies but as a long for topics.
					List<InfoReplay> rList = new ArrayList<InfoReplay>();
					MyJSONArray rArr = obj.getJSONArray("subReplys");
					for (int j = 0; j < rArr.length(); j++) {
						MyJSONObject rObj = rArr.getJSONObject(j);
						InfoReplay rInfo = new InfoReplay();
						rInfo.setActId(rObj.getString("actId"));
						rInfo.setAuthor(rObj.getString("author"));
						rInfo.setAuthorHeadPic(rObj.getString("authorHeadPic"));
						rInfo.setAuthorName(rObj.getString("authorName"));
						rInfo.setCont(rObj.getString("cont"));
						rInfo.setReplyId(rObj.getString("replyId"));
						rInfo.setReplyTime(rObj.getLong("replyTime"));
						rList.add(rInfo);

					}
					info.setReplayList(rList);

					list.add(info);
				}
				return list;
			}
			return null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Fetches one page of sub-replies for a topic, with three possible outcomes. Code 102 with an
	 * array payload gives a filled list. Code 101, or any exception, gives null. Anything else
	 * gives an empty list, for example code 102 with a non-array payload, or any code other than
	 * 101 and 102.
	 */
	public static List<InfoReplay> getrReplyList(String page, String rows,
			String topicId, Activity act) {
		List<InfoReplay> list = new ArrayList<InfoReplay>();
		try {
			String result = "";
			JSonDecode jsonDecode;
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("page", page));
			params.add(new BasicNameValuePair("rows", rows));
			params.add(new BasicNameValuePair("topicId", topicId));

			// 公共字段
			params.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));
			result = HttpPostUtile
					.GetResult(MyConst.URI.Activitties.GETRREPLYLIST, params);
			jsonDecode = new JSonDecode(result, act);
			if (jsonDecode.getCode() == 102) {
				if (jsonDecode.isArray()) {
					MyJSONArray array = jsonDecode.getArray();
					for (int i = 0; i < array.length(); i++) {
						MyJSONObject obj = array.getJSONObject(i);
						InfoReplay info = new InfoReplay();
						info.setActId(obj.getString("actId"));
						info.setReplyId(obj.getString("replyId"));
						info.setAuthor(obj.getString("author"));
						info.setAuthorHeadPic(obj.getString("authorHeadPic"));
						info.setAuthorName(obj.getString("authorName"));
						info.setCont(obj.getString("cont"));
						info.setReplyTime(obj.getLong("replyTime"));
						list.add(info);
					}
					return list;
				}
			} else if (101 == jsonDecode.getCode()) {
				list = null;
			}
		} catch (Exception e) {
			list = null;
		}
		return list;
	}

	/**
	 * Posts a new topic and returns a GoldBackInfo whose status is the reply's gold value and
	 * whose value is its msg. Returns null when the code is not 102 or anything throws.
	 */
	public static GoldBackInfo addBbsTopic(Activity act, String activityId,
			String content, String topicPic) {

		try {
			String result = "";
			JSonDecode jsonDecode;
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("activityId", activityId));
			params.add(new BasicNameValuePair("content", content));
			params.add(new BasicNameValuePair("topicPic", topicPic));

			// 公共字段
			params.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));

			result = HttpPostUtile
					.GetResult(MyConst.URI.Activitties.ADDTOPIC, params);

			jsonDecode = new JSonDecode(result, act);
			if (jsonDecode.getCode() == 102) {

				GoldBackInfo info = new GoldBackInfo();
				MyJSONObject obj = jsonDecode.getObject();
				String value = obj.getString("msg");

				int status = obj.getInt("gold");
				info.setStatus(status);
				info.setValue(value);
				return info;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	/**
	 * Posts a sub-reply to a topic. Unlike addBbsTopic, only gold is copied into status and value
	 * is never set here, so callers get no message from it.
	 */
	public static GoldBackInfo addBbsReply(String activityId, String content,
			String topicId, Activity act) {
		try {
			String result = "";
			JSonDecode jsonDecode;
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("activityId", activityId));
			params.add(new BasicNameValuePair("content", content));
			params.add(new BasicNameValuePair("topicId", topicId));

			// 公共字段
			params.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));
			result = HttpPostUtile
					.GetResult(MyConst.URI.Activitties.ADDREPLY, params);
			jsonDecode = new JSonDecode(result, act);

			if (jsonDecode.getCode() == 102) {

				GoldBackInfo info = new GoldBackInfo();
				int status = jsonDecode.getObject().getInt("gold");
				info.setStatus(status);
				return info;
			}
		} catch (Exception e) {
			return null;
		}
		return null;
	}

	/**
	 * Sends the like request for an activity and returns 1 when the code is 102, otherwise 0,
	 * including when anything throws. The reply body is not read, so whether the like was added or
	 * removed is not reported.
	 */
	public static int addOrDelBbsFavour(Activity activity, String activityId) {

		try {
			String result = "";
			JSonDecode jsonDecode;
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			// 公共字段
			params.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("activityId", activityId));
			result = HttpPostUtile.GetResult(
					MyConst.URI.Activitties.ACTIVITYLIKE, params);
			jsonDecode = new JSonDecode(result, activity);

			if (jsonDecode.getCode() == 102) {

				return 1;
			}
		} catch (Exception e) {
			return 0;
		}
		return 0;
	}

	// 获取活动详情
	public static final InfoActivities getActivityInfo(Activity act,
			String activityId) {
		// Fetches one activity's full record as a single object. Besides the fields the list
		// reads, it also reads creator, creatorName, createUserHeardPic and the material type, id
		// and URL. Returns null for any code other than 102 or on any exception.
		List<InfoActivities> list = new ArrayList<InfoActivities>();
		try {
			String result = "";

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("activityId", activityId));

			// 公共字段
			params.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));
			result = HttpPostUtile.GetResult(
					MyConst.URI.Activitties.GETACTIVITYINFO, params);
			JSonDecode jsonDecode = new JSonDecode(result, act);

			if (jsonDecode.getCode() == 102) {
				MyJSONObject obj = jsonDecode.getObject();
				InfoActivities info = new InfoActivities();
				info.setActId(obj.getLong("actId"));
				info.setActLogo(obj.getString("actLogo"));
				info.setCreateUserHeardPic(obj.getString("createUserHeardPic"));
				info.setActTitle(obj.getString("actTitle"));
				info.setCont(obj.getString("cont"));
				info.setEndTime(obj.getLong("endTime"));
				info.setIntro(obj.getString("intro"));
				info.setIsLike(obj.getInt("isLiked"));
				info.setIsShare(obj.getInt("isShare"));
				info.setLikeCnt(obj.getInt("likeNum"));
				info.setReplyCnt(obj.getInt("replyNum"));
				info.setCreatorName(obj.getString("creatorName"));
				info.setCreator(obj.getLong("creator"));
				info.setPubTime(obj.getLong("pubTime"));
				info.setMaterialType(obj.getInt("materialType"));
				info.setMaterialId(obj.getLong("materialId"));
				info.setMaterialUrl(obj.getString("materialUrl"));
				return info;
			} else {
				return null;
			}
		} catch (Exception e) {
			return null;
		}
	}
}
