/*
 * Wraps the activity, discussion and booking endpoints as static synchronous calls that share no
 * state. Each method builds a NameValuePair list that always includes the current user's access
 * token from UserManager, posts it with HttpPostUtile.GetResult to a URI.Activity endpoint and
 * decodes the reply string. Most methods go through JSonDecode and read data only when its code is
 * 102. The favour toggle uses isSuccess instead, the layered-info call parses raw org.json, and
 * the preview call hands the raw reply to Gson. Fields are copied by hand into InfoActivities,
 * InfoTopic, InfoReplay or GoldBackInfo. Errors thrown inside each try block, a missing JSON field
 * included, are swallowed, so callers get null or false rather than an exception and must check
 * for null before use.
 */
package com.midebex.cjdg.activity;

import android.text.TextUtils;

import static com.midebex.cjdg.MyConst.URI;
import com.midebex.cjdg.info.ActivityPreviewBean;
import com.midebex.cjdg.info.ActivityPreviewResponseBean;
import com.midebex.cjdg.info.GoldBackInfo;
import com.midebex.cjdg.info.InfoActivities;
import com.midebex.cjdg.info.InfoReplay;
import com.midebex.cjdg.info.InfoTopic;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class HttpActivity {

	/**
	 * 获取活动列表
	 */

	public static final List<InfoActivities> getActivityList(String page, String rows) {
		// The page and rows strings are posted exactly as given, for example page "1" and rows
		// "10". The paging scheme belongs to the server and is not checked here.
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new NameValuePair("page", page));
			params.add(new NameValuePair("rows", rows));
			params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

			String res = HttpPostUtile.GetResult(URI.Activity.GETACTIVITYLIST, params);
			// A code other than 102 falls through to the final return null. That is the same
			// result as a thrown exception, so callers cannot tell a server refusal from a network
			// or parse failure.
			JSonDecode js = new JSonDecode(res, false);
			if (js.getCode() == 102) {
				List<InfoActivities> actList = new ArrayList<InfoActivities>();
				MyJSONArray actArray = js.getArray();

				// Each array element becomes one InfoActivities, in server order. If any getter
				// throws while building an item, the whole list is discarded and null is returned,
				// never a partial list.
				for (int i = 0; i < actArray.length(); i++) {
					MyJSONObject jsonObject = actArray.getJSONObject(i);
					InfoActivities item = new InfoActivities();
					item.setActId(jsonObject.getString("actId"));
					item.setActLogo(jsonObject.getString("actLogo"));
					item.setActTitle(jsonObject.getString("actTitle"));
					item.setCont(jsonObject.getString("cont"));
					item.setEndTime(jsonObject.getLong("endTime"));
					item.setIntro(jsonObject.getString("intro"));
					item.setIsLike(jsonObject.getInt("isLiked"));
					item.setIsShare(jsonObject.getInt("isShare"));
					item.setLikeCnt(jsonObject.getInt("likeNum"));
					item.setReplyCnt(jsonObject.getInt("replyNum"));
					item.setPubTime(jsonObject.getLong("pubTime"));
					item.setReadNum(jsonObject.getInt("readNum"));
					item.setActType(jsonObject.getInt("actType"));
					item.setMaterialUrl(jsonObject.getString("materialUrl"));
					item.setActLogo(jsonObject.getString("actLogo"));
					item.setShareUrl(jsonObject.getString("shareUrl"));
					actList.add(item);
				}
				// An empty array yields an empty list, which is distinct from the null returned on
				// failure.
				return actList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 过期活动
	 */
	public static final List<InfoActivities> getActivityListOverdue(String page, String rows) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new NameValuePair("page", page));
			params.add(new NameValuePair("rows", rows));
			params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

			// Same field mapping as getActivityList, but against the overdue endpoint and with the
			// one-argument JSonDecode constructor. When the server adds a field, both mappings
			// need the same change.
			String res = HttpPostUtile.GetResult(URI.Activity.GETACTIVITYLISTOVERDUE, params);
			JSonDecode js = new JSonDecode(res);
			if (js.getCode() == 102) {
				List<InfoActivities> actList = new ArrayList<InfoActivities>();
				MyJSONArray actArray = js.getArray();

				for (int i = 0; i < actArray.length(); i++) {
					MyJSONObject jsonObject = actArray.getJSONObject(i);
					InfoActivities item = new InfoActivities();
					item.setActId(jsonObject.getString("actId"));
					item.setActLogo(jsonObject.getString("actLogo"));
					item.setActTitle(jsonObject.getString("actTitle"));
					item.setCont(jsonObject.getString("cont"));
					item.setEndTime(jsonObject.getLong("endTime"));
					item.setIntro(jsonObject.getString("intro"));
					item.setIsLike(jsonObject.getInt("isLiked"));
					item.setIsShare(jsonObject.getInt("isShare"));
					item.setLikeCnt(jsonObject.getInt("likeNum"));
					item.setReplyCnt(jsonObject.getInt("replyNum"));
					item.setPubTime(jsonObject.getLong("pubTime"));
					item.setReadNum(jsonObject.getInt("readNum"));
					item.setActType(jsonObject.getInt("actType"));
					item.setShareUrl(jsonObject.getString("shareUrl"));
					item.setMaterialUrl(jsonObject.getString("materialUrl"));
					actList.add(item);
				}
				return actList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取活动详情
	 */

	public static final InfoActivities getActivityInfo(String actId) {
		List<InfoActivities> actList = new ArrayList<InfoActivities>();
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new NameValuePair("activityId", actId));
			params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

			String res = HttpPostUtile.GetResult(URI.Activity.GETACTIVITYINFO, params);
			JSonDecode js = new JSonDecode(res);
			if (js.getCode() == 102) {

				// The detail reply is a single object rather than an array. Besides the list
				// fields it carries the creator, sort order, material, join counts and the
				// creator's head picture.
				MyJSONObject jsonObject = js.getObject();
				InfoActivities item = new InfoActivities();

				item.setActId(jsonObject.getString("actId"));
				item.setActLogo(jsonObject.getString("actLogo"));
				item.setCreateUserHeardPic(jsonObject.getString("createUserHeardPic"));
				item.setActTitle(jsonObject.getString("actTitle"));
				item.setCont(jsonObject.getString("cont"));
				item.setEndTime(jsonObject.getLong("endTime"));
				item.setIntro(jsonObject.getString("intro"));
				item.setIsLike(jsonObject.getInt("isLiked"));
				item.setIsShare(jsonObject.getInt("isShare"));
				item.setLikeCnt(jsonObject.getInt("likeNum"));
				item.setReplyCnt(jsonObject.getInt("replyNum"));

				item.setSortBy(jsonObject.getInt("sortBy"));
				item.setCreatorName(jsonObject.getString("creatorName"));
				item.setCreator(jsonObject.getLong("creator"));
				item.setPubTime(jsonObject.getLong("pubTime"));

				item.setMaterialType(jsonObject.getInt("materialType"));
				item.setMaterialId(jsonObject.getString("materialId"));
				item.setMaterialUrl(jsonObject.getString("materialUrl"));
				
				item.setJoinNum(jsonObject.getInt("joinNum"));
				item.setShareUrl(jsonObject.getString("shareUrl"));
				
				item.setActType(jsonObject.getInt("actType"));
				item.setUserJoinNum(jsonObject.getInt("userJoinNum"));
				// Returned only on code 102. Every other outcome ends in the null below.
				return item;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 获取是否包括地区或企业的检验
	 */

	public static final InfoActivities getActivityLayeredInfo() {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

			// The response is parsed with org.json directly, with no 102 check. The top-level
			// "area" and "company" booleans must be present, otherwise getBoolean throws and the
			// method returns null.
			String res = HttpPostUtile.GetResult(URI.Activity.GETACTIVITYLAYEREDINFO, params);
			InfoActivities item = new InfoActivities();
			JSONObject js = new JSONObject(res);
			item.setArea(js.getBoolean("area"));
			item.setCompany(js.getBoolean("company"));
			// Only area and company are set on this InfoActivities. All other fields are left
			// untouched.
			return item;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取论坛列表
	 */

	public static List<InfoTopic> getTopicList(String page, String rows, String actId, String orderBy, String type) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new NameValuePair("page", page));
			params.add(new NameValuePair("rows", rows));
			params.add(new NameValuePair("activityId", actId));
			params.add(new NameValuePair("order", orderBy));
			// A type of "pic" sends onlyShowImg=y and no searchOrg. Any other value is sent
			// unchanged as searchOrg, so exactly one of the two filters is posted per request.
			if ("pic".equals(type))
				params.add(new NameValuePair("onlyShowImg", "y"));
			else
				params.add(new NameValuePair("searchOrg", type));

			params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			String res = HttpPostUtile.GetResult(URI.Activity.GETTOPPICLIST, params);
			JSonDecode js = new JSonDecode(res);
			if (js.getCode() == 102) {
				List<InfoTopic> actList = new ArrayList<InfoTopic>();
				// Here the data is an object that wraps activityReplyList next to a totalCount,
				// unlike the plain arrays returned by the list calls above.
				MyJSONObject jsonObject = js.getObject();
				MyJSONArray actArray = jsonObject.getJSONArray("activityReplyList");

				for (int i = 0; i < actArray.length(); i++) {
					MyJSONObject arrayObject = actArray.getJSONObject(i);
					InfoTopic item = new InfoTopic();
					item.setActId(arrayObject.getLong("actId"));
					item.setAuthor(arrayObject.getString("author"));
					item.setAuthorHeadPic(arrayObject.getString("authorHeadPic"));
					item.setAuthorName(arrayObject.getString("authorName"));
					item.setCont(arrayObject.getString("cont"));
					item.setFloor(arrayObject.getString("floor"));
					item.setImg(arrayObject.getString("img"));
					item.setReplyTime(arrayObject.getLong("replyTime"));
					item.setVoice(arrayObject.getString("voice"));
					item.setReplyId(arrayObject.getString("replyId"));
					item.setSubReplyCnt(arrayObject.getInt("subReplyCnt"));
					// totalCount is read from the outer object, so every topic in the same page
					// carries the same total.
					item.setTotleCount(jsonObject.getInt("totalCount"));
					item.setDelFlag(arrayObject.getInt("delFlag"));
					item.setNickName(arrayObject.getString("nickName"));
					item.setShowName(arrayObject.getString("showName"));
					item.setIsOrFavour(arrayObject.getString("isOrFavour"));
					item.setReplyFavourNum(arrayObject.getString("replyFavourNum"));
					item.setSeconedPage(0);

					List<InfoReplay> replayList = new ArrayList<InfoReplay>();
					// Embedded sub-replies are mapped to InfoReplay in their given order. A topic
					// whose subReplys array is empty gets an empty list attached, not null.
					MyJSONArray subReplys = arrayObject.getJSONArray("subReplys");
					for (int j = 0; j < subReplys.length(); j++) {
						MyJSONObject subObject = subReplys.getJSONObject(j);
						InfoReplay replay = new InfoReplay();
						replay.setActId(subObject.getString("actId"));
						replay.setAuthor(subObject.getString("author"));
						replay.setAuthorHeadPic(subObject.getString("authorHeadPic"));
						replay.setAuthorName(subObject.getString("authorName"));
						replay.setCont(subObject.getString("cont"));
						replay.setReplyId(subObject.getString("replyId"));
						replay.setReplyTime(subObject.getLong("replyTime"));
						replay.setNickName(subObject.getString("nickName"));
						replay.setShowName(subObject.getString("showName"));
						replayList.add(replay);
					}
					item.setReplayList(replayList);
					actList.add(item);
				}

				return actList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 发表讨论贴子 返回结果 成功/失败
	 */
	public static GoldBackInfo addBbsTopic(String actId, String cont, String img, String voice) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new NameValuePair("activityId", actId));
			params.add(new NameValuePair("content", cont));
			params.add(new NameValuePair("topicPic", img));
			params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new NameValuePair("voice", voice));
			// Posts a new topic with optional picture and voice strings, passed through as given.
			String res = HttpPostUtile.GetResult(URI.Activity.ADDTOPIC, params);
			JSonDecode js = new JSonDecode(res);
			// On code 102 the reply object's gold integer goes into status and its msg string into
			// value. Null means the post failed or could not be read.
			if (js.getCode() == 102) {
				GoldBackInfo back = new GoldBackInfo();
				MyJSONObject objJson = js.getObject();
				String str = objJson.getString("msg");
				back.setStatus(objJson.getInt("gold"));
				back.setValue(str);
				return back;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 发表讨论回复 返回结果 成功/失败
	 */
	public static GoldBackInfo addBbsReply(String actId, String cont, String topicId) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new NameValuePair("activityId", actId));
			params.add(new NameValuePair("content", cont));
			params.add(new NameValuePair("topicId", topicId));
			params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			String res = HttpPostUtile.GetResult(URI.Activity.ADDREPLY, params);
			JSonDecode js = new JSonDecode(res);
			// Only the gold integer is copied, into status. The value field of the returned
			// GoldBackInfo is never set here.
			if (js.getCode() == 102) {
				GoldBackInfo back = new GoldBackInfo();
				MyJSONObject objJson = js.getObject();
				int gold = objJson.getInt("gold");
				back.setStatus(gold);
				return back;
			}
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * 获取回复列表
	 */
	public static List<InfoReplay> getrReplyList(String page, String rows, String topicId) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new NameValuePair("page", page));
			params.add(new NameValuePair("rows", rows));
			params.add(new NameValuePair("topicId", topicId));
			params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			// The data is a flat array of replies under one topic, paged by page and rows. Each
			// element maps to one InfoReplay in order.
			String res = HttpPostUtile.GetResult(URI.Activity.GETRREPLYLIST, params);
			JSonDecode js = new JSonDecode(res);
			if (js.getCode() == 102) {
				List<InfoReplay> replayList = new ArrayList<InfoReplay>();
				MyJSONArray actArray = js.getArray();
				for (int i = 0; i < actArray.length(); i++) {
					MyJSONObject arrayObject = actArray.getJSONObject(i);
					InfoReplay replay = new InfoReplay();
					replay.setActId(arrayObject.getString("actId"));
					replay.setReplyId(arrayObject.getString("replyId"));
					replay.setAuthor(arrayObject.getString("author"));
					replay.setAuthorHeadPic(arrayObject.getString("authorHeadPic"));
					replay.setAuthorName(arrayObject.getString("authorName"));
					replay.setCont(arrayObject.getString("cont"));
					replay.setReplyTime(arrayObject.getLong("replyTime"));
					replay.setNickName(arrayObject.getString("nickName"));
					replay.setShowName(arrayObject.getString("showName"));
					replayList.add(replay);
				}

				// An empty page gives an empty list. Null is reserved for a non-102 code or a
				// thrown error.
				return replayList;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 喜好和取消喜好接口
	 */
	public static boolean addOrDelBbsFavour(String activityId, String replyId, String floor, String fabulous) {
		try {

			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new NameValuePair("activityId", activityId));
			params.add(new NameValuePair("replyId", replyId));
			params.add(new NameValuePair("floor", floor));
			params.add(new NameValuePair("fabulous", fabulous));
			// The fabulous value is forwarded unchanged, so this one call both adds and removes a
			// favour on the reply identified by activityId, replyId and floor.
			String res = HttpPostUtile.GetResult(URI.Activity.ACTIVITYLIKE, params);
			JSonDecode js = new JSonDecode(res);
			// Success is judged by JSonDecode.isSuccess rather than the 102 check used elsewhere.
			// Any thrown error also gives false, so false covers both refusal and failure.
			if (js.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	/**
	 * 获取用户的回复
	 * 
	 * @param activityId
	 *            活动ID
	 * @param order
	 *            热 pop,新new
	 */
	public static List<InfoTopic> getMySelfReplyList(String activityId, String page, String rows, String order) {
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new NameValuePair("activityId", activityId));
			params.add(new NameValuePair("page", page));
			params.add(new NameValuePair("rows", rows));
			params.add(new NameValuePair("order", order));
			// order is posted unchanged; the doc comment gives "pop" for hot and "new" for newest.
			String res = HttpPostUtile.GetResult(URI.Activity.GETMYSELFREPLYLIST, params);
			JSonDecode js = new JSonDecode(res);

			if (js.getCode() == 102) {
				List<InfoTopic> topicList = new ArrayList<InfoTopic>();
				MyJSONArray actArray = js.getArray();

				// Mapping mirrors getTopicList except that no totalCount is read, so setTotleCount
				// is never called on these topics.
				for (int i = 0; i < actArray.length(); i++) {
					MyJSONObject item = actArray.getJSONObject(i);
					InfoTopic info = new InfoTopic();
					info.setActId(item.getLong("actId"));
					info.setAuthor(item.getString("author"));
					info.setAuthorHeadPic(item.getString("authorHeadPic"));
					info.setAuthorName(item.getString("authorName"));
					info.setCont(item.getString("cont"));
					info.setFloor(item.getString("floor"));
					info.setImg(item.getString("img"));
					info.setReplyTime(item.getLong("replyTime"));
					info.setReplyId(item.getString("replyId"));
					info.setSubReplyCnt(item.getInt("subReplyCnt"));
					info.setDelFlag(item.getInt("delFlag"));
					info.setNickName(item.getString("nickName"));
					info.setIsOrFavour(item.getString("isOrFavour"));
					info.setReplyFavourNum(item.getString("replyFavourNum"));
					info.setSeconedPage(0);
					info.setShowName(item.getString("showName"));
					info.setVoice(item.getString("voice"));

					List<InfoReplay> replayList = new ArrayList<InfoReplay>();
					MyJSONArray subReplys = item.getJSONArray("subReplys");
					for (int j = 0; j < subReplys.length(); j++) {
						MyJSONObject subObject = subReplys.getJSONObject(j);
						InfoReplay replay = new InfoReplay();
						replay.setActId(subObject.getString("actId"));
						replay.setAuthor(subObject.getString("author"));
						replay.setAuthorHeadPic(subObject.getString("authorHeadPic"));
						replay.setAuthorName(subObject.getString("authorName"));
						replay.setCont(subObject.getString("cont"));
						replay.setReplyId(subObject.getString("replyId"));
						replay.setReplyTime(subObject.getLong("replyTime"));
						replay.setNickName(subObject.getString("nickName"));
						replay.setShowName(subObject.getString("showName"));
						replayList.add(replay);
					}
					info.setReplayList(replayList);
					topicList.add(info);
				}

				return topicList;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}
	
	/**
	 * 获取昵称、地区、企业的显示方式
	 * 
	 * @param reply_type
	 *            类型
	 * @param homePage
	 *            为-1时只返回isShowName
	 * @return isShowName，或 "isShowName,isSquareHomePage"
	 */
	public static String getIsShowName(String reply_type, String homePage) {
		// The request list is built outside the try block, so an exception raised while reading
		// the user's token here reaches the caller instead of becoming null.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("type", reply_type));
		params.add(new NameValuePair("homePage", homePage));
		try {
			String res = HttpPostUtile.GetResult(URI.Activity.GETISSHOWNAME, params);
			JSonDecode js = new JSonDecode(res);

			if (js.getCode() == 102) {
				MyJSONObject item = js.getObject();
				String isShowName = item.getString("isShowName");
				String isSquareHomePage = item.getString("isSquareHomePage");
				// With homePage "-1" only isShowName is returned, for example "1". Otherwise the
				// result is "isShowName,isSquareHomePage", for example "1,0".
				if("-1".equals(homePage)){
					return item.getString("isShowName");
				} else {
					StringBuilder sb = new StringBuilder(isShowName);
					sb.append(",");
					// When isSquareHomePage is empty the comma is still appended, giving "1,".
					// Callers that split on the comma must accept an empty second part.
					if(isShowName!=null && !TextUtils.isEmpty(isSquareHomePage)){
						sb.append(isSquareHomePage);
					}
					return sb.toString();
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}
	
	/**
	 * 获取活动预告数据
	 */
	public static List<ActivityPreviewBean> getPreview() {

		// Built before the try block, so a failure reading the token propagates to the caller.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		try {
			String res = HttpPostUtile.GetResult(URI.Activity.FINDBYPREVIEW, params);
			JSonDecode js = new JSonDecode(res, false);

			if (js.getCode() == 102) {
				
				Gson gson = new Gson();
				// Gson reads the raw response string rather than the JSonDecode result, so
				// ActivityPreviewResponseBean must mirror the whole reply envelope. The preview
				// list then comes from getDataObject.
				ActivityPreviewResponseBean data = gson.fromJson(res , ActivityPreviewResponseBean.class);
				
				// If fromJson yields null, control reaches the final return null.
				if(data!=null)
					return data.getDataObject();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 预约活动
	 */
	public static boolean activityBooking(String actId) {

		// Built outside the try block, so a token lookup error is thrown to the caller rather than
		// turned into false.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("actId", actId));
		try {
			String res = HttpPostUtile.GetResult(URI.Activity.BOOKING, params);
			JSonDecode js = new JSonDecode(res, false);

			// Success is only the 102 code; nothing else in the reply is read.
			if (js.getCode() == 102) {
				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 取消预约活动
	 */
	public static boolean deleteBooking(String actId) {

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("actId", actId));
		try {
			// Mirrors activityBooking against the unbooking endpoint. True comes only from code
			// 102, and false from any other code or a caught error.
			String res = HttpPostUtile.GetResult(URI.Activity.UNBOOKING, params);
			JSonDecode js = new JSonDecode(res, false);

			if (js.getCode() == 102) {
				return true;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 活动删除评论的接口
	 * */
	public static boolean deleteActiveComment(String actId, String replyId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("actId", actId));
		params.add(new NameValuePair("replyId", replyId));
		try {
			// Removes the reply identified by actId and replyId. As with booking, only code 102
			// gives true.
			String res = HttpPostUtile.GetResult(URI.Activity.ACTIVEREMOVECOMMENT, params);
			JSonDecode js = new JSonDecode(res, false);

			if (js.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}
}
