/*
 * Sends form-encoded HTTP POST requests to the server's activity endpoints and turns each JSON
 * reply into app objects or a success flag. Three methods fetch pages of InfoActivities, InfoTopic
 * (with nested InfoReplay) or InfoReplay objects; three others perform an action and return a
 * boolean. Each method repeats the same path: it builds the URI from a MyConst constant and adds
 * its own parameters plus the current user's access token. It then posts with a new
 * DefaultHttpClient, reads the whole body, shuts the client down, and decodes the body with
 * JSonDecode, whose code is compared against 102. Nothing is shared between calls except the user
 * read from UserManager at call time, and every call blocks until the server answers.
 */
package com.midebex.cjdg.activities;

import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.info.InfoReplay;
import android.app.Activity;

import com.midebex.cjdg.base.BaseActivity;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.task.LogUtile;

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

public class HttpActivities2 {

	/**
	 * Returns a list of activities parsed from the reply when the code is 102 and the body is an
	 * array. If the code is 102 but the body is not an array, or the code is anything else, the
	 * empty list made below is returned unchanged. Any exception, from building the request to
	 * reading a field of any element, is caught and turns the result into null. Callers must
	 * therefore handle three outcomes: filled, empty and null.
	 */
	public static final List<InfoActivities> getActivityList(String page,
			String rows, Activity act) {
		List<InfoActivities> list = new ArrayList<InfoActivities>();
		String retSrc = "";
		try {
			URI uri = new URI(MyConst.URI.Activitties.GETACTIVITYLIST);
			HttpPost httpPost = new HttpPost(uri);
			LogUtile.LogI("URI------", uri.toString());
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("page", page));
			pairs.add(new BasicNameValuePair("rows", rows));
			// The token is fetched from UserManager on every call, so a user must already be set
			// there before any method in this class runs.
			pairs.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));
			LogUtile.LogI("retSrc", "?page=" + page + "&rows=" + rows);
			httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			// A fresh client per call keeps no connection state between requests; the finally
			// block below shuts it down even when execute or reading the body throws.
			HttpClient httpClient = new DefaultHttpClient();
			try {
				HttpResponse httpResponse = httpClient.execute(httpPost);
				// The body is read fully into a string before the connection manager is shut down,
				// because the entity's stream depends on that connection.
				retSrc = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
			LogUtile.LogI("可以做的任务", retSrc);
			JSonDecode jasonDe = new JSonDecode(retSrc, act);
			// JSonDecode receives the activity as well as the text, so decoding may depend on the
			// calling screen; only the numeric code and the array are used here.
			if (jasonDe.getCode() == 102) {
				if (jasonDe.isArray()) {
					MyJSONArray jsonArr = jasonDe.getArray();
					// Every element is converted field by field; if reading one element throws,
					// the catch below drops the whole list, not just that element.
					for (int i = 0; i < jsonArr.length(); i++) {
						MyJSONObject obj = jsonArr.getJSONObject(i);
						LogUtile.LogI("新数据", obj.getJb().toString());
						InfoActivities activity = new InfoActivities();
						activity.setAbilityId(obj.getInt("abilityId"));
						activity.setAbilityValue(obj.getInt("abilityValue"));
						activity.setActivityDescription(obj
								.getString("activityDescription"));
						activity.setActivityId(obj.getInt("activityId"));
						activity.setActivityName(obj.getString("activityName"));
						// Dates arrive as strings and are converted with getTime before being
						// stored; the same pattern is used for endTime and startTime.
						activity.setCreateDate(obj.getTime(obj
								.getString("createDate")));
						activity.setCreateUser(obj.getInt("createUser"));
						activity.setEndTime(obj.getTime(obj
								.getString("endTime")));
						activity.setEssenceScore(obj.getInt("essenceScore"));
						activity.setLevelId(obj.getInt("levelId"));
						activity.setMasterId(obj.getInt("masterId"));
						activity.setName(obj.getString("name"));
						activity.setReplayScore(obj.getInt("replayScore"));
						activity.setRewardExp(obj.getInt("rewardExp"));
						activity.setRewardGold(obj.getInt("rewardGold"));
						activity.setStartTime(obj.getTime(obj
								.getString("startTime")));
						activity.setThreadScore(obj.getInt("threadScore"));
						activity.setTopicCount(obj.getInt("topicCount"));
						activity.setUserGroupIds(obj.getString("userGroupIds"));
						activity.setNum(obj.getInt("num"));
						activity.setActivityFavour(obj.getInt("activityFavour"));
						activity.setUserPost(obj.getString("userPost"));
						activity.setPic(obj.getString("pic"));
						list.add(activity);
					}
				}

			} else if (102 == jasonDe.getCode()) {
				list = null;
			}
		} catch (Exception e) {
			list = null;
		}
		return list;
	}

	/**
	 * Fetches one page of topics for the given activity, with the same result rules as
	 * getActivityList: a filled list, an empty list for a code other than 102 or a non-array body,
	 * or null on any exception. Each topic also carries its replies, read from a nested array
	 * inside the topic object.
	 */
	public static List<InfoTopic> getTopicList(String page, String rows,
			String activityId, BaseActivity act) {
		List<InfoTopic> list = new ArrayList<InfoTopic>();
		String retSrc = "";
		try {
			URI uri = new URI(MyConst.URI.Activitties.GETTOPPICLIST);
			HttpPost httpPost = new HttpPost(uri);
			LogUtile.LogI("URI------", uri.toString());
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("page", page));
			pairs.add(new BasicNameValuePair("rows", rows));
			pairs.add(new BasicNameValuePair("activityId", activityId));
			pairs.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));
			LogUtile.LogI("retSrc", "?page=" + page + "&rows=" + rows
					+ "$activityId=" + activityId);
			httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			HttpClient httpClient = new DefaultHttpClient();
			try {
				HttpResponse httpResponse = httpClient.execute(httpPost);
				retSrc = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
			LogUtile.LogI("可以做的任务", retSrc);
			JSonDecode jasonDe = new JSonDecode(retSrc, act);
			if (jasonDe.getCode() == 102) {
				if (jasonDe.isArray()) {
					MyJSONArray jsonArr = jasonDe.getArray();
					for (int i = 0; i < jsonArr.length(); i++) {
						MyJSONObject obj = jsonArr.getJSONObject(i);
						InfoTopic topic = new InfoTopic();
						topic.setActivityId(obj.getInt("activityId"));
						topic.setActivityName(obj.getString("activityName"));
						topic.setContext(obj.getString("context"));
						topic.setLastReplayTime(obj.getTime(obj
								.getString("lastReplayTime")));
						topic.setLastReplayUserId(obj
								.getInt("lastReplayUserId"));
						topic.setPubor(obj.getInt("pubor"));
						topic.setReplyCount((obj.getInt("replyCount")));
						topic.setTopicId(obj.getInt("topicId"));
						topic.setTopicTitle(obj.getString("topicTitle"));
						topic.setUname(obj.getString("uname"));
						topic.setHeadPic(obj.getString("headPic"));
						topic.setFavourNum(obj.getInt("favourNum"));
						topic.setTopicPic(obj.getString("topicPic"));
						topic.setTopicVoice(obj.getString("topicVoice"));

						// Each topic gets its own new reply list, built from its own bbsReplyList
						// array. A topic with an empty array ends up with an empty, non-null list.
						// A failure while reading any nested reply discards the whole result.
						MyJSONArray arraylist = obj
								.getJSONArray("bbsReplyList");
						List<InfoReplay> list_replay = new ArrayList<InfoReplay>();
						for (int j = 0; j < arraylist.length(); j++) {
							MyJSONObject myobj = arraylist.getJSONObject(j);
							InfoReplay replay = new InfoReplay();
							replay.setActivityId(myobj.getInt("activityId"));
							replay.setCreateUser(myobj.getInt("createUser"));
							replay.setName(myobj.getString("name"));
							replay.setRepayTime(myobj.getTime(myobj
									.getString("repayTime")));
							replay.setReplyContent(myobj
									.getString("replyContent"));
							replay.setReplyEmotion(myobj
									.getString("replyEmotion"));
							replay.setReplyId(myobj.getInt("replyId"));
							replay.setTopicId(myobj.getInt("topicId"));
							replay.setHeadPic(myobj.getString("headPic"));
							list_replay.add(replay);
						}
						topic.setReplay(list_replay);
						list.add(topic);
					}
				}

			} else if (102 == jasonDe.getCode()) {
				list = null;
			}
		} catch (Exception e) {
			list = null;
		}
		return list;
	}

	/**
	 * Fetches one page of replies for a topic, with the same filled, empty or null result rules as
	 * the list methods above. Fewer fields are read than for replies nested in a topic: activityId
	 * and replyEmotion are not set here, so they keep whatever defaults InfoReplay gives them.
	 */
	public static List<InfoReplay> getrReplyList(String page, String rows,
			String topicId, BaseActivity act) {
		List<InfoReplay> list = new ArrayList<InfoReplay>();
		String retSrc = "";
		try {
			URI uri = new URI(MyConst.URI.Activitties.GETRREPLYLIST);
			HttpPost httpPost = new HttpPost(uri);
			LogUtile.LogI("URI------", uri.toString());
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("page", page));
			pairs.add(new BasicNameValuePair("rows", rows));
			pairs.add(new BasicNameValuePair("topicId", topicId));
			pairs.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));
			LogUtile.LogI("retSrc", "?page=" + page + "&rows=" + rows
					+ "$topicId=" + topicId);
			httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			HttpClient httpClient = new DefaultHttpClient();
			try {
				HttpResponse httpResponse = httpClient.execute(httpPost);
				retSrc = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
			LogUtile.LogI("可以做的任务", retSrc);
			JSonDecode jasonDe = new JSonDecode(retSrc, act);
			if (jasonDe.getCode() == 102) {
				if (jasonDe.isArray()) {
					MyJSONArray jsonArr = jasonDe.getArray();
					for (int i = 0; i < jsonArr.length(); i++) {
						MyJSONObject obj = jsonArr.getJSONObject(i);
						InfoReplay replay = new InfoReplay();
						replay.setCreateUser(obj.getInt("createUser"));
						replay.setHeadPic(obj.getString("headPic"));
						replay.setName(obj.getString("name"));
						replay.setReplyContent(obj.getString("replyContent"));
						replay.setReplyId(obj.getInt("replyId"));
						replay.setTopicId(obj.getInt("topicId"));
						replay.setRepayTime(obj.getTime(obj
								.getString("repayTime")));
						list.add(replay);
					}
				}

			} else if (102 == jasonDe.getCode()) {
				list = null;
			}
		} catch (Exception e) {
			list = null;
		}
		return list;
	}

	/**
	 * Asks the server to record a favour for an activity. The method returns true only when the
	 * decoded code is 102. Code 101, any other code, and any exception all return false, so a
	 * caller cannot tell a refusal by the server from a network or parsing failure.
	 */
	public static boolean activityFavour(String activityId, BaseActivity act) {
		String retSrc = "";
		try {
			URI uri = new URI(MyConst.URI.Activitties.ACTIVITYFAVOR);
			HttpPost httpPost = new HttpPost(uri);
			LogUtile.LogI("URI------", uri.toString());
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("activityId", activityId));
			pairs.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));
			LogUtile.LogI("retSrc", "?activityId=" + activityId);
			httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			HttpClient httpClient = new DefaultHttpClient();
			try {
				HttpResponse httpResponse = httpClient.execute(httpPost);
				retSrc = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
			LogUtile.LogI("可以做的任务", retSrc);
			JSonDecode jasonDe = new JSonDecode(retSrc, act);
			if (jasonDe.getCode() == 102) {
				return true;
			} else if (jasonDe.getCode() == 101) {
				return false;
			}
			return false;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Posts a new topic under an activity, with the same true-only-on-102 rule as activityFavour.
	 * The form keys differ from the argument names: content is sent as "context" and topic_title
	 * keeps its underscore. Null picture or voice arguments are passed on to BasicNameValuePair
	 * unchanged.
	 */
	public static boolean addBbsTopic(String activityId, String content,
			String topic_title, String topicEmotion, BaseActivity act,
			String topicPic, String topicVoice) {
		String retSrc = "";
		try {
			URI uri = new URI(MyConst.URI.Activitties.ADDBBSTOPPIC);
			HttpPost httpPost = new HttpPost(uri);
			LogUtile.LogI("URI------", uri.toString());
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("activityId", activityId));
			pairs.add(new BasicNameValuePair("context", content));
			pairs.add(new BasicNameValuePair("topic_title", topic_title));
			pairs.add(new BasicNameValuePair("topicVoice", topicVoice));
			pairs.add(new BasicNameValuePair("topicPic", topicPic));
			pairs.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));
			LogUtile.LogI("info", "?activityId="
					+ activityId + "&content=" + content + "&topic_title="
					+ topic_title + "&topicEmotion=" + topicEmotion
					+ "&topicPic=" + topicPic + "&topicVoice=" + topicVoice);
			httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			HttpClient httpClient = new DefaultHttpClient();
			try {
				HttpResponse httpResponse = httpClient.execute(httpPost);
				retSrc = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
			LogUtile.LogI("可以做的任务", retSrc);
			JSonDecode jasonDe = new JSonDecode(retSrc, act);
			if (jasonDe.getCode() == 102) {
				return true;
			} else if (jasonDe.getCode() == 101) {
				return false;
			}
			return false;
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * Posts a reply to a topic, with the same true-only-on-102 rule as activityFavour. The content
	 * argument is sent under the key "replyContent".
	 */
	public static boolean addBbsReply(String activityId, String content,
			String topicId, String topicEmotion, BaseActivity act) {
		String retSrc = "";
		try {
			URI uri = new URI(MyConst.URI.Activitties.ADDBBSREPLY);
			HttpPost httpPost = new HttpPost(uri);
			LogUtile.LogI("URI------", uri.toString());
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			pairs.add(new BasicNameValuePair("activityId", activityId));
			pairs.add(new BasicNameValuePair("replyContent", content));
			pairs.add(new BasicNameValuePair("topicId", topicId));
			pairs.add(new BasicNameValuePair("topicEmotion", topicEmotion));
			pairs.add(new BasicNameValuePair("accessToken", UserManager
					.getUser().getAccessToken()));
			LogUtile.LogI("info", "?activityId="
					+ activityId + "&content=" + content + "&replyContent="
					+ content + "&topicEmotion=" + topicEmotion + "&topicId="
					+ topicId);
			httpPost.setEntity(new UrlEncodedFormEntity(pairs, "UTF-8"));
			HttpClient httpClient = new DefaultHttpClient();
			try {
				HttpResponse httpResponse = httpClient.execute(httpPost);
				retSrc = EntityUtils.toString(httpResponse.getEntity(), "UTF-8");
			} finally {
				httpClient.getConnectionManager().shutdown();
			}
			LogUtile.LogI("可以做的任务", retSrc);
			JSonDecode jasonDe = new JSonDecode(retSrc, act);
			if (jasonDe.getCode() == 102) {
				return true;
			} else if (jasonDe.getCode() == 101) {
				return false;
			}
			return false;
		} catch (Exception e) {
		}
		return false;
	}
}
