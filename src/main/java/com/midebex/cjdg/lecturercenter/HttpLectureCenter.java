/*
 * Static request helpers for the lecture-center screens: each method reads the current user's
 * access token from UserManager, builds a NameValuePair list, sends it through HttpPostUtile
 * (GetResult, GetResultForGet or postRequest) to a MyConst.URI endpoint, and turns the reply into
 * a bean, list, map, String or flag. JSonDecode checks the reply for success first, and only then
 * is the same raw string read again, usually by Gson into a response bean whose getDataObject()
 * holds the payload. Exceptions inside each try block are printed and mapped to null or false, so
 * callers must treat null as "no data". The methods keep no state of their own, though the two
 * reward-user list queries write the static ActivityLectureDetail.totalLike.
 */
package com.midebex.cjdg.lecturercenter;

import android.text.TextUtils;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.InfoLectureConfig;
import com.midebex.cjdg.info.LectureAddTagResponseBean;
import com.midebex.cjdg.info.LectureApplicationInfoBean;
import com.midebex.cjdg.info.LectureApplicationInfoResponseBean;
import com.midebex.cjdg.info.LectureCenterCommentData;
import com.midebex.cjdg.info.LectureCenterCommentResponseBean;
import com.midebex.cjdg.info.LectureCenterContentBean;
import com.midebex.cjdg.info.LectureCenterContentListBean;
import com.midebex.cjdg.info.LectureCenterContentListResponseBean;
import com.midebex.cjdg.info.LectureCenterDetailBean;
import com.midebex.cjdg.info.LectureCenterDetailResponseBean;
import com.midebex.cjdg.info.LectureCenterLectureBean;
import com.midebex.cjdg.info.LectureCenterLectureListBean;
import com.midebex.cjdg.info.LectureCenterLectureListResponseBean;
import com.midebex.cjdg.info.LectureCenterLikeBean;
import com.midebex.cjdg.info.LectureCenterLikeResponseBean;
import com.midebex.cjdg.info.LectureCommentBean;
import com.midebex.cjdg.info.LectureCommentData;
import com.midebex.cjdg.info.LectureCommentDataBean;
import com.midebex.cjdg.info.LectureCommentResponseBean;
import com.midebex.cjdg.info.LectureFansBean;
import com.midebex.cjdg.info.LectureFansObjBean;
import com.midebex.cjdg.info.LectureFansResponseBean;
import com.midebex.cjdg.info.LectureFavouriteBean;
import com.midebex.cjdg.info.LectureFavouriteResponseBean;
import com.midebex.cjdg.info.LectureHistoryTagBean;
import com.midebex.cjdg.info.LectureHistoryTagResponseBean;
import com.midebex.cjdg.info.LectureMessageNumResponseBean;
import com.midebex.cjdg.info.LectureRankBean;
import com.midebex.cjdg.info.LectureRankResponseBean;
import com.midebex.cjdg.info.LectureReplyContentBean;
import com.midebex.cjdg.info.LectureReplyResponseBean;
import com.midebex.cjdg.info.LectureRewardBean;
import com.midebex.cjdg.info.LectureRewardBeanData;
import com.midebex.cjdg.info.LectureRewardDetailBean;
import com.midebex.cjdg.info.LectureRewardDetailResponse;
import com.midebex.cjdg.info.LectureRewardResponseBean;
import com.midebex.cjdg.info.LectureSearchTagBean;
import com.midebex.cjdg.info.LectureSearchTagResponseBean;
import com.midebex.cjdg.info.LectureSkillBean;
import com.midebex.cjdg.info.LectureSkillResponseBean;
import com.midebex.cjdg.info.LectureUserInfoBean;
import com.midebex.cjdg.info.LectureUserInfoResponseBean;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields; every method is static and returns only after HttpPostUtile hands back the
 * reply string, so each call waits for the network round trip.
 */
public class HttpLectureCenter {
	/**
	 * Description : 获取视频评论列表
	 */
	public static LectureCommentData getVideoComment(
			LectureRequestEntity entity) {
		// UserManager.getUser() and getAccessToken() run before the try block, so if no user is
		// returned the NullPointerException reaches the caller instead of becoming a null result;
		// the same holds in every method below.
		User user = UserManager.getUser();

		// Paging goes under the keys page and rows here, unlike the nowPage and pageSize keys used
		// by the GetResultForGet methods further down; keep each endpoint's key names as written.
		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("hotid", entity.getHotId()));
		// The empty-string prefix turns the int values into text, so page 2 with rows 20 sends
		// page=2 and rows=20.
		params.add(new NameValuePair("page", "" + entity.getPage()));
		params.add(new NameValuePair("rows", "" + entity.getRows()));
		String result = HttpPostUtile.GetResult(MyConst.URI.lectureCenter.GETCOMMENT,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			// On a non-success reply Gson is never called and control falls through to the final
			// return null.
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				// The whole reply string is parsed a second time by Gson; the response bean wraps
				// the payload that getDataObject() returns.
				LectureCenterCommentResponseBean entity2 = gson.fromJson(
						result, LectureCenterCommentResponseBean.class);
				if (entity2 != null) {
					LectureCenterCommentData entityData = entity2
							.getDataObject();
					// A new LectureCommentData is built instead of handing back the server bean,
					// copying only the rows and the page's total count; when the data object is
					// missing the caller still gets this empty object, so null from this method
					// only means the request or parse failed.
					LectureCommentData objData = new LectureCommentData();
					if (entityData != null) {
						objData.setRows(entityData.getRows());
						// The page block is optional; without it totalRows keeps whatever default
						// LectureCommentData starts with.
						if (entityData.getPage() != null) {
							objData.setTotalRows(entityData.getPage()
									.getTotalRows());
						}
					}
					return objData;
				}
			}
		} catch (Exception e) {
			// Any exception from decoding or parsing is printed and swallowed, leaving the final
			// return null as the single failure signal.
			e.printStackTrace();

		}
		return null;
	}

	/**
	 * Description : 获取视频详情
	 */
	public static LectureCenterDetailBean getVideo(LectureRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("hotid", entity.getHotId()));
		String result = HttpPostUtile.GetResult(MyConst.URI.lectureCenter.GETVIDEO,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureCenterDetailResponseBean entity2 = gson.fromJson(result,
						LectureCenterDetailResponseBean.class);
				if (entity2 != null) {
					// getDataObject() may itself be null, so a null result here can mean either a
					// failed call or an empty payload.
					return entity2.getDataObject();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;
	}

	/**
	 * Description : 发布评论
	 */
	public static boolean addComment(LectureRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("hotid", entity.getHotId()));
		params.add(new NameValuePair("cont", entity.getCont()));
		String result = HttpPostUtile.GetResult(MyConst.URI.lectureCenter.ADDCOMMENT,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			// Only the success flag is examined; any data the reply carries about the new comment
			// is discarded.
			if (jd.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Description : 点赞列表
	 */
	public static List<LectureCenterLikeBean> getLikeList(
			LectureRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// This endpoint takes the id under hotId with a capital I, unlike the hotid key in the
		// methods above.
		params.add(new NameValuePair("hotId", entity.getHotId()));
		params.add(new NameValuePair("rows", "" + entity.getRows()));
		params.add(new NameValuePair("page", "" + entity.getPage()));
		String result = HttpPostUtile.GetResult(MyConst.URI.lectureCenter.GETLIKEUSERS,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureCenterLikeResponseBean entity2 = gson.fromJson(result,
						LectureCenterLikeResponseBean.class);
				// entity2 is not null-checked here, so a null bean throws inside the try and the
				// catch turns it into a null return.
				return entity2.getDataObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 获取讲师数据接口
	 */
	public static List<LectureCenterLectureBean> getLectureDatas() {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// Both values are fixed and no page key is sent, so callers cannot page through this list.
		params.add(new NameValuePair("ordertype", "3"));
		params.add(new NameValuePair("pageSize", "6"));

		// From here on, queries go through GetResultForGet rather than the GetResult used by the
		// first four methods.
		String result = HttpPostUtile.GetResultForGet(
				MyConst.URI.lectureCenter.GETLECTURERLIST, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureCenterLectureListResponseBean entity = gson.fromJson(
						result, LectureCenterLectureListResponseBean.class);
				if (entity != null) {
					LectureCenterLectureListBean entityData = entity
							.getDataObject();
					if (entityData != null) {
						// Returns the inner list; a missing response bean, data object or list all
						// give null.
						return entityData.getList();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 获取讲师内容数据接口
	 */
	public static List<LectureCenterContentBean> getLectureContent(
			LectureCenterRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// lecrid and contid are alternatives: when the entity has a non-empty lecrid, contid is
		// left out even if it is set. With a null entity every block below is skipped and only
		// accessToken is sent.
		if (entity != null && !TextUtils.isEmpty(entity.getLecrid())) {
			params.add(new NameValuePair("lecrid", entity.getLecrid()));
		} else if (entity != null && !TextUtils.isEmpty(entity.getContId())) {
			params.add(new NameValuePair("contid", entity.getContId()));
		}

		// Each filter is sent only when non-empty, so null and an empty string both mean the
		// filter is absent; getOdertype is the entity's own accessor name.
		if (entity != null && !TextUtils.isEmpty(entity.getOdertype())) {
			params.add(new NameValuePair("ordertype", entity.getOdertype()));
		}

		if (entity != null && !TextUtils.isEmpty(entity.getKw())) {
			params.add(new NameValuePair("kw", entity.getKw()));
		}

		if (entity != null && !TextUtils.isEmpty(entity.getTagids())) {
			params.add(new NameValuePair("tagids", entity.getTagids()));
		}

		if (entity != null && !TextUtils.isEmpty(entity.getType())) {
			params.add(new NameValuePair("type", entity.getType()));
		}

		// Paging keys need a non-null entity; for example lecrid "7" with page 2 and rows 10 sends
		// accessToken, lecrid=7, nowPage=2, pageSize=10 in that order.
		if (entity != null) {
			params.add(new NameValuePair("nowPage", String.valueOf(entity
					.getPage())));
			params.add(new NameValuePair("pageSize", String.valueOf(entity
					.getRows())));
		}
		// Same endpoint as getStartShareData, but here the parameters come from the entity's
		// optional fields.
		String result = HttpPostUtile.GetResultForGet(
				MyConst.URI.lectureCenter.GETCONTENTLIST, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureCenterContentListResponseBean entity2 = gson.fromJson(
						result, LectureCenterContentListResponseBean.class);
				if (entity2 != null) {
					LectureCenterContentListBean entityData = entity2
							.getDataObject();
					if (entityData != null) {
						return entityData.getList();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 获取横滑的数据源
	 */
	public static List<LectureCenterContentBean> getStartShareData(
			String ordertype, String nowPage, String pageSize) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// The three caller strings are added verbatim with no emptiness check, so a null or empty
		// argument is still sent as a pair.
		params.add(new NameValuePair("ordertype", ordertype));
		params.add(new NameValuePair("nowPage", nowPage));
		params.add(new NameValuePair("pageSize", pageSize));
		String result = HttpPostUtile.GetResultForGet(
				MyConst.URI.lectureCenter.GETCONTENTLIST, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureCenterContentListResponseBean entity = gson.fromJson(
						result, LectureCenterContentListResponseBean.class);
				if (entity != null) {
					LectureCenterContentListBean dataObject = entity
							.getDataObject();
					if (dataObject != null) {
						// Parsed exactly as in getLectureContent; only the way the parameters are
						// chosen differs.
						return dataObject.getList();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 点赞
	 */
	public static boolean addLectureLike(LectureRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// The entity's id field names the target; evaType and likeFlag pass through as given,
		// without checks.
		params.add(new NameValuePair("id", entity.getId()));
		params.add(new NameValuePair("evaType", entity.getEvaType()));
		params.add(new NameValuePair("likeFlag", entity.getLikeFlag()));
		// postRequest takes two lists; here the first is null and every pair, the token included,
		// goes in the second, as in the other single-list write calls.
		String result = HttpPostUtile.postRequest(MyConst.URI.lectureCenter.ADDUSERLIKE, null,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Description : 添加用户关注
	 */
	public static boolean addLectureFocus(LectureRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// The lecturer to follow comes from the entity's getId() and is sent under lecrId.
		params.add(new NameValuePair("lecrId", entity.getId()));
		String result = HttpPostUtile.postRequest(MyConst.URI.lectureCenter.ADDUSERFOCUS, null,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Description : 查询讲师个人信息
	 */
	public static LectureUserInfoBean getLectureInfo() {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// Only the token identifies whose profile is read; getLecture below adds an explicit id
		// and parses the same LectureUserInfoResponseBean.
		String result = HttpPostUtile.GetResultForGet(MyConst.URI.lectureCenter.GETOWNINFO,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureUserInfoResponseBean entity = gson.fromJson(result,
						LectureUserInfoResponseBean.class);
				if (entity != null) {
					return entity.getDataObject();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 点击内容进行的行为数字转换统计
	 */
	public static boolean lectureClick(LectureRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// Only the content id is reported; the boolean just says whether JSonDecode saw a success
		// reply.
		params.add(new NameValuePair("contId", entity.getContId()));
		String result = HttpPostUtile.postRequest(
				MyConst.URI.lectureCenter.UPDATECONTENTCLICK, null, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Description : 查询讲师信息
	 */
	public static LectureUserInfoBean getLecture(LectureRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// The lecturer to look up comes from the entity's getId() and is sent as id.
		params.add(new NameValuePair("id", entity.getId()));
		String result = HttpPostUtile.GetResultForGet(MyConst.URI.lectureCenter.GETLECTURE,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureUserInfoResponseBean entity2 = gson.fromJson(result,
						LectureUserInfoResponseBean.class);
				if (entity2 != null) {
					return entity2.getDataObject();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 讲师个人信息编辑
	 */
	public static boolean lectureInfoEdit(LectureRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		// Two lists are built: params carries the profile fields and params1 holds only the token,
		// and postRequest receives them in that order, keeping the token in the second list as in
		// every other postRequest call here.
		List<NameValuePair> params1 = new ArrayList<>();
		params1.add(new NameValuePair("accessToken", user.getAccessToken()));

		// lecturerId is always sent, even when null; the other fields are added only when
		// non-empty, so a blank field is omitted rather than sent empty.
		params.add(new NameValuePair("lecturerId", entity.getLecturerId()));
		if (!TextUtils.isEmpty(entity.getLecturerDes())) {
			params.add(new NameValuePair("lecturerDes", entity
					.getLecturerDes()));
		}
		if (!TextUtils.isEmpty(entity.getUpdateField())) {
			params.add(new NameValuePair("updateField", entity
					.getUpdateField()));
		}
		if (!TextUtils.isEmpty(entity.getSkillIds())) {
			// Skill ids go under the key skills here but under skillIds in addLectureApplication.
			params.add(new NameValuePair("skills", entity.getSkillIds()));
		}
		if (!TextUtils.isEmpty(entity.getLecturerName())) {
			params.add(new NameValuePair("lecturerName", entity
					.getLecturerName()));
		}
		String result = HttpPostUtile.postRequest(MyConst.URI.lectureCenter.UPDATELECTURER,
				params, params1);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Description : 查询内容评论列表
	 */
	public static List<LectureCommentBean> getLectureComment(
			LectureRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("contId", entity.getContId()));

		// The entity's page and rows become nowPage and pageSize; rows 15 on page 1 sends
		// nowPage=1 and pageSize=15.
		params.add(new NameValuePair("nowPage", "" + entity.getPage()));
		params.add(new NameValuePair("pageSize", "" + entity.getRows()));
		String result = HttpPostUtile.GetResultForGet(MyConst.URI.lectureCenter.GETCOMMENTLIST,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureCommentResponseBean entity2 = gson.fromJson(result,
						LectureCommentResponseBean.class);
				if (entity2 != null) {
					LectureCommentDataBean dataObject = entity2.getDataObject();
					if (dataObject != null) {
						// A missing response bean, data object or list yields null, the same as a
						// failed request.
						return dataObject.getList();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 新增评论
	 */
	public static boolean addLectureComment(LectureRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		List<NameValuePair> params1 = new ArrayList<>();
		params1.add(new NameValuePair("accessToken", user.getAccessToken()));

		// The entity's lecturer-id field carries the content id and its lecturer-description field
		// carries the comment text, so callers fill those two setters to post a comment.
		params.add(new NameValuePair("contentId", entity.getLecturerId()));
		if (!TextUtils.isEmpty(entity.getLecturerDes())) {
			params.add(new NameValuePair("cont", entity.getLecturerDes()));
		}
		// commTargetUser and commTarget are each sent only when non-empty, so either can be
		// omitted independently.
		if (!TextUtils.isEmpty(entity.getCommTargetUser())) {
			params.add(new NameValuePair("commTargetUser", entity
					.getCommTargetUser()));
		}

		if (!TextUtils.isEmpty(entity.getCommTarget())) {
			params.add(new NameValuePair("commTarget", entity.getCommTarget()));
		}
		String result = HttpPostUtile.postRequest(MyConst.URI.lectureCenter.ADDLECTURECOMMENT,
				params, params1);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Description : 添加内容
	 */
	public static boolean addLecture(LectureRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		List<NameValuePair> params1 = new ArrayList<>();
		params1.add(new NameValuePair("accessToken", user.getAccessToken()));

		params.add(new NameValuePair("lecturerId", entity.getLecturerId()));
		params.add(new NameValuePair("contentTitle", entity.getContentTitle()));

		// Presence of waterVideo is judged by UtileUse.notEmpty, while every other optional field
		// here uses TextUtils.isEmpty.
		if (UtileUse.notEmpty(entity.getWaterVideo())) {
			params.add(new NameValuePair("waterVideo", entity.getWaterVideo()));
		}

		if (!TextUtils.isEmpty(entity.getSourceDes())) {
			params.add(new NameValuePair("sourceDes", entity.getSourceDes()));
		}
		if (!TextUtils.isEmpty(entity.getSourceUrl())) {
			params.add(new NameValuePair("sourceUrl", entity.getSourceUrl()));
		}
		// tagids is added to params1 beside the token, not to the field list, so it travels in the
		// second list given to postRequest.
		if (!TextUtils.isEmpty(entity.getTagids())) {
			params1.add(new NameValuePair("tagids", entity.getTagids()));
		}
		// contentType is always appended last, with no emptiness check, after the optional fields.
		params.add(new NameValuePair("contentType", entity.getContentType()));
		String result = HttpPostUtile.postRequest(MyConst.URI.lectureCenter.ADDCONTENT, params,
				params1);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Description : 讲师申请接口
	 */
	public static boolean addLectureApplication(LectureRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		List<NameValuePair> params1 = new ArrayList<>();
		params1.add(new NameValuePair("accessToken", user.getAccessToken()));

		// Every field is optional, so the request can go out with only the token in params1 and an
		// empty params list.
		if (!TextUtils.isEmpty(entity.getLecturerDes())) {
			params.add(new NameValuePair("lecturerDes", entity
					.getLecturerDes()));
		}
		if (!TextUtils.isEmpty(entity.getLecturerName())) {
			params.add(new NameValuePair("lecturerName", entity
					.getLecturerName()));
		}
		if (!TextUtils.isEmpty(entity.getHeadPic())) {
			params.add(new NameValuePair("headPic", entity.getHeadPic()));
		}
		if (!TextUtils.isEmpty(entity.getSkillIds())) {
			params.add(new NameValuePair("skillIds", entity.getSkillIds()));
		}
		String result = HttpPostUtile.postRequest(MyConst.URI.lectureCenter.ADDAPPLICATION,
				params, params1);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Description : 讲师技能查询列表接口
	 */
	public static List<LectureSkillBean> getLectureSkills() {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// The data object is itself the skill list, so no inner getList() step is needed.
		String result = HttpPostUtile.GetResultForGet(MyConst.URI.lectureCenter.GETSKILLS,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureSkillResponseBean entity = gson.fromJson(result,
						LectureSkillResponseBean.class);
				if (entity != null) {
					return entity.getDataObject();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 更新用户已读状态
	 */
	public static boolean updateUsreRead(String id) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// The id is passed through unchecked; success is again just isSuccess() on the reply.
		params.add(new NameValuePair("id", id));
		String result = HttpPostUtile.postRequest(MyConst.URI.lectureCenter.UPDATEUSERREAD,
				null, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Description : 查询用户最新申请信息
	 */
	public static LectureApplicationInfoBean getApplicationList() {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("type", "0"));
		String result = HttpPostUtile.GetResultForGet(
				MyConst.URI.lectureCenter.GETAPPLICATIONOFUSER, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureApplicationInfoResponseBean entity = gson.fromJson(
						result, LectureApplicationInfoResponseBean.class);
				if (entity != null) {
					List<LectureApplicationInfoBean> dataObject = entity
							.getDataObject();
					// Only the first entry of the returned list is used. A null or empty list
					// yields a new, empty LectureApplicationInfoBean, so callers can tell an
					// absent application from a failure, which still returns null.
					if (dataObject != null && dataObject.size() > 0) {
						return dataObject.get(0);
					} else {
						return new LectureApplicationInfoBean();
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 查询历史标签列表
	 */
	public static List<LectureHistoryTagBean> getHistory() {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// One fixed page is requested, pageSize 100 and page 1, using the key page rather than
		// nowPage; entries beyond that page are never fetched by this method. The type value
		// equals the tagType sent by addTags.
		params.add(new NameValuePair("pageSize", "100"));
		params.add(new NameValuePair("page", "1"));
		params.add(new NameValuePair("type", "2"));
		String result = HttpPostUtile.GetResultForGet(MyConst.URI.lectureCenter.GETTAGS,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureHistoryTagResponseBean entity = gson.fromJson(result,
						LectureHistoryTagResponseBean.class);
				if (entity != null) {
					return entity.getDataObject();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 查询系统标签接口列表
	 */
	public static List<LectureSearchTagBean> getSystemTag() {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// Same GETTAGS endpoint as getHistory and getTags; only the type value and the absence of
		// paging differ, and the reply is read as LectureSearchTagResponseBean.
		params.add(new NameValuePair("type", "1"));
		String result = HttpPostUtile.GetResultForGet(MyConst.URI.lectureCenter.GETTAGS,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureSearchTagResponseBean entity = gson.fromJson(result,
						LectureSearchTagResponseBean.class);
				if (entity != null) {
					return entity.getDataObject();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 添加标签
	 */
	public static LectureAddTagResponseBean addTags(String tagName) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("tagName", tagName));
		params.add(new NameValuePair("tagType", "2"));
		String result = HttpPostUtile.postRequest(MyConst.URI.lectureCenter.ADDTAGS, null,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				// Returns the whole response bean rather than its data object, so the caller reads
				// the created tag from it; null means the call failed.
				return gson.fromJson(result, LectureAddTagResponseBean.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 根据关键字查询相关标签
	 */
	public static List<LectureSearchTagBean> getTags(int page, int rows,
													 String keyword) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("nowPage", "" + page));
		params.add(new NameValuePair("pageSize", "" + rows));
		// No type is sent; the keyword goes under kw and the int arguments become nowPage and
		// pageSize, so page 1 and rows 20 send nowPage=1, pageSize=20.
		params.add(new NameValuePair("kw", keyword));
		String result = HttpPostUtile.GetResultForGet(MyConst.URI.lectureCenter.GETTAGS,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureSearchTagResponseBean entity = gson.fromJson(result,
						LectureSearchTagResponseBean.class);
				if (entity != null) {
					return entity.getDataObject();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 查询粉丝列表
	 */
	public static List<LectureFansBean> getFans(int page, int rows,
												String lecturerId) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("nowPage", "" + page));
		params.add(new NameValuePair("pageSize", "" + rows));
		// The lecturer id is sent as lecrid in lower case, while delFans and addLectureFocus use
		// lecrId.
		params.add(new NameValuePair("lecrid", lecturerId));
		String result = HttpPostUtile.GetResultForGet(MyConst.URI.lectureCenter.GETFANS,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureFansResponseBean entity = gson.fromJson(result,
						LectureFansResponseBean.class);
				if (entity != null) {
					LectureFansObjBean dataObject = entity.getDataObject();
					if (dataObject != null) {
						// A missing data object or list yields null, the same as a failed request.
						return dataObject.getList();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 删除粉丝
	 */
	public static boolean delFans(String lecturerId) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("lecrId", lecturerId));
		// The lecturer id is the only value besides the token; the reply's data is not read.
		String result = HttpPostUtile.postRequest(MyConst.URI.lectureCenter.DELECTUREFAN,
				null, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Description : 删除收藏
	 */
	public static boolean delSave(String contId) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("contId", contId));
		String result = HttpPostUtile.postRequest(MyConst.URI.lectureCenter.DELUSERFAVORITE,
				null, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Description : 添加收藏
	 */
	public static boolean addSave(String contId) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// addSave and delSave send the same contId pair and differ only in the endpoint.
		params.add(new NameValuePair("contId", contId));
		String result = HttpPostUtile.postRequest(MyConst.URI.lectureCenter.ADDFAVOURITE, null,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Description : 查询讲师红点信息
	 */
	public static String getRedMessageNew(String lecturerId) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("lecrid", lecturerId));
		String result = HttpPostUtile.GetResultForGet(
				MyConst.URI.lectureCenter.GETNEWCOMMENTCOUNTOFLECTURE, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureMessageNumResponseBean entity = gson.fromJson(result,
						LectureMessageNumResponseBean.class);
				if (entity != null) {
					// The payload is returned as the String held by getDataObject(), with no
					// conversion here.
					return entity.getDataObject();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 查询讲师收到的回复列表
	 */
	public static List<LectureReplyContentBean> getUnReadComment(
			String lecturerId, int page) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("lecrid", lecturerId));
		params.add(new NameValuePair("nowPage", String.valueOf(page)));
		// Page size is fixed at 10, so callers page by the page argument alone; page 3 sends
		// nowPage=3 and pageSize=10.
		params.add(new NameValuePair("pageSize", String.valueOf(10)));
		String result = HttpPostUtile.GetResultForGet(
				MyConst.URI.lectureCenter.GETREPLYLISTBYLECTURE, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureReplyResponseBean entity = gson.fromJson(result,
						LectureReplyResponseBean.class);
				if (entity != null) {
					// The data object is itself the reply list; null means either failure or an
					// empty payload.
					return entity.getDataObject();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 查询讲师内容的收藏列表
	 */
	public static List<LectureFavouriteBean> getFavouriteList(
			String lecturerId, int page) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("lecrid", lecturerId));
		params.add(new NameValuePair("nowPage", String.valueOf(page)));
		// Same fixed page size of 10 as getUnReadComment.
		params.add(new NameValuePair("pageSize", String.valueOf(10)));
		String result = HttpPostUtile.GetResultForGet(
				MyConst.URI.lectureCenter.GETFAVOURITELISTBYLECTURE, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureFavouriteResponseBean entity = gson.fromJson(result,
						LectureFavouriteResponseBean.class);
				// entity is not null-checked before getDataObject(); a null bean throws inside the
				// try and the catch returns null.
				if (entity.getDataObject() != null) {
					return entity.getDataObject().getList();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 查询讲师排行
	 */
	public static List<LectureRankBean> getRankList(String type, int page) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("type", type));
		params.add(new NameValuePair("nowPage", String.valueOf(page)));
		// Page size is fixed at 10; type is passed through as the caller gives it.
		params.add(new NameValuePair("pageSize", String.valueOf(10)));
		String result = HttpPostUtile.GetResultForGet(
				MyConst.URI.lectureCenter.GETLECTURERANK, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureRankResponseBean entity = gson.fromJson(result,
						LectureRankResponseBean.class);
				// The null check guards the same value that is returned, so a missing data object
				// and a failed call both give null.
				if (entity.getDataObject() != null) {
					return entity.getDataObject();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 打赏
	 */
	public static boolean addGold(LectureRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("lecid", entity.getLecturerId()));
		params.add(new NameValuePair("conid", entity.getContId()));
		// The reward amount travels in the entity's cont field under the key count, with the
		// lecturer and content ids under lecid and conid.
		params.add(new NameValuePair("count", entity.getCont()));
		String result = HttpPostUtile.postRequest(MyConst.URI.lectureCenter.REWARD,
				null, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Description : 打赏用户列表
	 */
	public static List<LectureRewardBean> getGoldPeopleList(LectureRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("conid", entity.getContId()));
		params.add(new NameValuePair("nowPage", "" + entity.getPage()));
		params.add(new NameValuePair("pageSize", "" + entity.getRows()));
		String result = HttpPostUtile.GetResultForGet(
				MyConst.URI.lectureCenter.GETREWARDUSER, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureRewardResponseBean entity2 = gson.fromJson(result,
						LectureRewardResponseBean.class);
				if (entity2 != null) {
					LectureRewardBeanData dataObject = entity2.getDataObject();
					if (dataObject != null) {
						// Besides returning the page, this stores the reply's total count in the
						// static ActivityLectureDetail.totalLike. It is written only when the data
						// object is present, so a failed call leaves the earlier value in place.
						ActivityLectureDetail.totalLike = dataObject.getTotalCount();
						return dataObject.getList();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 抖音打赏用户列表
	 */
	public static List<LectureRewardBean> getDouYinGoldPeopleList(LectureRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("conid", entity.getContId()));
		params.add(new NameValuePair("nowPage", "" + entity.getPage()));
		params.add(new NameValuePair("pageSize", "" + entity.getRows()));
		// Identical to getGoldPeopleList except for the endpoint; it writes the same static field,
		// so whichever of the two finishes last sets ActivityLectureDetail.totalLike.
		String result = HttpPostUtile.GetResultForGet(
				MyConst.URI.lectureCenter.GETREWARDUSERDouyin, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureRewardResponseBean entity2 = gson.fromJson(result,
						LectureRewardResponseBean.class);
				if (entity2 != null) {
					LectureRewardBeanData dataObject = entity2.getDataObject();
					if (dataObject != null) {
						ActivityLectureDetail.totalLike = dataObject.getTotalCount();
						return dataObject.getList();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 删除内容
	 */
	public static boolean deleteLecture(LectureRequestEntity entity) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// Deletion is by content id alone; the boolean only reflects isSuccess().
		params.add(new NameValuePair("contId", entity.getContId()));
		String result = HttpPostUtile.postRequest(MyConst.URI.lectureCenter.DELCONTENT,
				null, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Description : 打赏配置项
	 */
	public static Map<Integer, InfoLectureConfig> config_getConfig() {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("code", ""));
		params.add(new NameValuePair("type", "1"));
		// Uses the DouYin configuration endpoint; getConfig below is the same code aimed at the
		// lectureCenter endpoint.
		String result = HttpPostUtile.GetResultForGet(
				MyConst.URI.DouYin.CONFIGGETCONFIG, params);

		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				// This reply is not parsed by Gson: the array from jd.getArray() is walked by
				// hand, reading configCode, configId and configValue from each object.
				MyJSONArray array = jd.getArray();
				Map<Integer, InfoLectureConfig> map = new HashMap<>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					InfoLectureConfig config = new InfoLectureConfig();
					config.setConfigCode(object.getString("configCode"));
					config.setConfigId(object.getInt("configId"));
					config.setConfigValue(object.getInt("configValue"));
					// Entries are keyed by configId, so two objects with the same id leave only
					// the later one; an empty array gives an empty map, not null.
					map.put(config.getConfigId(), config);
				}
				return map;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 打赏配置项
	 */
	public static Map<Integer, InfoLectureConfig> getConfig() {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("code", ""));
		params.add(new NameValuePair("type", "1"));
		// Same body as config_getConfig, but requests the lectureCenter configuration.
		String result = HttpPostUtile.GetResultForGet(
				MyConst.URI.lectureCenter.CONFIGGETCONFIG, params);

		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				MyJSONArray array = jd.getArray();
				Map<Integer, InfoLectureConfig> map = new HashMap<>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					InfoLectureConfig config = new InfoLectureConfig();
					config.setConfigCode(object.getString("configCode"));
					config.setConfigId(object.getInt("configId"));
					config.setConfigValue(object.getInt("configValue"));
					// If reading any field of any entry throws, the partly filled map is dropped
					// and the method returns null.
					map.put(config.getConfigId(), config);
				}
				return map;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Description : 删除评论
	 */
	public static boolean delLectureComment(String commentId) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		// The comment id is sent under commId.
		params.add(new NameValuePair("commId", commentId));
		String result = HttpPostUtile.postRequest(MyConst.URI.lectureCenter.LECTUREDELCOMMENT,
				null, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Description : 查询是否有打赏记录
	 */
	public static boolean isReward(boolean isDouYin) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));

		String result;
		// The flag picks between the DouYin and lectureCenter endpoints; the request is otherwise
		// the same.
		if (isDouYin) {
			result = HttpPostUtile.GetResultForGet(MyConst.URI.DouYin.GOLDREWARE, params);
		} else {
			result = HttpPostUtile.GetResultForGet(
					MyConst.URI.lectureCenter.GOLDREWARE, params);
		}
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				// Returns true only when the success reply's object holds a count above zero; a
				// count of 0, a non-success reply or any exception while reading it all give
				// false, so false does not separate "no record" from failure.
				if (jd.getObject().getInt("count") > 0) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Description : 查询打赏列表
	 */
	public static List<LectureRewardDetailBean> getRewardList(int page, boolean isDouYin) {
		User user = UserManager.getUser();

		List<NameValuePair> params = new ArrayList<>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("nowPage", "" + page));
		params.add(new NameValuePair("pageSize", "10"));
		String result;
		// Page size is fixed at 10 and the flag chooses the endpoint; both replies are parsed into
		// the same LectureRewardDetailResponse.
		if (isDouYin) {
			result = HttpPostUtile.GetResultForGet(
					MyConst.URI.DouYin.GOLDREWARDLIST, params);
		} else {
			result = HttpPostUtile.GetResultForGet(
					MyConst.URI.lectureCenter.GOLDREWARDLIST, params);
		}
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				LectureRewardDetailResponse entity2 = gson.fromJson(result,
						LectureRewardDetailResponse.class);
				if (entity2 != null) {
					// A missing data object returns null, the same value as a failed request.
					if (entity2.getDataObject() != null) {
						return entity2.getDataObject().getList();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
