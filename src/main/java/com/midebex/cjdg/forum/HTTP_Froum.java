/*
 * Static helpers that talk to the forum endpoints of a server. Each one puts the current user's
 * access token and its own arguments into a form-parameter list and passes it to
 * HttpPostUtile.GetResult with a fixed MyConst endpoint. It then decodes the returned string with
 * JSonDecode and treats result code 102 as the only success. The list fetchers map each entry of
 * the reply array into model objects (Froum_info, Froum_comment_info with nested Froum_to_pingl,
 * Mypingl, ForumClassifyInfo) and return null for any other code or any exception. The action
 * methods collapse the outcome into int or boolean codes. Two methods have side effects beyond the
 * request: the paged feed fetch mirrors its rows into the FinalDb message cache, and the user
 * lookup pushes a chat UserInfo into BitmapManager.
 */
package com.midebex.cjdg.forum;

import com.midebex.cjdg.info.ForumClassifyInfo;
import android.app.Activity;

import com.midebex.cjdg.base.BitmapManager;
import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.dbcatch.Form_info_db;
import com.midebex.cjdg.task.UtileUse;

import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.FinalDb;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HTTP_Froum {

	/**
	 * Fetches one page of feed posts for an interaction type and mirrors each parsed post into the
	 * local cache. A successful reply with an empty array yields an empty list, not null, so
	 * callers can tell "no more rows" from a failure. Because rows are saved while parsing, an
	 * exception on entry 5 leaves entries 0–4 in the cache even though the method returns null.
	 */
	public static List<Froum_info> addBbsForum(Activity ac, int page, int rows, String interactionType) {
		List<Froum_info> froum_infos = new ArrayList<Froum_info>();
		FinalDb db = BitmapManager.getMessageCatchDb();
		// the first page replaces the local cache
		if (page == 1) {
			// With no cache database the fetch still runs; only the mirroring is skipped here and
			// in the save loop.
			if (db != null) {
				try {
					// A failed delete is swallowed, so page 1 can append onto stale cached rows
					// instead of replacing them.
					db.deleteAll(Form_info_db.class);
				} catch (Exception e) {
				}

			}
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// The parameters are built before the try block, so a missing user or a failure in
		// getAccessToken() is thrown to the caller instead of being turned into a null result. The
		// same holds for every method below.
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		// Numbers are sent as decimal strings, for example page 3 becomes "3".
		params.add(new BasicNameValuePair("page", page + ""));
		params.add(new BasicNameValuePair("rows", rows + ""));
		params.add(new BasicNameValuePair("interactionType", interactionType));
		// GetResult returns the reply body as a String, so this method, like every one here, waits
		// for the request to finish before parsing.
		String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.GETADDCHILDBBSFORUM, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retrc, ac);
			// Any code other than 102 skips parsing entirely and falls through to the null return.
			if (jsonDecode.getCode() == 102) {
				MyJSONArray jsonArray = jsonDecode.getArray();
				for (int i = 0; i < jsonArray.length(); i++) {
					Froum_info froum_info = new Froum_info();
					MyJSONObject jsonObject = jsonArray.getJSONObject(i);
					froum_info.set_forum_Name(jsonObject.getString("name"));
					froum_info.set_forum_Cont(jsonObject.getString("activityDescription"));
					froum_info.set_forum_User_icon(jsonObject.getString("headPic"));
					// createDate arrives as a string and is converted through the object's getTime
					// helper before it is stored.
					froum_info.set_forum_Titme(jsonObject.getTime(jsonObject.getString("createDate")));
					froum_info.set_forum_id(jsonObject.getInt("activityId"));
					froum_info.set_forum_imag(jsonObject.getString("img"));
					// createUser and level are read as long, while the post and count fields are
					// read as int.
					froum_info.set_forum_user_id(jsonObject.getLong("createUser"));
					froum_info.set_postName(jsonObject.getString("postName"));
					froum_info.set_orgName(jsonObject.getString("orgName"));
					froum_info.set_level(jsonObject.getLong("level"));
					froum_info.set_bbsNums(jsonObject.getInt("bbsNums"));
					froum_info.set_zan_nuber(jsonObject.getInt("activityFavour"));
					froum_info.set_pinlun_nuber(jsonObject.getInt("num"));
					froum_info.setFavourId(jsonObject.getInt("favourId"));
					froum_infos.add(froum_info);
					// The cache row is made after the post has been added to the returned list, so
					// a failing conversion or save here still leaves that post in the list. An
					// exception from toDBFormInfo itself, however, reaches the outer catch.
					Form_info_db form_info_db = froum_info.toDBFormInfo();
					if (db != null) {
						try {
							// Save failures are ignored row by row, so the cache may hold fewer
							// rows than the list.
							db.save(form_info_db);
						} catch (Exception e) {
						}

					}

				}
				return froum_infos;
			}
			return null;
		} catch (Exception e) {
			// Any exception while decoding or mapping throws away the posts already parsed and
			// returns null.
			return null;
		}

	}

	/**
	 * Loads the list of interaction categories, each made of a display name and an int type, for
	 * the current user.
	 */
	public static List<ForumClassifyInfo> getUserInteractiontype(Activity ac) {
		List<ForumClassifyInfo> forumClassifyInfos = new ArrayList<ForumClassifyInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.GETUSERINTERACTIONTYPE, params);
		try {
			JSonDecode j = new JSonDecode(retrc, ac);
			if (j.getCode() == 102) {
				MyJSONArray array = j.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject jo = array.getJSONObject(i);
					ForumClassifyInfo classifyInfo = new ForumClassifyInfo();
					classifyInfo.setName(jo.getString("name"));
					classifyInfo.setType(jo.getInt("type"));
					forumClassifyInfos.add(classifyInfo);
				}
				return forumClassifyInfos;
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Asks the server to delete a post by id; true only for code 102, false for any other code or
	 * a decoding exception.
	 */
	public static boolean deleteBbs(Activity ac, String activityId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("activityId", activityId));
		String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.DELETEBBSACTIVITYBYACIDUSERID, params);
		try {
			JSonDecode j = new JSonDecode(retrc, ac);
			if (j.getCode() == 102) {

				return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		}

	}

	/**
	 * 获取动态评论列表
	 * 
	 * @param ac
	 * @param activityid
	 * @param page
	 * @param rows
	 * @return
	 */
	public static List<Froum_comment_info> getChildBbsForumList(Activity ac, long activityid, String page,
			String rows) {
		// The page and rows strings are sent exactly as given, with no numeric check.
		List<Froum_comment_info> froum_comment_infos = new ArrayList<Froum_comment_info>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("activityId", activityid + ""));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("rows", rows));
		String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.GETCHILDBBSFORUMLIST, params);
		try {
			JSonDecode j = new JSonDecode(retrc, ac);
			// Each comment entry carries its own replyList array, which is parsed in the inner
			// loop.
			if (j.getCode() == 102) {
				MyJSONArray jsonArray = j.getArray();
				for (int i = 0; i < jsonArray.length(); i++) {
					Froum_comment_info froum_comment_info = new Froum_comment_info();
					MyJSONObject jsonObject = jsonArray.getJSONObject(i);
					froum_comment_info.set_User_name(jsonObject.getString("uname"));
					froum_comment_info.set_User_icon(jsonObject.getString("headPic"));
					froum_comment_info.set_USer_cont(jsonObject.getString("context"));
					froum_comment_info.set_User_titme(jsonObject.getTime(jsonObject.getString("pubTime")));
					froum_comment_info.set_topc_id(jsonObject.getInt("topicId"));
					froum_comment_info.set_User_id(jsonObject.getInt("pubor"));
					// The flag is forced to false for every comment here and for every reply
					// below, whatever the server sent.
					froum_comment_info.set_User_isched(false);
					// A reply array that cannot be read throws, which discards the whole page, not
					// just this comment.
					MyJSONArray jsArray = jsonObject.getJSONArray("replyList");
					for (int j2 = 0; j2 < jsArray.length(); j2++) {
						Froum_to_pingl froum_to_pingl = new Froum_to_pingl();
						MyJSONObject jsonObject2 = jsArray.getJSONObject(j2);
						froum_to_pingl.set_USer_cont(jsonObject2.getString("replyContent"));
						froum_to_pingl.set_User_icon(jsonObject2.getString("headPic"));
						froum_to_pingl.set_topcl_id(jsonObject2.getInt("topicId"));
						froum_to_pingl.set_User_name(jsonObject2.getString("name"));
						froum_to_pingl.set_User_id(jsonObject2.getLong("createUser"));
						// Reply times come from the repayTime key, converted the same way as the
						// comment's pubTime.
						froum_to_pingl.set_User_titme(jsonObject2.getTime(jsonObject2.getString("repayTime")));
						froum_to_pingl.set_User_isched(false);
						// Replies are appended through getList(), in server order, after the
						// comment's own fields are set.
						froum_comment_info.getList().add(froum_to_pingl);
					}
					froum_comment_infos.add(froum_comment_info);
				}
				return froum_comment_infos;
			}
			return null;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 添加动态
	 * 
	 * @param ac
	 * @param cont
	 * @param image
	 * @return
	 */
	public static int addBbsForum(Activity ac, String cont, String image) {
		// The img parameter is added only when it is non-null and non-empty, so a text-only post
		// sends no img key at all. context is always added, even when it is null.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		if (image != null && !"".equals(image)) {
			params.add(new BasicNameValuePair("img", image));
		}
		params.add(new BasicNameValuePair("context", cont));
		String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.ADDBBSFORUM, params);
		try {
			JSonDecode j = new JSonDecode(retrc, ac);
			// Three outcomes: 102 and 101 are passed back unchanged; every other code and any
			// exception become 1.
			if (j.getCode() == 102) {

				return 102;
			} else if (101 == j.getCode()) {
				return 101;
			} else {
				return 1;
			}

		} catch (Exception e) {
			return 1;
		}

	}

	/**
	 * 添加评论
	 * 
	 * @param ac
	 * @param activityid
	 * @param cont
	 * @param image
	 * @return
	 */
	public static int addChildBbsForum(Activity ac, long activityid, String cont, String image) {
		// Adds a comment to the post with this id; the image is optional, as in the post method
		// above. Unlike that method it does not pass 101 through: any code but 102 gives 1.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("activityId", activityid + ""));
		if (image != null && !"".equals(image)) {
			params.add(new BasicNameValuePair("img", image));
		}
		params.add(new BasicNameValuePair("context", cont));
		String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.ADDCHILDBBSFORUM, params);
		try {
			JSonDecode j = new JSonDecode(retrc, ac);
			if (j.getCode() == 102) {

				return 102;
			} else {
				return 1;
			}

		} catch (Exception e) {
			return 1;
		}
	}

	/**
	 * 评论点赞
	 * 
	 * @param ac
	 * @param activityid
	 * @return
	 */
	@Deprecated
	public static int addChildSonBbsForum(Activity ac, int activityid) {
		// The int argument is sent under the topicId key; returns 102 on success and 1 otherwise.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("topicId", activityid + ""));
		String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.ADDTOPICFAVOUR, params);
		try {
			JSonDecode j = new JSonDecode(retrc, ac);
			if (j.getCode() == 102) {

				return 102;
			} else {
				return 1;
			}

		} catch (Exception e) {
			return 1;
		}

	}

	/**
	 * Sends the given user id to the shield endpoint; 102 on success, 1 for any other code or an
	 * exception.
	 */
	public static int addActivityShield(Activity ac, long userId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("userId", userId + ""));
		String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.ADDACTIVITYSHIELD, params);
		try {
			JSonDecode j = new JSonDecode(retrc, ac);
			if (j.getCode() == 102) {
				return 102;
			}
			return 1;
		} catch (Exception e) {
			return 1;
		}

	}

	/**
	 * 举报
	 * 
	 * @param ac
	 * @param rUserTo
	 * @param activityId
	 * @param topicId
	 * @param reportType
	 * @return
	 */
	public static int addBbsReport(Activity ac, long rUserTo, int activityId, int topicId, int reportType) {
		// All four ids are sent as strings even when they are 0, so the caller decides which of
		// activityId or topicId is meaningful for the report.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("rUserTo", rUserTo + ""));
		params.add(new BasicNameValuePair("activityId", activityId + ""));
		params.add(new BasicNameValuePair("topicId", topicId + ""));
		params.add(new BasicNameValuePair("reportType", reportType + ""));
		String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.ADDBBSREPOT, params);
		try {
			JSonDecode j = new JSonDecode(retrc, ac);
			if (j.getCode() == 102) {

				return 102;
			} else {
				return 1;
			}

		} catch (Exception e) {
			return 1;
		}

	}

	/**
	 * Posts a reply under a topic; img follows the same non-null, non-empty rule, and context is
	 * always sent.
	 */
	public static int addChildSonBbsForum_to(Activity ac, int topicId, String img, String context) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("topicId", topicId + ""));
		if (img != null && !"".equals(img)) {
			params.add(new BasicNameValuePair("img", img));
		}

		params.add(new BasicNameValuePair("context", context));
		String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.ADDCHILDSONBBSFORUM, params);
		try {
			JSonDecode j = new JSonDecode(retrc, ac);
			if (j.getCode() == 102) {

				return 102;
			} else {
				return 1;
			}

		} catch (Exception e) {
			return 1;
		}

	}

	/**
	 * The row count goes out under the "rows" key, as in the other paged calls.
	 */
	public static List<Mypingl> getUserChildBbsForumList(Activity ac, int page, int row) {
		List<Mypingl> mypingls = new ArrayList<Mypingl>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("page", page + ""));
		params.add(new BasicNameValuePair("rows", row + ""));
		String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.GETUSERCHILDBBSFROUMLIST, params);
		try {
			JSonDecode j = new JSonDecode(retrc, ac);
			if (j.getCode() == 102) {
				MyJSONArray jsonArray = j.getArray();
				for (int i = 0; i < jsonArray.length();

				i++) {
					MyJSONObject myJson = jsonArray.getJSONObject(i);
					Mypingl mypingl = new Mypingl();
					mypingl.setNeirong(myJson.getString("context"));
					mypingl.setDate(myJson.getTime(myJson.getString("lastReplayTime")));
					mypingl.setName(myJson.getString("uname"));
					// isOrRead is read as an int here, whereas getUserBbsForumList reads the same
					// key as a string.
					mypingl.setXiaoxi(myJson.getInt("isOrRead"));
					// The activityId of the entry is stored through setTopicId, so readers of
					// Mypingl must treat that field as a post id.
					mypingl.setTopicId(myJson.getInt("activityId"));
					mypingl.setHeadPic(myJson.getString("headPic"));
					mypingl.setCreateDate(myJson.getTime(myJson.getString("createDate")));
					mypingl.setNeirong(myJson.getString("context"));
					mypingl.setImg(myJson.getString("img"));
					mypingl.setActivityDescription(myJson.getString("activityDescription"));
					mypingl.setFavourId(myJson.getInt("favourId"));
					mypingl.setUserId(myJson.getLong("userId"));
					mypingls.add(mypingl);
				}

				return mypingls;
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * Fetches the current user's topics in one unpaged call. The mapping matches the feed fetch
	 * except that favourId is not read and nothing is written to the cache.
	 */
	public static List<Froum_info> getUserTopic(Activity ac) {
		List<Froum_info> froum_infos = new ArrayList<Froum_info>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.GETUSERTOPIC, params);
		try {
			JSonDecode j = new JSonDecode(retrc, ac);
			if (j.getCode() == 102) {
				MyJSONArray jsonArray = j.getArray();
				for (int i = 0; i < jsonArray.length();

				i++) {
					Froum_info froum_info = new Froum_info();
					MyJSONObject jsonObject = jsonArray.getJSONObject(i);
					froum_info.set_forum_Name(jsonObject.getString("name"));
					froum_info.set_forum_Cont(jsonObject.getString("activityDescription"));
					froum_info.set_forum_User_icon(jsonObject.getString("headPic"));
					froum_info.set_forum_Titme(jsonObject.getTime(jsonObject.getString("createDate")));
					froum_info.set_forum_id(jsonObject.getInt("activityId"));
					froum_info.set_forum_imag(jsonObject.getString("img"));
					froum_info.set_forum_user_id(jsonObject.getLong("createUser"));
					froum_info.set_postName(jsonObject.getString("postName"));
					froum_info.set_orgName(jsonObject.getString("orgName"));
					froum_info.set_level(jsonObject.getLong("level"));
					froum_info.set_bbsNums(jsonObject.getInt("bbsNums"));
					froum_info.set_zan_nuber(jsonObject.getInt("activityFavour"));
					froum_info.set_pinlun_nuber(jsonObject.getInt("num"));
					froum_infos.add(froum_info);
				}
				return froum_infos;
			}
			return null;
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 查看用户发布过的动态列表
	 * 
	 * @param ac
	 * @param page
	 * @param rows
	 * @param userId
	 * @return
	 */
	public static List<Froum_info> getUserBbsForumList(Activity ac, int page, int rows, String userId) {
		// Lists the posts of a given user one page at a time. Because userId is already a String,
		// the trailing + "" only matters for null: a null id is sent as the text "null".
		List<Froum_info> froum_infos = new ArrayList<Froum_info>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page + ""));
		params.add(new BasicNameValuePair("rows", rows + ""));
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("userId", userId + ""));
		String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.GETUSERBBSFORUMLIST, params);
		try {
			JSonDecode j = new JSonDecode(retrc, ac);
			if (j.getCode() == 102) {
				MyJSONArray jsonArray = j.getArray();
				for (int i = 0; i < jsonArray.length();

				i++) {
					Froum_info froum_info = new Froum_info();
					MyJSONObject jsonObject = jsonArray.getJSONObject(i);
					froum_info.set_forum_Name(jsonObject.getString("name"));
					froum_info.set_forum_Cont(jsonObject.getString("activityDescription"));
					froum_info.set_forum_User_icon(jsonObject.getString("headPic"));
					froum_info.set_forum_Titme(jsonObject.getTime(jsonObject.getString("createDate")));
					froum_info.set_forum_id(jsonObject.getInt("activityId"));
					froum_info.set_forum_imag(jsonObject.getString("img"));
					froum_info.set_forum_user_id(jsonObject.getLong("createUser"));
					froum_info.set_postName(jsonObject.getString("postName"));
					froum_info.set_orgName(jsonObject.getString("orgName"));
					froum_info.set_level(jsonObject.getLong("level"));
					froum_info.set_bbsNums(jsonObject.getInt("bbsNums"));
					froum_info.set_zan_nuber(jsonObject.getInt("activityFavour"));
					froum_info.set_pinlun_nuber(jsonObject.getInt("num"));
					// isOrRead is stored as a string here, unlike the int read in
					// getUserChildBbsForumList.
					froum_info.setXiaoxi(jsonObject.getString("isOrRead"));
					froum_info.setFavourId(jsonObject.getInt("favourId"));
					froum_infos.add(froum_info);
				}
				return froum_infos;
			}
			return null;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * Unlike the list calls, the reply is a single object read with getObject(). The user id is
	 * sent as given; as above, null becomes "null".
	 */
	public static Froum_user_info getuserid(Activity ac, String userid) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("userId", userid + ""));
		String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.GETUSERID, params);
		try {
			JSonDecode j = new JSonDecode(retrc, ac);
			if (j.getCode() == 102) {
				MyJSONObject jo = j.getObject();
				Froum_user_info froum_user_info = new Froum_user_info();
				froum_user_info.setUser_name(jo.getString("name"));
				froum_user_info.setUser_dp(jo.getString("shopName"));
				froum_user_info.setUser_wx(jo.getString("wx"));
				froum_user_info.set_level(jo.getLong("level"));
				froum_user_info.setUser_qq(jo.getString("qq"));
				froum_user_info.setUser_gw(jo.getString("postName"));
				froum_user_info.setUser_icon(jo.getString("headPic"));
				froum_user_info.setLizhi(jo.getString("leaveReason"));
				froum_user_info.setGuanxi(jo.getString("friendFlag"));
				froum_user_info.setFatie_num(jo.getInt("postedNum"));
				// createTime is converted with getDate while entryTime uses getTime, so the two
				// fields may hold different representations.
				froum_user_info.setCreateTime(jo.getDate(jo.getString("createTime")));
				froum_user_info.setLoginName(jo.getString("loginName"));
				// The profile keeps sysUserId from the reply, which is also the id used for the
				// chat cache entry below.
				froum_user_info.setEntryTime(jo.getTime(jo.getString("entryTime")));
				froum_user_info.setUser_id(jo.getLong("sysUserId"));
				froum_user_info.setNickName(jo.getString("nickName"));
				// refresh the chat user cache with the latest name and avatar
				UserInfo userInfo = new UserInfo(froum_user_info.getUser_id() + "", froum_user_info.getUser_name(),
						UtileUse.getHeadUri(froum_user_info.getUser_icon()));

				// The cache update runs only on success and before the return. If it throws, the
				// caller gets null even though the profile was parsed.
				BitmapManager.updaterUser(userInfo);
				return froum_user_info;
			}
			return null;
		} catch (Exception e) {
			return null;
		}

	}

	/**
	 * 添加点赞数
	 * 
	 * @param activity
	 * @param editType
	 * @param favourId
	 * @param favourRelId
	 * @param favourType
	 * @param topicId
	 * @return
	 */
	public static int addOrDelBbsFavour(Activity activity, String editType, String favourId,
			String favourRelId,String favourType,
			String topicId) {
		// Sends a favour add-or-remove request. The editType, favourId, favourRelId and favourType
		// strings are passed exactly as received, so their meaning is set by the caller.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		params.add(new BasicNameValuePair("editType", editType));
		params.add(new BasicNameValuePair("favourId", favourId));
		params.add(new BasicNameValuePair("favourRelId", favourRelId));
		params.add(new BasicNameValuePair("favourType", favourType));
		// favourToType is always the literal "1", and the topicId argument goes out under the
		// relId key.
		params.add(new BasicNameValuePair("favourToType", "1"));
		params.add(new BasicNameValuePair("relId", topicId));
		
		String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.ADDORDELBBSFAVOUR, params);
		try {
			JSonDecode j = new JSonDecode(retrc, activity);
			if (j.getCode() == 102) {

				// This method uses its own return convention: 1 means success, 0 means anything
				// else. It does not use the 102/1 pair of the other int methods.
				return 1;
			}
		} catch (Exception e) {
		}
		// Reached both for a non-102 code and for a swallowed decoding exception, so callers
		// cannot tell the two apart.
		return 0;
	}

}
