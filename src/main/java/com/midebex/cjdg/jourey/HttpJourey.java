/*
 * Client wrappers for the growth-path service. Each static method turns its arguments into
 * name/value pairs, always starting with the logged-in user's access token, and posts them through
 * HttpPostUtile.GetResult to one MyConst.URI endpoint. It then turns the JSON reply into info
 * beans, lists, maps, text or flags. Most methods treat reply code 102 from JSonDecode.getCode as
 * success, while a few use JSonDecode.isSuccess, org.json or Gson instead. Failures are printed
 * and reported as null, false or 0 rather than thrown, so every caller must test the result before
 * use. The class has no fields, and the private isCode102 helper is the only code shared between
 * methods.
 */
package com.midebex.cjdg.jourey;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.CourseInfo;
import com.midebex.cjdg.info.EvaluationInfo;
import com.midebex.cjdg.info.GroupRedPointInfo;
import com.midebex.cjdg.info.GrowupUserTeachingItem;
import com.midebex.cjdg.info.InfoAssesslist;
import com.midebex.cjdg.info.InfoAssessment;
import com.midebex.cjdg.info.InfoExerCiseContent;
import com.midebex.cjdg.info.InfoExercise;
import com.midebex.cjdg.info.InfoExerciseComments;
import com.midebex.cjdg.info.InfoExerciseList;
import com.midebex.cjdg.info.InfoJouneryChildBean;
import com.midebex.cjdg.info.InfoJouneryParentBean;
import com.midebex.cjdg.info.InfoJouney;
import com.midebex.cjdg.info.InfoJouneyAchievement;
import com.midebex.cjdg.info.InfoJouneyCourse;
import com.midebex.cjdg.info.InfoJouneyEaxm;
import com.midebex.cjdg.info.InfoJouneyRanks;
import com.midebex.cjdg.info.InfoJouneyTab;
import com.midebex.cjdg.info.InfoJouneyUserDetail;
import com.midebex.cjdg.info.InfoLevel;
import com.midebex.cjdg.info.InfoMoreCourse;
import com.midebex.cjdg.info.InfoRanks;
import com.midebex.cjdg.info.InfoTeachingDetail;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.TeachingResulteInfo;
import com.midebex.cjdg.info.TeachingTaskInfo;
import com.midebex.cjdg.info.WrapperBean;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpJourey {

	/**
	 * Returns 1 when the reply has code 102 and its taskList count is above zero (taskList 3 gives
	 * 1). Returns 0 for a count of 0, for any other code and for any exception thrown while
	 * decoding.
	 */
	public static int user_bottom_menu_find() {
		// The token lookup and GetResult run before the try block, as in every method here, so
		// anything they throw is not turned into the 0 result and reaches the caller.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.USER_BOTTOM_MENU_FIND, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			// Code 102 is the success code used throughout this class; any other code skips
			// parsing and falls through to the default return.
			if (jd.getCode() == 102) {
				MyJSONObject object = jd.getObject();
				// taskList is read here as an int count, not as an array of tasks.
				int count = object.getInt("taskList");
				if (count > 0) {
					return 1;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Pages through teaching tasks. p and r are sent as decimal strings together with the flag and
	 * keyword filters, and each element of the reply array becomes one TeachingTaskInfo with its
	 * string fields copied one to one. An empty array gives an empty list. A non-102 code gives
	 * null, and so does a read inside the loop that throws, so one malformed element discards the
	 * whole page.
	 */
	public final static List<TeachingTaskInfo> task_query(int p, int r,
			String flag, String keyword) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("p", p + ""));
		params.add(new NameValuePair("r", r + ""));
		params.add(new NameValuePair("flag", flag));
		params.add(new NameValuePair("keyword", keyword));
		String result = HttpPostUtile.GetResult(MyConst.URI.Growup.TASK_QUERY,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				List<TeachingTaskInfo> list = new ArrayList<TeachingTaskInfo>();
				// For this endpoint the reply data is an array, one element per task.
				MyJSONArray array = jd.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					TeachingTaskInfo info = new TeachingTaskInfo();
					info.setPathName(object.getString("pathName"));
					info.setCheckpointOrder(object
							.getString("checkpointOrder"));
					info.setTask(object.getString("task"));
					info.setLevelId(object.getString("levelId"));
					info.setIcon(object.getString("icon"));
					info.setShopName(object.getString("shopName"));
					info.setCheckpointId(object.getString("checkpointId"));
					info.setPathId(object.getString("pathId"));
					info.setUserName(object.getString("userName"));
					info.setUserId(object.getString("userId"));
					info.setTaskStatus(object.getString("taskStatus"));
					info.setTaskDetailId(object.getString("taskDetailId"));
					info.setObjId(object.getString("objId"));
					list.add(info);

				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;
	}

	/**
	 * Flattens the level/checkpoint tree into one list for display. Every level object in the
	 * reply carries a cks array, and one InfoLevel is made per checkpoint, combining the
	 * checkpoint's own fields with copies of its parent level's fields.
	 */
	public final static List<InfoLevel> checkpoint_find(String pathId, int p,
			int r) {
		// The list is created before the request, so a reply whose code is not 102 still returns
		// it, empty. Null comes back only when decoding or a read throws, and then any entries
		// already added are dropped.
		List<InfoLevel> listLevel = new ArrayList<InfoLevel>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("p", p + ""));
		params.add(new NameValuePair("r", r + ""));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CHECHPOINT_FIND, params);
		try {
			JSonDecode jd = new JSonDecode(result);

			if (jd.getCode() == 102) {
				MyJSONArray array = jd.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					MyJSONArray cks = object.getJSONArray("cks");
					// Reset for each level so only the first checkpoint of a level shows the level
					// name. For two levels with 3 and 2 checkpoints the flags come out true,
					// false, false, true, false. A level with an empty cks array adds no rows, so
					// its name never appears.
					boolean showLevelName = true;
					for (int j = 0; j < cks.length(); j++) {
						InfoLevel level = new InfoLevel();
						MyJSONObject cksItem = cks.getJSONObject(j);
						level.setPathName(object.getString("pathName"));
						level.setGrowupLevelId(object
								.getString("growupLevelId"));
						level.setLevelName(object.getString("levelName"));
						level.setLevel(object.getInt("level"));
						// The path id comes from the level's growupPathId key, not a pathId key.
						level.setPathId(object.getString("growupPathId"));
						level.setShowLevelName(showLevelName);
						level.setCheckpointFlag(cksItem
								.getString("checkpointFlag"));
						level.setCheckpointId(cksItem.getString("checkpointId"));
						level.setCheckpointName(cksItem
								.getString("checkpointName"));
						level.setOrder(cksItem.getString("order_"));
						level.setStar(cksItem.getInt("star"));
						level.setRead(cksItem.getString("read"));
						level.setTime(cksItem.getString("time"));
						// targetFlag, url and userConfirmTargetFlag are read from the level
						// object, so every checkpoint of one level carries the same three values.
						level.setTargetFlag(object.getString("targetFlag"));
						level.setUrl(object.getString("url"));
						level.setUserConfirmTargetFlag(object
								.getString("userConfirmTargetFlag"));
						level.setTeacherFlag(cksItem.getInt("teacherFlag"));
						showLevelName = false;
						listLevel.add(level);
					}
				}
			}
			return listLevel;
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;
	}

	/**
	 * Sends orgId and level and walks the reply array without keeping any element. The method
	 * returns an empty string whenever decoding succeeds, whatever the code, and null only when
	 * decoding throws.
	 */
	public final static String teaching_list(String orgId, String level) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("orgId", orgId));
		params.add(new NameValuePair("level", level));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.TEACHING_LIST, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONArray array = jd.getArray();
				for (int i = 0; i < array.length(); i++) {
					array.getJSONObject(i);
				}
			}
			return "";
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;
	}

	/**
	 * 章节 教学资源 清单
	 *
	 * @param pathId
	 * @param level
	 * @param checkpoint
	 * @param userId
	 * @param sysUserId
	 */
	public final static InfoTeachingDetail teaching_detail_list(String pathId,
			String level, String checkpoint, String userId, String sysUserId) {
		// Builds the resource checklist of one checkpoint for a student. The sysUserId argument is
		// not sent to the server. It is only compared with the logged-in user's sysUserId to
		// decide whether the returned detail allows its state to be changed.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("level", level));
		params.add(new NameValuePair("checkpoint", checkpoint));
		params.add(new NameValuePair("userId", userId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.TEACHING_DETAIL_LIST, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONObject object = jd.getObject();
				InfoTeachingDetail detail = new InfoTeachingDetail();
				detail.setCheckpoint(object.getInt("checkpoint"));
				detail.setTeachingTarget(object.getString("teachingTarget"));
				// equals is called on the current user's id, so a null sysUserId argument simply
				// makes the detail read-only.
				if (UserManager.getUser().getSysUserId().equals(sysUserId)) {
					detail.setCanChangeState(true);
				} else {
					detail.setCanChangeState(false);
				}
				List<InfoTeachingDetail.TeachingItem> listDetail = new ArrayList<InfoTeachingDetail.TeachingItem>();
				MyJSONArray array = object.getJSONArray("userTeachingItems");
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject itemObject = array.getJSONObject(i);
					// Items are made by the detail's own getItem factory, which takes the six
					// string fields in exactly this order.
					InfoTeachingDetail.TeachingItem item = detail.getItem(
							itemObject.getString("teachingItemId"),
							itemObject.getString("checkpointId"),
							itemObject.getString("title"),
							itemObject.getString("teachingItem"),
							itemObject.getString("appId"),
							itemObject.getString("off"));
					listDetail.add(item);
					// finishNum counts the items whose off value is the string "1". With off
					// values "1", "0", "1" it is incremented twice; any other text, including "0",
					// is not counted.
					if ("1".equals(itemObject.getString("off"))) {
						detail.finishNum++;
					}
				}
				detail.setUserTeachingItems(listDetail);
				return detail;
			}
		} catch (Exception e) {
			e.printStackTrace();

		}
		return null;
	}

	/**
	 * Fetches one page of a checkpoint's score ranking together with the current user's own rank.
	 * The page entries and the current-user entry are read with the same keys into InfoRanks, with
	 * rankNum kept as a string in the order field.
	 */
	public final static InfoJouneyRanks checkpont_score_ranks(
			String checkpointId, int p, int r) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("p", p + ""));
		params.add(new NameValuePair("r", r + ""));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CHECKPONT_SCORE_RANKS, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				InfoJouneyRanks info = new InfoJouneyRanks();
				MyJSONObject object = jd.getObject();
				// The current-user object and the rankDetails array are both read before the loop.
				// If reading either one throws, the whole call returns null and no partial ranking
				// is given back.
				MyJSONObject currUser = object.getJSONObject("currUserRankInfo");
				MyJSONArray jsonRankDetails = object.getJSONArray("rankDetails");
				List<InfoRanks> listRankDetails = new ArrayList<InfoRanks>();
				for (int i = 0; i < jsonRankDetails.length(); i++) {
					MyJSONObject itemObject = jsonRankDetails.getJSONObject(i);
					InfoRanks rankDetail = new InfoRanks();
					rankDetail.setUserId(itemObject.getString("userId"));
					rankDetail.setName(itemObject.getString("userName"));
					rankDetail.setIcon(itemObject.getString("headPic"));
					rankDetail.setScore(itemObject.getDouble("score"));
					rankDetail.setShop(itemObject.getString("shopName"));
					rankDetail.setOrder(itemObject.getString("rankNum"));
					listRankDetails.add(rankDetail);
				}
				// The current user's entry is built after the page loop and stored apart from the
				// list. This code never inserts it into rankDetails, even when the same user also
				// appears on the page.
				InfoRanks currRank = new InfoRanks();
				currRank.setUserId(currUser.getString("userId"));
				currRank.setName(currUser.getString("userName"));
				currRank.setIcon(currUser.getString("headPic"));
				currRank.setScore(currUser.getDouble("score"));
				currRank.setShop(currUser.getString("shopName"));
				currRank.setOrder(currUser.getString("rankNum"));
				info.setRankDetails(listRankDetails);
				info.setCurrUserRankInfo(currRank);
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same request and parsing as checkpont_score_ranks, against the CHECKPONT_CREDIT_RANKS
	 * endpoint. The ranking value is still read from the score key into each InfoRanks score.
	 */
	public final static InfoJouneyRanks checkpont_credit_ranks(
			String checkpointId, int p, int r) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("p", p + ""));
		params.add(new NameValuePair("r", r + ""));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CHECKPONT_CREDIT_RANKS, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				InfoJouneyRanks info = new InfoJouneyRanks();
				MyJSONObject object = jd.getObject();
				MyJSONObject currUser = object.getJSONObject("currUserRankInfo");
				MyJSONArray jsonRankDetails = object.getJSONArray("rankDetails");
				List<InfoRanks> listRankDetails = new ArrayList<InfoRanks>();
				for (int i = 0; i < jsonRankDetails.length(); i++) {
					MyJSONObject itemObject = jsonRankDetails.getJSONObject(i);
					InfoRanks rankDetail = new InfoRanks();
					rankDetail.setUserId(itemObject.getString("userId"));
					rankDetail.setName(itemObject.getString("userName"));
					rankDetail.setIcon(itemObject.getString("headPic"));
					rankDetail.setScore(itemObject.getDouble("score"));
					rankDetail.setShop(itemObject.getString("shopName"));
					rankDetail.setOrder(itemObject.getString("rankNum"));
					listRankDetails.add(rankDetail);
				}
				InfoRanks currRank = new InfoRanks();
				currRank.setUserId(currUser.getString("userId"));
				currRank.setName(currUser.getString("userName"));
				currRank.setIcon(currUser.getString("headPic"));
				currRank.setScore(currUser.getDouble("score"));
				currRank.setShop(currUser.getString("shopName"));
				currRank.setOrder(currUser.getString("rankNum"));
				info.setRankDetails(listRankDetails);
				info.setCurrUserRankInfo(currRank);
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads one user's result sheet for a checkpoint from a single reply object. It holds the
	 * start time, the teacher, the assessing teachers, two exercise users, and the exam,
	 * assessment and overall totals and scores as doubles.
	 */
	public final static TeachingResulteInfo checkpont_user_result(
			String userId, String pathId, String checkpointId, String levelId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("userId", userId));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("levelId", levelId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CHECKPONT_USER_RESULT, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONObject object = jd.getObject();
				TeachingResulteInfo info = new TeachingResulteInfo();
				info.setUserId(object.getString("userId"));
				info.setStartTime(object.getLong("startTime"));
				MyJSONObject tObject = object.getJSONObject("teachingName");
				info.setTeachName(tObject.getString("userName"));
				info.setTeachId(tObject.getString("userId"));
				MyJSONArray assessArray = object
						.getJSONArray("assessTeachers");
				// The array is sized from assessTeachers before it is filled, so its length
				// matches the reply and slot i holds the i-th assessor. An empty assessTeachers
				// array gives a zero-length array, not null.
				TeachingResulteInfo.Assess[] assess = new TeachingResulteInfo.Assess[assessArray.length()];
				for (int i = 0; i < assessArray.length(); i++) {
					MyJSONObject aObject = assessArray.getJSONObject(i);
					// Assess entries come from the info object's getAssess factory, which takes
					// the name first and the id second.
					TeachingResulteInfo.Assess a = info.getAssess(aObject.getString("userName"),
							aObject.getString("userId"));
					assess[i] = a;
				}
				// Each of the two exercise users is read from its own nested object and split into
				// a name and an id on the info bean.
				MyJSONObject teach1 = object.getJSONObject("exerciseUser1");
				info.setExerciseUser1Name(teach1.getString("userName"));
				info.setExerciseUser1Id(teach1.getString("userId"));
				MyJSONObject teach2 = object.getJSONObject("exerciseUser2");
				info.setExerciseUser2Name(teach2.getString("userName"));
				info.setExerciseUser2Id(teach2.getString("userId"));
				info.setAssessTeachers(assess);
				info.setExamTotal(object.getDouble("examTotal"));
				info.setExamScore(object.getDouble("examScore"));
				info.setAssessTotal(object.getDouble("assessTotal"));
				info.setAssessScore(object.getDouble("assessScore"));
				info.setTotal(object.getDouble("total"));
				info.setScore(object.getDouble("score"));
				info.setCkName(object.getString("ckName"));
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Lists the assessment items a user has received in a checkpoint, one GrowupUserTeachingItem
	 * per array element. score and createTime stay strings, while read is parsed as an int.
	 */
	public final static List<GrowupUserTeachingItem> assess_item_result_list(
			String pathId, String checkpointId, String userId, String levelId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("userId", userId));
		params.add(new NameValuePair("levelId", levelId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.ASSESS_ITEM_RESULT_LIST, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				List<GrowupUserTeachingItem> list = new ArrayList<GrowupUserTeachingItem>();
				MyJSONArray array = jd.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					GrowupUserTeachingItem item = new GrowupUserTeachingItem();
					item.setComment(object.getString("comment"));
					item.setFlag(object.getString("flag"));
					item.setScore(object.getString("score"));
					item.setTaskDetailId(object.getString("taskDetailId"));
					item.setTaskName(object.getString("taskName"));
					item.setCreateTime(object.getString("createTime"));
					item.setRead(object.getInt("read"));
					list.add(item);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 看完教学资源添加评论
	 *
	 * @param ckId
	 * @param studentId
	 * @param comment
	 * @param levelId
	 * @param pathId
	 */
	public final static boolean checkpoint_comment(String ckId,
			String studentId, String comment, String levelId, String pathId) {
		// Posts the comment with ckId sent under the checkpointId key. Returns true only for code
		// 102, and false for any other code or a decoding error.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("checkpointId", ckId));
		params.add(new NameValuePair("studentId", studentId));
		params.add(new NameValuePair("comment", comment));
		params.add(new NameValuePair("levelId", levelId));
		params.add(new NameValuePair("pathId", pathId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CHECKPOINT_CONMMENT, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Records a teaching choice for a user in a checkpoint, sending the ids under the teaching,
	 * userId, pathId, levelId and ckId keys. Returns true only on code 102.
	 */
	public final static boolean user_teaching_choose(String teaching,
			String userId, String pathId, String levelId, String ckId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("teaching", teaching));
		params.add(new NameValuePair("userId", userId));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("levelId", levelId));
		params.add(new NameValuePair("ckId", ckId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.USER_TEACHING_CHOOSE, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Sends a change of assessing user for a student. assessUser and oldUser are forwarded
	 * unchanged, next to the teaching value and the path, level and checkpoint ids. Returns true
	 * only on code 102.
	 */
	public final static boolean user_assess_teaching_modify(String teaching,
			String studentId, String pathId, String levelId, String ckId,
			String assessUser, String oldUser) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("teaching", teaching));
		params.add(new NameValuePair("studentId", studentId));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("levelId", levelId));
		params.add(new NameValuePair("ckId", ckId));
		params.add(new NameValuePair("assessUser", assessUser));
		params.add(new NameValuePair("oldUser", oldUser));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.USER_ASSESS_TEACHING_MODIFY, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Loads a checkpoint's assessment form for the teacher side. The taskId argument is sent under
	 * the checkpointId key. Each reply element becomes one EvaluationInfoItem with its options,
	 * and the item scores are summed into the form total.
	 */
	public final static EvaluationInfo task_assess_item_list(String taskId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("checkpointId", taskId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.TASK_ASSESS_ITEM_LIST, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				List<EvaluationInfo.EvaluationInfoItem> list = new ArrayList<EvaluationInfo.EvaluationInfoItem>();
				MyJSONArray array = jd.getArray();
				EvaluationInfo info = new EvaluationInfo();
				int totle = 0;
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					// score is first read as text. The literal string "null" leaves the item at 0;
					// anything else is parsed as an int. For scores 10, "null" and 5 the items
					// hold 10, 0 and 5 and the total becomes 15.
					int anInt = 0;
					if (!"null".equals(object.getString("score"))) {
						anInt = object.getInt("score");
					}

					// The last factory argument is the item's star value, read as an int.
					EvaluationInfo.EvaluationInfoItem item = info.getItem(
							object.getString("assessItemId"),
							object.getString("name"), anInt,
							object.getString("type"),
							object.getString("comment"),
							object.getInt("star"));
					// assessId and assessItemId are written on the shared info object in every
					// pass. After the loop they hold the last element's values, and an empty array
					// never sets them.
					info.setAssessId(object.getString("assessId"));
					item.setDescription(object.getString("description"));
					item.setCriterion(object.getString("criterion"));
					list.add(item);
					totle += anInt;
					info.setAssessItemId(object.getString("assessItemId"));
					MyJSONArray options = object.getJSONArray("options");
					List<EvaluationInfo.EvaluationInfoItem.ExamItemInfo> itemList = new ArrayList<EvaluationInfo.EvaluationInfoItem.ExamItemInfo>();
					// Options are attached only when the options read gives a non-null array.
					// Otherwise the item gets no option list and the empty itemList built just
					// above is discarded.
					if (options != null) {
						for (int j = 0; j < options.length(); j++) {
							MyJSONObject op = options.getJSONObject(j);
							EvaluationInfo.EvaluationInfoItem.ExamItemInfo itemInfo = item.getExamItemInfo(
									op.getString("choiceItemId"),
									op.getString("assessItemId"),
									op.getString("optionContent"),
									op.getInt("isCorrect"),
									op.getInt("isChecked"));
							itemList.add(itemInfo);
						}
						item.setOptions(itemList);
					}
				}
				// The int total and the item list are stored on the info only after the loop. A
				// throw inside the loop returns null instead of a half-filled form.
				info.setTotleScore(totle);
				info.setList(list);
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Student-side version of task_assess_item_list against STUDENT_ASSESS_ITEM_LIST. taskId goes
	 * under the same checkpointId key and options are parsed the same way, but description and
	 * criterion are not copied onto the items.
	 */
	public final static EvaluationInfo student_assess_item_list(String taskId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("checkpointId", taskId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.STUDENT_ASSESS_ITEM_LIST, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				List<EvaluationInfo.EvaluationInfoItem> list = new ArrayList<EvaluationInfo.EvaluationInfoItem>();
				MyJSONArray array = jd.getArray();
				EvaluationInfo info = new EvaluationInfo();
				int totle = 0;
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					int anInt = 0;
					// The text "null" counts as 0 in both the item and the running total; any
					// other text must parse as an int.
					if (!"null".equals(object.getString("score"))) {
						anInt = object.getInt("score");
					}

					EvaluationInfo.EvaluationInfoItem item = info.getItem(
							object.getString("assessItemId"),
							object.getString("name"), anInt,
							object.getString("type"),
							object.getString("comment"),
							object.getInt("star"));
					info.setAssessId(object.getString("assessId"));
					list.add(item);
					totle += anInt;
					info.setAssessItemId(object.getString("assessItemId"));
					MyJSONArray options = object.getJSONArray("options");
					List<EvaluationInfo.EvaluationInfoItem.ExamItemInfo> itemList = new ArrayList<EvaluationInfo.EvaluationInfoItem.ExamItemInfo>();
					if (options != null) {
						for (int j = 0; j < options.length(); j++) {
							MyJSONObject op = options.getJSONObject(j);
							EvaluationInfo.EvaluationInfoItem.ExamItemInfo itemInfo = item.getExamItemInfo(
									op.getString("choiceItemId"),
									op.getString("assessItemId"),
									op.getString("optionContent"),
									op.getInt("isCorrect"),
									op.getInt("isChecked"));
							itemList.add(itemInfo);
						}
						item.setOptions(itemList);
					}
				}
				info.setTotleScore(totle);
				info.setList(list);
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Saves a teacher's assessment of a task. comment, flag, star, objs and assessId are forwarded
	 * as strings already formatted by the caller. Returns true only on code 102.
	 */
	public final static boolean task_assess_result_save(String taskId,
			String pathId, String levelId, String checkpointId,
			String comment, String userId, String flag, String star,
			String assessId, String objs) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("taskId", taskId));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("levelId", levelId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("comment", comment));
		params.add(new NameValuePair("userId", userId));
		params.add(new NameValuePair("flag", flag));
		params.add(new NameValuePair("objs", objs));
		params.add(new NameValuePair("star", star));
		params.add(new NameValuePair("assessId", assessId));

		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.TASK_ASSESS_RESULT_SAVE, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Saves the student's own assessment. Unlike task_assess_result_save, no taskId or userId pair
	 * is sent. flag arrives as an int and goes out as its decimal text, so flag 1 is sent as "1".
	 */
	public final static boolean student_assess_result_save(String pathId,
			String levelId, String checkpointId, String comment, String star,
			String assessId, String objs, int flag) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("levelId", levelId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("comment", comment));
		params.add(new NameValuePair("objs", objs));
		params.add(new NameValuePair("star", star));
		params.add(new NameValuePair("assessId", assessId));
		params.add(new NameValuePair("flag", flag + ""));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.STUDENT_ASSESS_rESULT_SAVE, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Reads back a saved assessment for a task, with scores as decimals. For each item the raw
	 * score and the assessScore are summed separately: the score sum becomes the int total, and
	 * the assessScore sum becomes the float selected score.
	 */
	public final static EvaluationInfo task_assess_result_list(String taskId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("taskId", taskId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.TASK_ASSESS_RESULT_LIST, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				List<EvaluationInfo.EvaluationInfoItem> list = new ArrayList<EvaluationInfo.EvaluationInfoItem>();
				MyJSONArray array = jd.getArray();
				EvaluationInfo info = new EvaluationInfo();
				double totle = 0.0;
				double selectTotle = 0.0;
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					// Scores are parsed as doubles here and narrowed to float for the item; the
					// "null" text still counts as 0.
					double anInt = 0;
					if (!"null".equals(object.getString("score"))) {
						anInt = object.getDouble("score");
					}

					EvaluationInfo.EvaluationInfoItem item = info.getItem(
							object.getString("assessItemId"),
							object.getString("name"), (float) anInt,
							object.getString("type"),
							object.getString("comment"),
							(float) object.getDouble("assessScore"));
					list.add(item);
					// selectTotle adds whatever the item reports through getAssessScore, which was
					// handed the float-narrowed assessScore, not the raw JSON double.
					selectTotle += item.getAssessScore();
					totle += anInt;
					info.setAssessItemId(object.getString("assessItemId"));
					MyJSONArray options = object.getJSONArray("options");
					List<EvaluationInfo.EvaluationInfoItem.ExamItemInfo> itemList = new ArrayList<EvaluationInfo.EvaluationInfoItem.ExamItemInfo>();
					if (options != null) {
						for (int j = 0; j < options.length(); j++) {
							MyJSONObject op = options.getJSONObject(j);
							EvaluationInfo.EvaluationInfoItem.ExamItemInfo itemInfo = item.getExamItemInfo(
									op.getString("choiceItemId"),
									op.getString("assessItemId"),
									op.getString("optionContent"),
									op.getInt("isCorrect"),
									op.getInt("isChecked"));
							itemList.add(itemInfo);
						}
						item.setOptions(itemList);
					}
				}
				// The double total is cut to an int, dropping the fraction. Scores 2.5 and 3.75
				// add to 6.25 and are stored as 6, while the selected score keeps its fraction as
				// a float.
				info.setSelectScore((float) selectTotle);
				info.setTotleScore((int) totle);
				info.setList(list);
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reports an exam attempt. score and time are passed as the caller formatted them, together
	 * with the path, level, checkpoint and exam ids. Returns true only on code 102.
	 */
	public final static boolean user_exam_result(String pathId,
			String checkpointId, String levelId, String examId, String score,
			String time) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("levelId", levelId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("examId", examId));
		params.add(new NameValuePair("score", score));
		params.add(new NameValuePair("time", time));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.USER_EXAM_RESULT, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public final static boolean user_course_record_save(String pathId,
			String levelId, String checkpointId, String courseId, String time) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("levelId", levelId));
		// The userId pair always carries the logged-in user's sysUserId; callers cannot record
		// time for another user through this method.
		params.add(new NameValuePair("userId", UserManager.getUser()
				.getSysUserId()));
		params.add(new NameValuePair("courseId", courseId));
		params.add(new NameValuePair("time", time));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.USER_COURSE_RECORD_SAVE, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Reads the current user's privilege state. flag and redcount are copied as ints into a
	 * GroupRedPointInfo; any other code or a decoding error gives null.
	 */
	public final static GroupRedPointInfo user_check_privilege() {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.USER_CHECK_PRIVILEGE, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONObject object = jd.getObject();
				GroupRedPointInfo info = new GroupRedPointInfo();
				info.setFlag(object.getInt("flag"));
				info.setRedcount(object.getInt("redcount"));
				return info;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Asks the server to begin a checkpoint and returns text whose meaning depends on the code. On
	 * "102" it returns the decimal form of dataObject.isjump (1 becomes "1"). On any other code it
	 * returns the server's msg, so callers must tell a jump flag from a message by its content.
	 * Null means parsing failed.
	 */
	public final static String checkpoint_begin(String pathId, String levelId,
			String checkpointId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("levelId", levelId));
		params.add(new NameValuePair("checkpointId", checkpointId));

		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CHECKPOINT_BEGIN, params);
		try {
			// This call bypasses JSonDecode, parsing with org.json directly and comparing the code
			// as a string rather than an int.
			JSONObject jsonObject = new JSONObject(result);
			String code = jsonObject.getString("code");
			if ("102".equals(code)) {
				JSONObject dataObject = jsonObject.getJSONObject("dataObject");
				int isjump = dataObject.getInt("isjump");
				// isjump must be readable as an int; otherwise getInt throws and the method
				// returns null.
				return isjump + "";
			} else {
				return jsonObject.getString("msg");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * Returns the reply's dataObject as a string without looking at the code. Returns null when
	 * parsing or reading that key throws.
	 */
	public final static String checkpont_target_find(String type,
			String checkpointId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("type", type));
		params.add(new NameValuePair("checkpointId", checkpointId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CHECKPOINT_TARGET_FIND, params);
		try {
			JSONObject jsonObject = new JSONObject(result);
			return jsonObject.getString("dataObject");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Applies for an assessment of a checkpoint, with ckId sent under checkpointId. Returns true
	 * only on code 102.
	 */
	public final static boolean task_assess_apply(String pathId,
			String levelId, String ckId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("levelId", levelId));
		params.add(new NameValuePair("checkpointId", ckId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.TASK_ASSESS_APPLY, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Shares a teaching item: its id goes under objId and share_type under objType. Returns true
	 * only on code 102.
	 */
	public final static boolean growup_checkpont_share(String teachingItemId,
			String share_type) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("objId", teachingItemId));
		params.add(new NameValuePair("objType", share_type));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.GROUP_CHECHPONT_SHARE, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Loads the assessment result of one task detail. Unlike task_assess_result_list, the reply
	 * data is an object: assessFlag, totalscore and assessStar sit at its top level and the items
	 * sit under items. Each item is parsed as in task_assess_result_list.
	 */
	public final static EvaluationInfo user_task_assess_result_find(
			String pathId, String levelId, String checkpointId,
			String taskDetailId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("levelId", levelId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("taskDetailId", taskDetailId));
		String result = HttpPostUtile
				.GetResult(
						MyConst.URI.Growup.USER_TASK_ASSESS_RESULT_FIND,
						params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				List<EvaluationInfo.EvaluationInfoItem> list = new ArrayList<EvaluationInfo.EvaluationInfoItem>();
				MyJSONObject obj = jd.getObject();
				MyJSONArray array = obj.getJSONArray("items");
				EvaluationInfo info = new EvaluationInfo();
				// The top-level fields are read before the items, so a missing header field fails
				// the call before any item is parsed.
				info.setAssessFlag(obj.getString("assessFlag"));
				info.setTotleScore(obj.getInt("totalscore"));
				info.setStar(obj.getInt("assessStar"));
				double totle = 0.0;
				double selectTotle = 0.0;
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					double anInt = 0;
					if (!"null".equals(object.getString("score"))) {
						anInt = object.getDouble("score");
					}

					EvaluationInfo.EvaluationInfoItem item = info.getItem(
							object.getString("assessItemId"),
							object.getString("name"), (float) anInt,
							object.getString("type"),
							object.getString("comment"),
							(float) object.getDouble("assessScore"));
					list.add(item);
					// Item scores and assessScores are summed as in task_assess_result_list. After
					// the loop the score sum is truncated to an int and passed to setTotleScore,
					// and the assessScore sum becomes the selected score.
					totle += anInt;
					selectTotle += item.getAssessScore();
					info.setAssessItemId(object.getString("assessItemId"));
					MyJSONArray options = object.getJSONArray("options");
					List<EvaluationInfo.EvaluationInfoItem.ExamItemInfo> itemList = new ArrayList<EvaluationInfo.EvaluationInfoItem.ExamItemInfo>();
					if (options != null) {
						for (int j = 0; j < options.length(); j++) {
							MyJSONObject op = options.getJSONObject(j);
							EvaluationInfo.EvaluationInfoItem.ExamItemInfo itemInfo = item.getExamItemInfo(
									op.getString("choiceItemId"),
									op.getString("assessItemId"),
									op.getString("optionContent"),
									op.getInt("isCorrect"),
									op.getInt("isChecked"));
							itemList.add(itemInfo);
						}
						item.setOptions(itemList);
					}
				}
				info.setSelectScore((float) selectTotle);
				info.setTotleScore((int) totle);
				info.setList(list);
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Student-side version of user_task_assess_result_find, keyed only by checkpointId and read
	 * from STUDENT_ASSESS_RESULT_LIST. The header fields and items are parsed the same way.
	 */
	public final static EvaluationInfo student_assess_result_list(
			String checkpointId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("checkpointId", checkpointId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.STUDENT_ASSESS_RESULT_LIST, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				List<EvaluationInfo.EvaluationInfoItem> list = new ArrayList<EvaluationInfo.EvaluationInfoItem>();
				MyJSONObject obj = jd.getObject();
				MyJSONArray array = obj.getJSONArray("items");
				EvaluationInfo info = new EvaluationInfo();
				info.setAssessFlag(obj.getString("assessFlag"));
				info.setTotleScore(obj.getInt("totalscore"));
				info.setStar(obj.getInt("assessStar"));
				double totle = 0.0;
				double selectTotle = 0.0;
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					double anInt = 0;
					if (!"null".equals(object.getString("score"))) {
						anInt = object.getDouble("score");
					}

					EvaluationInfo.EvaluationInfoItem item = info.getItem(
							object.getString("assessItemId"),
							object.getString("name"), (float) anInt,
							object.getString("type"),
							object.getString("comment"),
							(float) object.getDouble("assessScore"));
					list.add(item);
					totle += anInt;
					selectTotle += item.getAssessScore();
					info.setAssessItemId(object.getString("assessItemId"));
					MyJSONArray options = object.getJSONArray("options");
					List<EvaluationInfo.EvaluationInfoItem.ExamItemInfo> itemList = new ArrayList<EvaluationInfo.EvaluationInfoItem.ExamItemInfo>();
					if (options != null) {
						for (int j = 0; j < options.length(); j++) {
							MyJSONObject op = options.getJSONObject(j);
							EvaluationInfo.EvaluationInfoItem.ExamItemInfo itemInfo = item.getExamItemInfo(
									op.getString("choiceItemId"),
									op.getString("assessItemId"),
									op.getString("optionContent"),
									op.getInt("isCorrect"),
									op.getInt("isChecked"));
							itemList.add(itemInfo);
						}
						item.setOptions(itemList);
					}
				}
				info.setSelectScore((float) selectTotle);
				info.setTotleScore((int) totle);
				info.setList(list);
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 我的成长之路
	 */
	public final static List<InfoJouney> user_path_list(String userId, int p,
			int r) {
		// Lists growth paths. The userId argument travels under the flag key, together with page p
		// and row count r as decimal strings.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("flag", userId));
		params.add(new NameValuePair("p", p + ""));
		params.add(new NameValuePair("r", r + ""));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.USER_PATH_LIST, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONArray array = jd.getArray();
				List<InfoJouney> listLevel = new ArrayList<InfoJouney>();
				// Each element maps to one InfoJouney. The counts checkpointTotal,
				// finishCheckpointTotal and userTotal stay strings, while start, finishTime and
				// pathGold are parsed as numbers.
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					InfoJouney journey = new InfoJouney();
					journey.setAppId(object.getString("appId"));
					journey.setFinishCheckpointTotal(object
							.getString("finishCheckpointTotal"));
					journey.setPathId(object.getString("pathId"));
					journey.setPathName(object.getString("pathName"));
					journey.setUserId(object.getString("userId"));
					journey.setPathFlag(object.getString("pathFlag"));
					journey.setDiploma(object.getString("diploma"));
					journey.setStart(object.getInt("start"));
					journey.setCheckpointTotal(object
							.getString("checkpointTotal"));
					journey.setFinishTime(object.getLong("finishTime"));
					journey.setFinishUser(object.getString("finishUser"));
					journey.setUserTotal(object.getString("userTotal"));
					journey.setPathPicture(object.getString("pathPicture"));
					journey.setPathGold(object.getLong("pathGold"));
					listLevel.add(journey);
				}
				return listLevel;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 课程证书
	 */
	public final static String path_certificate_query(String pathId) {
		// On code 102, returns the reply's data text exactly as JSonDecode.getData gives it;
		// otherwise returns null.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.PATH_CERTIFICATE_QUERY, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return jd.getData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 用户章节详情页 tab
	 *
	 * @param pathId
	 * @param checkpointId
	 */
	public final static List<InfoJouneyTab> checkpoint_user_tablist(
			String pathId, String checkpointId) {
		// Each tab keeps finish, name and type as strings, in the order the server lists them.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CHECKPOINT_USER_TABLIST, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONArray array = jd.getArray();
				List<InfoJouneyTab> listTab = new ArrayList<InfoJouneyTab>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					InfoJouneyTab tab = new InfoJouneyTab();
					tab.setFinish(object.getString("finish"));
					tab.setName(object.getString("name"));
					tab.setType(object.getString("type"));
					listTab.add(tab);
				}
				return listTab;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 用户必修课、选修课详情页
	 *
	 * @param pathId
	 * @param checkpointId
	 */
	public final static InfoJouneyCourse checkpoint_user_course_find(
			String pathId, String checkpointId, String levelId) {
		// Fetches a checkpoint's course summary: required and elective totals and finished counts
		// as strings, score and credit as ints, and the course list read from the courses array.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CHECKPOINT_USER_COURSE_FIND, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONObject object = jd.getObject();
				InfoJouneyCourse info = new InfoJouneyCourse();
				info.setElectiveTotal(object.getString("electiveTotal"));
				info.setFinishElective(object.getString("finishElective"));
				info.setFinishRequired(object.getString("finishRequired"));
				info.setRequiredTotal(object.getString("requiredTotal"));
				info.setFinishTab(object.getString("finishTab"));
				info.setScore(object.getInt("score"));
				info.setCredit(object.getInt("credit"));
				List<CourseInfo> listCourse = new ArrayList<CourseInfo>();
				MyJSONArray jsonCourse = object.getJSONArray("courses");
				for (int i = 0; i < jsonCourse.length(); i++) {
					MyJSONObject courseObj = jsonCourse.getJSONObject(i);
					CourseInfo course = new CourseInfo();
					course.setCourseName(courseObj.getString("courseName"));
					course.setCourseId(courseObj.getString("courseId"));
					course.setStatus(courseObj.getString("status"));
					// The expire key is what ends up in each course's rewards value.
					course.setRewardsExp(courseObj.getInt("expire"));
					course.setEndTime(courseObj.getLong("endTime"));
					course.setCourseType(courseObj.getString("courseType"));
					listCourse.add(course);
				}
				info.setCourses(listCourse);
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Splits a checkpoint's courses into required and elective lists and counts progress in each.
	 * A reply with no requiredCourses key returns null at once, the same value used for failures.
	 */
	public final static InfoMoreCourse checkpoint_user_course_list(
			String pathId, String checkpointId, String userId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("userId", userId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CHECKPOINT_USER_COURSE_LIST, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				InfoMoreCourse info = new InfoMoreCourse();
				MyJSONObject object = jd.getObject();
				List<CourseInfo> listCourse = new ArrayList<CourseInfo>();
				// has is checked before reading, so a missing requiredCourses gives null without
				// an exception; electiveCourses is read with no such check.
				if (!object.has("requiredCourses")) {
					return null;
				}
				MyJSONArray jsonCourse = object.getJSONArray("requiredCourses");
				// Status rules for required courses: "1" marks a course as changeable, any status
				// other than "0" counts as finished, and "3" also counts as passed. For statuses
				// "0", "1", "3" the result is two finished, one passed, and only the middle course
				// changeable.
				int requiredFinish = 0;
				int requiredPass = 0;
				for (int i = 0; i < jsonCourse.length(); i++) {
					MyJSONObject courseObj = jsonCourse.getJSONObject(i);
					CourseInfo course = new CourseInfo();
					course.setCourseName(courseObj.getString("courseName"));
					course.setCourseId(courseObj.getString("courseId"));
					course.setStatus(courseObj.getString("status"));
					course.setRewardsExp(courseObj.getInt("expire"));
					course.setEndTime(courseObj.getLong("endTime"));
					if ("1".equals(course.getStatus())) {
						course.setCanChangeState(true);
					} else {
						course.setCanChangeState(false);
					}
					if (!"0".equals(course.getStatus())) {
						requiredFinish++;
					}
					if ("3".equals(course.getStatus())) {
						requiredPass++;
					}
					// Called after every course, so the last call leaves the final count. With no
					// required courses, setRequiredFinish is not invoked at all.
					info.setRequiredFinish(requiredFinish);
					listCourse.add(course);
				}
				List<CourseInfo> listElectiveCourse = new ArrayList<CourseInfo>();
				MyJSONArray customElectiveCourses = object
						.getJSONArray("electiveCourses");
				// Elective courses use only the not-"0" rule, so statuses "0", "2", "3" give two
				// finished. canChangeState is not set on elective courses.
				int finish = 0;
				for (int j = 0; j < customElectiveCourses.length(); j++) {
					MyJSONObject electiveCourseObj = customElectiveCourses
							.getJSONObject(j);
					CourseInfo course = new CourseInfo();
					course.setCourseName(electiveCourseObj
							.getString("courseName"));
					course.setCourseId(electiveCourseObj.getString("courseId"));
					course.setStatus(electiveCourseObj.getString("status"));
					course.setRewardsExp(electiveCourseObj.getInt("expire"));
					course.setEndTime(electiveCourseObj.getLong("endTime"));
					if (!"0".equals(course.getStatus())) {
						finish++;
					}
					listElectiveCourse.add(course);
				}
				info.setRequiredPass(requiredPass);
				info.setElectiveFinish(finish);
				info.setRequiredCourses(listCourse);
				info.setElectiveCourses(listElectiveCourse);
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 考试信息
	 */
	public final static InfoJouneyEaxm ck_exam_info_find(String pathId,
			String checkpointId) {
		// Loads a checkpoint's exam summary: attempt counts, best score, credit, exam id, pass
		// state and the participation limit fields. These are followed by the current user's rank
		// and the exam ranking list.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CK_EXAM_INFO_FIND, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONObject object = jd.getObject();
				InfoJouneyEaxm info = new InfoJouneyEaxm();
				info.setCountExam(object.getInt("countExam"));
				info.setFinishExam(object.getInt("finishExam"));
				info.setHightScore(object.getDouble("hightScore"));
				info.setCredit(object.getInt("credit"));
				info.setExamId(object.getString("examId"));
				info.setPassed(object.getString("passed"));
				info.setBegined(object.getInt("begined"));
				info.setAvailabNum(object.getInt("availabNum"));// 可考试人数
				info.setRestrictionType(object.getInt("restrictionType"));// 限制考试类型
				info.setShowNumFlag(object.getInt("showNumFlag"));// 是否显示考试人数
				// The startTime entries are joined into one display string with three spaces after
				// each entry, the last one included. Entries "a" and "b" give "a   b   ", and an
				// empty array gives an empty string.
				String startTime = "";
				MyJSONArray jsonStartTime = object.getJSONArray("startTime");
				for (int i = 0; i < jsonStartTime.length(); i++) {
					startTime += jsonStartTime.getString(i) + "   ";
				}
				info.setStartTime(startTime);
				MyJSONObject jsonCurrUserRank = object
						.getJSONObject("currUserRank");
				// Exam ranks use the keys shop, order, icon and name, unlike the checkpoint rank
				// calls, which read shopName, rankNum, headPic and userName.
				InfoRanks cuRank = new InfoRanks();
				cuRank.setUserId(jsonCurrUserRank.getString("userId"));
				cuRank.setShop(jsonCurrUserRank.getString("shop"));
				cuRank.setOrder(jsonCurrUserRank.getString("order"));
				cuRank.setIcon(jsonCurrUserRank.getString("icon"));
				cuRank.setName(jsonCurrUserRank.getString("name"));
				cuRank.setScore(jsonCurrUserRank.getDouble("score"));
				info.setCurrUserRank(cuRank);
				List<InfoRanks> listRank = new ArrayList<InfoRanks>();
				MyJSONArray jsonExamRanks = object.getJSONArray("examRanks");
				for (int i = 0; i < jsonExamRanks.length(); i++) {
					MyJSONObject jsonObject = jsonExamRanks.getJSONObject(i);
					InfoRanks rank = new InfoRanks();
					rank.setIcon(jsonObject.getString("icon"));
					rank.setName(jsonObject.getString("name"));
					rank.setOrder(jsonObject.getString("order"));
					rank.setScore(jsonObject.getDouble("score"));
					rank.setShop(jsonObject.getString("shop"));
					rank.setUserId(jsonObject.getString("userId"));
					listRank.add(rank);
				}
				info.setExamRanks(listRank);
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 排行榜
	 *
	 * @param ckId
	 */
	public final static List<InfoRanks> ck_exam_rank_list(String ckId) {
		// Returns a checkpoint's exam ranking as InfoRanks, with ckId sent under checkpointId and
		// the same keys as the examRanks list in ck_exam_info_find.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("checkpointId", ckId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CK_EXAM_RANK_LIST, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONArray array = jd.getArray();
				List<InfoRanks> listRank = new ArrayList<InfoRanks>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					InfoRanks info = new InfoRanks();
					info.setIcon(object.getString("icon"));
					info.setName(object.getString("name"));
					info.setOrder(object.getString("order"));
					info.setScore(object.getDouble("score"));
					info.setShop(object.getString("shop"));
					info.setUserId(object.getString("userId"));
					listRank.add(info);
				}
				return listRank;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 练习
	 *
	 * @param pathId
	 * @param checkpointId
	 */
	public final static InfoExercise ck_exercise_info_find(String pathId,
			String checkpointId) {
		// Loads a checkpoint's exercise summary and its exercise list, and works out whether the
		// user may add another exercise.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("pathId", pathId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CK_EXERCISE_INFO_FIND, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONObject object = jd.getObject();
				InfoExercise info = new InfoExercise();
				info.setExerciseNumber(object.getInt("exerciseNumber"));
				info.setExerciseType(object.getString("exerciseType"));
				info.setFinishExercise(object.getInt("finishExercise"));
				info.setTypeFree(object.getString("typeFree"));
				info.setCredit(object.getInt("credit"));
				List<InfoExerciseList> listExercise = new ArrayList<InfoExerciseList>();
				MyJSONArray jsonExerciseList = object
						.getJSONArray("exerciseList");
				// Adding is allowed only when every listed exercise has assessFlag 3. Flags 3, 3,
				// 1 give false, and an empty list leaves it true.
				boolean canAddExercise = true;
				for (int i = 0; i < jsonExerciseList.length(); i++) {
					MyJSONObject jsonObject = jsonExerciseList.getJSONObject(i);
					InfoExerciseList exercise = new InfoExerciseList();
					exercise.setCourseId(jsonObject.getString("courseId"));
					exercise.setExerciseType(jsonObject.getString("exerciseType"));
					exercise.setCourseName(jsonObject.getString("courseName"));
					exercise.setCreateTime(jsonObject.getLong("createTime"));
					exercise.setExpire(jsonObject.getInt("expire"));
					exercise.setGrowupTaskDetailId(jsonObject
							.getString("growupTaskDetailId"));
					exercise.setUserId(jsonObject.getString("userId"));
					exercise.setExerciseId(jsonObject.getString("exerciseId"));
					exercise.setAssessFlag(jsonObject.getInt("assessFlag"));
					if (exercise.getAssessFlag() != 3) {
						canAddExercise = false;
					}
					listExercise.add(exercise);
				}
				info.setCanAddExercise(canAddExercise);
				info.setExerciseList(listExercise);
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public final static boolean ck_exercise_save(String pathId,
			String checkpointId, String levelId, String userId,
			String growupTaskDetailId, String courseId, String courseName,
			String startTime, String endTime, String exerciseType,String json,
			String criterion) {
		// Saves an exercise. growupTaskDetailId is sent as taskDetailId and exerciseType as type.
		// startTime, endTime, json and criterion pass through as the caller formatted them.
		// Returns true only on code 102.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("levelId", levelId));
		params.add(new NameValuePair("userId", userId));
		params.add(new NameValuePair("taskDetailId", growupTaskDetailId));
		params.add(new NameValuePair("courseId", courseId));
		params.add(new NameValuePair("courseName", courseName));
		params.add(new NameValuePair("startTime", startTime));
		params.add(new NameValuePair("endTime", endTime));
		params.add(new NameValuePair("type", exerciseType));
		params.add(new NameValuePair("json",json));
		params.add(new NameValuePair("criterion", criterion));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CK_EXERCISE_SAVE, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return true;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public final static List<CourseInfo> ck_exercise_course_list(
			String checkpointId, String keyword) {
		// Searches the courses that can be used for an exercise in a checkpoint. The keyword goes
		// under the courseName key, and each match keeps its name, id and criterion.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("courseName", keyword));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CK_EXERCISE_COURSE_LIST, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONArray array = jd.getArray();
				List<CourseInfo> listCourse = new ArrayList<CourseInfo>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					CourseInfo course = new CourseInfo();
					course.setCourseName(object.getString("courseName"));
					course.setCourseId(object.getString("courseId"));
					course.setCriterion(object.getString("criterion"));
					listCourse.add(course);
				}
				return listCourse;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public final static boolean ck_exercise_content_save(String json,
			String checkpointId, String pathId, String levelId, int type, String criterion) {
		// Saves exercise content supplied as one json string. The int type is sent as its decimal
		// text. Returns true only on code 102.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("json", json));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("levelId", levelId));
		params.add(new NameValuePair("type", type + ""));
		params.add(new NameValuePair("criterion", criterion));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CK_EXERCISE_CONTENT_SAVE, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public final static InfoExerciseList ck_exercise_detail_find(
			String exerciseId) {
		// Loads one exercise with its contents, keeping the start and end times as longs and
		// cantAdd as an int.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("exerciseId", exerciseId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CK_EXERCISE_DETAIL_FIND, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONObject object = jd.getObject();
				InfoExerciseList info = new InfoExerciseList();
				info.setCourseName(object.getString("courseName"));
				info.setExerciseId(object.getString("exerciseId"));
				info.setExerciseId(object.getString("exerciseId"));
				info.setLevelId(object.getString("levelId"));
				info.setCheckpointId(object.getString("checkpointId"));
				info.setStartTime(object.getLong("startTime"));
				info.setPathId(object.getString("pathId"));
				info.setEndTime(object.getLong("endTime"));
				info.setCourseId(object.getString("courseId"));
				// The reply's taskDetailId key is stored as growupTaskDetailId, matching the name
				// used by the exercise lists.
				info.setGrowupTaskDetailId(object.getString("taskDetailId"));
				info.setCantAdd(object.getInt("cantAdd"));
				info.setCriterion(object.getString("criterion"));
				List<InfoExerCiseContent> listContent = new ArrayList<InfoExerCiseContent>();
				MyJSONArray jsonContents = object.getJSONArray("contents");
				for (int i = 0; i < jsonContents.length(); i++) {
					MyJSONObject jsonContent = jsonContents.getJSONObject(i);
					InfoExerCiseContent content = new InfoExerCiseContent();
					content.setImages(jsonContent.getString("images"));
					content.setCourseName(jsonContent.getString("courseName"));
					content.setExerciseId(jsonContent.getString("exerciseId"));
					content.setCreateTime(jsonContent.getString("createTime"));
					content.setExerciseContentId(jsonContent
							.getString("exerciseContentId"));
					content.setUserId(jsonContent.getString("userId"));
					content.setContent(jsonContent.getString("content"));
					content.setTitle(jsonContent.getString("title"));
					content.setAssessFlag(jsonContent.getInt("assessFlag"));
					content.setContent_type(jsonContent.getInt("type"));
					listContent.add(content);
				}
				info.setContents(listContent);
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public final static InfoExerCiseContent ck_exercise_content_find(
			String exerciseContentId) {
		// Loads one exercise content with its comments; the id is sent under contentId.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("contentId", exerciseContentId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CK_EXERCISE_CONTENT_FIND, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONObject jsonContent = jd.getObject();
				InfoExerCiseContent content = new InfoExerCiseContent();
				content.setImages(jsonContent.getString("images"));
				content.setCourseName(jsonContent.getString("courseName"));
				content.setExerciseId(jsonContent.getString("exerciseId"));
				content.setCreateTime(jsonContent.getString("createTime"));
				content.setExerciseContentId(jsonContent
						.getString("exerciseContentId"));
				content.setUserId(jsonContent.getString("userId"));
				content.setContent(jsonContent.getString("content"));
				content.setTitle(jsonContent.getString("title"));
				List<InfoExerciseComments> listComments = new ArrayList<InfoExerciseComments>();
				MyJSONArray jsonComments = jsonContent.getJSONArray("comments");
				// Submitting stays allowed unless some comment has assessFlag 2. A single such
				// comment makes it false, and no comments leave it true.
				boolean canSubmit = true;
				for (int i = 0; i < jsonComments.length(); i++) {
					MyJSONObject jsonComment = jsonComments.getJSONObject(i);
					InfoExerciseComments comment = new InfoExerciseComments();
					comment.setAssessFlag(jsonComment.getInt("assessFlag"));
					comment.setCreateTime(jsonComment.getString("createTime"));
					comment.setComment(jsonComment.getString("comment"));
					comment.setUserName(jsonComment.getString("userName"));
					comment.setExerciseCommentId(jsonComment
							.getString("exerciseCommentId"));
					comment.setIcon(jsonComment.getString("icon"));
					if (comment.getAssessFlag() == 2) {
						canSubmit = false;
					}
					listComments.add(comment);
				}
				content.setCansubmit(canSubmit);
				content.setComments(listComments);
				return content;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public final static boolean ck_exercise_content_add(String exerciseId,
			String exerciseContentId, String studentId, String comment,
			String status, String pathId, String checkpointId, String levelId) {
		// Adds a comment with a status to an exercise content, posting to the
		// CK_EXERCISE_COMMENT_ADD endpoint. Returns true only on code 102.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("exerciseId", exerciseId));
		params.add(new NameValuePair("exerciseContentId", exerciseContentId));
		params.add(new NameValuePair("studentId", studentId));
		// commentRole is always given a null value by this method.
		params.add(new NameValuePair("commentRole", null));
		params.add(new NameValuePair("comment", comment));
		params.add(new NameValuePair("status", status));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("levelId", levelId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CK_EXERCISE_COMMENT_ADD, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public final static boolean checkpoint_user_course_assess_commit(
			String pathId, String checkpointId, String levelId, String userId,
			String courseId, String flag) {
		// Commits the assessment of a user's course in a checkpoint with the given flag text.
		// Returns true only on code 102.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("userId", userId));
		params.add(new NameValuePair("levelId", levelId));
		params.add(new NameValuePair("courseId", courseId));
		params.add(new NameValuePair("flag", flag));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CHECKPOINT_USER_COURSE_ASSESS_COMMIT,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	public final static InfoAssessment assess_info_find(String pathId,
			String checkpointId) {
		// Loads a checkpoint's assessment overview: counts, average and total scores, credit, and
		// each recorded assessment with its assessor, scores, time and task detail id.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.ASSESS_INFO_FIND, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONObject object = jd.getObject();
				InfoAssessment assess = new InfoAssessment();
				assess.setAssessCount(object.getInt("assessCount"));
				assess.setAssessTotal(object.getInt("assessTotal"));
				assess.setAvgscore(object.getDouble("avgscore"));
				assess.setTotalscore(object.getDouble("totalscore"));
				assess.setCredit(object.getInt("credit"));
				List<InfoAssesslist> listAssesslist = new ArrayList<InfoAssesslist>();
				MyJSONArray jsonAssessList = object.getJSONArray("assesslist");
				for (int i = 0; i < jsonAssessList.length(); i++) {
					MyJSONObject jsonObject = jsonAssessList.getJSONObject(i);
					InfoAssesslist assesslist = new InfoAssesslist();
					assesslist.setScore(jsonObject.getDouble("score"));
					assesslist.setAssessUser(jsonObject.getString("assessUser"));
					assesslist.setAssessName(jsonObject.getString("assessName"));
					assesslist.setTotalScore(jsonObject.getDouble("totalScore"));
					assesslist.setCreateTime(jsonObject.getString("createTime"));
					assesslist.setTaskDetailId(jsonObject
							.getString("taskDetailId"));
					listAssesslist.add(assesslist);
				}
				assess.setAssesslist(listAssesslist);
				return assess;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public final static boolean user_ck_course_time_save(String json) {
		// Uploads course time records that the caller packed into one json string. Returns true
		// only on code 102.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("json", json));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.USER_CK_COURSE_TIME_SAVE, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Lists people for a student in a checkpoint. type 2 posts to CHECKPOINT_ASSESS_USER_QUERY,
	 * and any other value (1, for example) posts to TASK_TEACHING_LIST. The same pairs go to both,
	 * and both replies are parsed the same way.
	 */
	public final static List<TeacherInfo> task_teaching_list(String pathId,
			String levelId, String ckId, String studentId, String page,
			String row, int type) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("levelId", levelId));
		params.add(new NameValuePair("ckId", ckId));
		params.add(new NameValuePair("studentId", studentId));
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("row", row));
		// Starts as null, but the if and else together cover every type value, so one endpoint
		// always assigns it.
		String result = null;
		if (type == 2) {
			result = HttpPostUtile.GetResult(
					MyConst.URI.Growup.CHECKPOINT_ASSESS_USER_QUERY, params);
		} else {
			result = HttpPostUtile.GetResult(
					MyConst.URI.Growup.TASK_TEACHING_LIST, params);
		}
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				List<TeacherInfo> list = new ArrayList<TeacherInfo>();
				MyJSONArray array = jd.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					// Each element becomes a TeacherInfo whose id comes from userId; studentNumber
					// is kept as a string.
					TeacherInfo uinfo = new TeacherInfo();
					uinfo.setIcon(object.getString("icon"));
					uinfo.setIcon(object.getString("icon"));
					uinfo.setName(object.getString("name"));
					uinfo.setPost(object.getString("post"));
					uinfo.setId(object.getString("userId"));
					uinfo.setShopName(object.getString("shopName"));
					uinfo.setStudentNumber(object.getString("studentNumber"));
					list.add(uinfo);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 用户信息
	 *
	 * @param pathId
	 * @param userId
	 */
	public final static InfoJouneyUserDetail checkpont_user_growup_detail(
			String pathId, String userId) {
		// Loads a user's growth profile. days, credit, golds, checkpoint count and student count
		// are ints, and name, picture, shop and post are strings.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("userId", userId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CHECKPONT_USER_GROWUP_DETAIL, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONObject object = jd.getObject();
				InfoJouneyUserDetail info = new InfoJouneyUserDetail();
				info.setUserId(object.getString("userId"));
				info.setDays(object.getInt("days"));
				info.setCredit(object.getInt("credit"));
				info.setGolds(object.getInt("golds"));
				info.setCkCount(object.getInt("ckCount"));
				info.setStudentCount(object.getInt("studentCount"));
				info.setUserName(object.getString("userName"));
				info.setHeadPic(object.getString("headPic"));
				info.setShopName(object.getString("shopName"));
				info.setUserPost(object.getString("userPost"));
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 已通过的章节
	 *
	 * @param userId
	 */
	public final static List<WrapperBean> checkpont_user_pass_checkpoint_detail(
			String userId) {
		// Builds a two-level tree of passed checkpoints for an expandable list: one WrapperBean
		// per path, holding its parent bean and one child WrapperBean per checkpoint.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("userId", userId));
		String result = HttpPostUtile
				.GetResult(
						MyConst.URI.Growup.CHECKPONT_USER_PASS_CHECKPOINT_DETAIL,
						params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONArray array = jd.getArray();
				List<WrapperBean> listWrapperBean = new ArrayList<WrapperBean>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject obj = array.getJSONObject(i);
					WrapperBean bean = new WrapperBean();
					InfoJouneryParentBean parent = new InfoJouneryParentBean();
					// The path name is stored as the parent's level name.
					parent.setLevelName(obj.getString("pathName"));
					parent.setPathFlag(obj.getString("pathFlag"));
					parent.setPathId(obj.getString("pathId"));
					// groupPosition is the array index and the name is built from it, so the first
					// path becomes "parent--0" and the third "parent--2".
					parent.setGroupPosition(i);
					parent.setName("parent--" + i);
					MyJSONArray ckJsonList = obj.getJSONArray("ckList");
					List<WrapperBean> listItem = new ArrayList<WrapperBean>();
					for (int j = 0; j < ckJsonList.length(); j++) {
						MyJSONObject ck = ckJsonList.getJSONObject(j);
						InfoJouneryChildBean child = new InfoJouneryChildBean();
						child.setChcekpointName(ck.getString("chcekpointName"));
						child.setEndTime(ck.getLong("endTime"));
						child.setCkNum(ck.getString("ckNum"));
						child.setPathId(ck.getString("pathId"));
						child.setCheckpointId(ck.getString("checkpointId"));
						child.setLevelId(ck.getString("levelId"));
						// Each child keeps a reference to the same parent instance that is later
						// set on the path's WrapperBean.
						child.setParentBean(parent);
						listItem.add(new WrapperBean(child));
					}
					bean.setParentBean(parent);
					bean.setChildWrapperBeanList(listItem);
					listWrapperBean.add(bean);
				}
				return listWrapperBean;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获得成就详情
	 *
	 * @param userId
	 * @param page
	 * @param rows
	 */
	public final static List<InfoJouneyAchievement> checkpont_user_achi_detail(
			String userId, String page, String rows) {
		// Lists a user's achievement entries, with page and rows passed as strings. achie is read
		// as a double, rank and days as ints, and endTime as a long.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("userId", userId));
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("rows", rows));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CHECKPONT_USER_ACHI_DETAIL, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONArray array = jd.getArray();
				List<InfoJouneyAchievement> listInfoAchie = new ArrayList<InfoJouneyAchievement>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					InfoJouneyAchievement info = new InfoJouneyAchievement();
					info.setUserId(object.getString("userId"));
					info.setUserName(object.getString("userName"));
					info.setShopName(object.getString("shopName"));
					info.setEndTime(object.getLong("endTime"));
					info.setAchie(object.getDouble("achie"));
					info.setRank(object.getInt("rank"));
					info.setDays(object.getInt("days"));
					info.setCkName(object.getString("ckName"));
					listInfoAchie.add(info);
				}
				return listInfoAchie;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 考核
	 *
	 * @param userId
	 * @param checkpointId
	 */
	public final static List<InfoAssesslist> training_task_action_assess_list(
			String userId, String checkpointId) {
		// Lists the assessments recorded for a user in a checkpoint, with the same fields as the
		// assesslist of assess_info_find.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("userId", userId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.TRAINING_TASK_ACTION_ASSESS_LIST, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONArray array = jd.getArray();
				List<InfoAssesslist> listAssess = new ArrayList<InfoAssesslist>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					InfoAssesslist info = new InfoAssesslist();
					info.setScore(object.getDouble("score"));
					info.setAssessUser(object.getString("assessUser"));
					info.setAssessName(object.getString("assessName"));
					info.setTotalScore(object.getDouble("totalScore"));
					info.setCreateTime(object.getString("createTime"));
					info.setTaskDetailId(object.getString("taskDetailId"));
					listAssess.add(info);
				}
				return listAssess;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 练习
	 *
	 * @param userId
	 * @param checkpointId
	 * @param pathId
	 */
	public final static List<InfoExerciseList> training_task_exercises(
			String userId, String checkpointId, String pathId) {
		// Lists a user's exercises in a checkpoint with the same field mapping as exerciseList in
		// ck_exercise_info_find. It does not work out whether another exercise may be added.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("userId", userId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("pathId", pathId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.TRAINING_TASK_EXERCISES, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONArray array = jd.getArray();
				List<InfoExerciseList> listExercise = new ArrayList<InfoExerciseList>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					InfoExerciseList exercise = new InfoExerciseList();
					exercise.setCourseId(object.getString("courseId"));
					exercise.setExerciseType(object.getString("exerciseType"));
					exercise.setCourseName(object.getString("courseName"));
					exercise.setCreateTime(object.getLong("createTime"));
					exercise.setExpire(object.getInt("expire"));
					exercise.setGrowupTaskDetailId(object
							.getString("growupTaskDetailId"));
					exercise.setUserId(object.getString("userId"));
					exercise.setExerciseId(object.getString("exerciseId"));
					exercise.setAssessFlag(object.getInt("assessFlag"));
					listExercise.add(exercise);
				}
				return listExercise;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;

	}

	/**
	 * 章节指导老师列表
	 *
	 * @param student
	 * @param checkpointId
	 * @param pathId
	 */
	public final static List<TeacherInfo> checkpiont_user_teacher_find(
			String student, String checkpointId, String pathId) {
		// Lists a student's guiding teachers in a checkpoint, with the student sent under the
		// student key.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("student", student));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CHECKPOINT_USER_TRACHER_FIND, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONArray array = jd.getArray();
				List<TeacherInfo> listTeacher = new ArrayList<TeacherInfo>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					TeacherInfo info = new TeacherInfo();
					info.setIcon(object.getString("icon"));
					info.setName(object.getString("name"));
					// This endpoint gives the teacher id under id, whereas the other teacher lists
					// read userId.
					info.setId(object.getString("id"));
					info.setFlag(object.getInt("flag"));
					listTeacher.add(info);
				}
				return listTeacher;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 修改指导老师
	 *
	 * @param checkpointId
	 * @param levelId
	 * @param pathId
	 * @param student
	 * @param users
	 */
	public final static boolean checkpoint_user_teacher_modify(
			String checkpointId, String levelId, String pathId, String student,
			String users) {
		// Replaces a student's guiding teachers in a checkpoint. users is forwarded as one
		// caller-built string. Returns true only on code 102.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("levelId", levelId));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("student", student));
		params.add(new NameValuePair("users", users));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.CHECKPOINT_USER_TEACHER_MODIFY, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 用户可选教学列表
	 *
	 * @param pathId
	 * @param levelId
	 * @param ckId
	 * @param studentId
	 * @param page
	 * @param row
	 * @param flag
	 */
	public final static List<TeacherInfo> user_teacher_query(String pathId,
			String levelId, String ckId, String studentId, String page,
			String row, String flag) {
		// Pages through the teachers a student may choose, filtered by flag. Each entry reads
		// userId as the id, plus icon, name, flag, post and shop name.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("levelId", levelId));
		params.add(new NameValuePair("ckId", ckId));
		params.add(new NameValuePair("studentId", studentId));
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("row", row));
		params.add(new NameValuePair("flag", flag));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.USER_TEACHER_QUERY, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONArray array = jd.getArray();
				List<TeacherInfo> listTeacher = new ArrayList<TeacherInfo>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					TeacherInfo info = new TeacherInfo();
					info.setIcon(object.getString("icon"));
					info.setName(object.getString("name"));
					info.setId(object.getString("userId"));
					info.setFlag(object.getInt("flag"));
					info.setPost(object.getString("post"));
					info.setShopName(object.getString("shopName"));
					listTeacher.add(info);
				}
				return listTeacher;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public final static List<TeacherInfo> user_search(String keyword,
			String page, String rows) {
		// Searches users by keyword through the LOGIN group's USER_SEARCH endpoint and parses the
		// reply exactly as user_teacher_query does.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("keyword", keyword));
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("rows", rows));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.LOGIN.USER_SEARCH, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				MyJSONArray array = jd.getArray();
				List<TeacherInfo> listTeacher = new ArrayList<TeacherInfo>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					TeacherInfo info = new TeacherInfo();
					info.setIcon(object.getString("icon"));
					info.setName(object.getString("name"));
					info.setId(object.getString("userId"));
					info.setFlag(object.getInt("flag"));
					info.setPost(object.getString("post"));
					info.setShopName(object.getString("shopName"));
					listTeacher.add(info);
				}
				return listTeacher;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 老师礼物查看
	 *
	 * @param pathId
	 * @param teacher
	 */
	public final static Boolean path_teacher_gift_check(String pathId,
			String teacher) {
		// Returns true only when the reply has code 102 and its data text equals "true". The text
		// "false", any other text, other codes and decoding errors all give false.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("teacher", teacher));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.PATH_TEACHER_GIFT_CHECK, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				String data = jd.getData();
				// The literal comes first in the comparison, so a null data value gives false
				// instead of throwing.
				return "true".equals(data);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 老师赠送礼物
	 */
	public final static Boolean teacher_gift_save(String pathId,
			String teacher, String growupLevelId, String count,
			String presentId, String type) {
		// Saves a teacher's gift. The arguments go out under different keys: growupLevelId as
		// checkpointId, count as type, presentId as content and type as targetId. Returns true
		// only on code 102.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("teacher", teacher));
		params.add(new NameValuePair("checkpointId", growupLevelId));
		params.add(new NameValuePair("type", count));
		params.add(new NameValuePair("content", presentId));
		params.add(new NameValuePair("targetId", type));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.TEACHER_GIFT_SAVE, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 评估是否评
	 *
	 * @param pathId
	 * @param teacher
	 */
	public final static Map<String, Boolean> student_assess_check(
			String pathId, String teacher) {
		// The pathId argument goes out as checkpointId and teacher as studentId. On code 102 the
		// map holds exactly two entries, isAssess and showButton; otherwise the result is null.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("studentId", teacher));
		params.add(new NameValuePair("checkpointId", pathId));

		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.STUDENT_ASSESS_CHECK, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.getCode() == 102) {
				Map<String, Boolean> map = new HashMap<String, Boolean>();
				MyJSONObject object = jd.getObject();
				// Both flags are read with getBoolean. If either read throws, the map is dropped
				// and null is returned.
				map.put("isAssess", object.getBoolean("isAssess"));
				map.put("showButton", object.getBoolean("showButton"));
				return map;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 章节 是否查看答题情况
	 *
	 * @param checkpointId
	 */
	public static Boolean start_check_is_open_preconditions(String checkpointId) {
		// This call tests JSonDecode.isSuccess instead of code 102, then parses the raw reply
		// again with org.json to read dataObject as a boolean. Returns null when the reply is not
		// successful or a JSONException occurs.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("checkpointId", checkpointId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.START_EXAM_IS_CHECK_OPEN_PRECONDITION, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			// Only JSONException is caught here, so other runtime exceptions during decoding reach
			// the caller.
			if (jd.isSuccess()) {
				JSONObject jsonObject = new JSONObject(result);
				boolean dataObject = jsonObject.getBoolean("dataObject");
				return dataObject;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Posts the growupLevelId argument under the pathId key. It returns null in every outcome,
	 * whether the reply succeeds, fails or raises a JSONException, so callers learn nothing of the
	 * result.
	 */
	public static Void requestMeKnow(String growupLevelId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", growupLevelId));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.REQUESTMEKNOW, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				return null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 背景图片获得
	 */
	public static Map<String, String> background_img_find(String unnessesary) {
		// Fetches the background images as a map from key to text, sending only the access token.
		// Each value is read with getString.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		String result = HttpPostUtile.GetResult(
				MyConst.URI.Growup.BACKGROUND_IMG_FIND, params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Map<String, String> map = new HashMap<String, String>();

				// The decoded object is printed to a string and parsed again as a plain JSONObject
				// so its keys can be iterated. An empty object gives an empty map.
				JSONObject json = new JSONObject(jd.getObject().toString());
				Iterator<String> keys = json.keys();
				while (keys.hasNext()) {
					String key = keys.next();
					map.put(key, json.getString(key));
				}
				return map;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获得绩效评分成绩单
	 */
	public static List<JourScoreBeanList> getReportList(String pathId) {
		// Loads a path's performance report. Once isSuccess passes, Gson maps the whole raw reply
		// onto JourScoreReponseBean, and the list is taken from its dataObject and then from that
		// object's own dataObject.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("pathId", pathId));
		String result = HttpPostUtile.GetResult(MyConst.URI.Growup.REPORT,
				params);
		try {
			JSonDecode jd = new JSonDecode(result);
			if (jd.isSuccess()) {
				Gson gson = new Gson();
				// Gson reads the reply independently of JSonDecode. Its JsonSyntaxException is not
				// a JSONException, so a reply Gson cannot map propagates to the caller.
				JourScoreReponseBean jourScoreReponseBean = gson.fromJson(
						result, JourScoreReponseBean.class);
				return jourScoreReponseBean.getDataObject().getDataObject();
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 教学项开关: turns one teaching item of a student's checkpoint on or off ("1" / "0").
	 */
	public final static Boolean growup_teaching_item_switch(String checkpointId, String off, String studentId,
			String levelId, String pathId, String teachingItemId) {
		// The result is isCode102's test of the reply, so any failure, including a decoding
		// exception, shows up as false.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("checkpointId", checkpointId));
		params.add(new NameValuePair("off", off));
		params.add(new NameValuePair("studentId", studentId));
		params.add(new NameValuePair("levelId", levelId));
		params.add(new NameValuePair("pathId", pathId));
		params.add(new NameValuePair("teachingItemId", teachingItemId));
		return isCode102(HttpPostUtile.GetResult(MyConst.URI.Growup.GROWUP_TEACHING_ITEM_SWITCH, params));
	}

	/**
	 * 教学任务提交: commits a finished teaching task.
	 */
	public final static Boolean growup_teaching_task_commit(String taskDetailId) {
		// Commits one task detail by id and returns whether the reply carries code 102.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("taskDetailId", taskDetailId));
		return isCode102(HttpPostUtile.GetResult(MyConst.URI.Growup.GROWUP_TEACHING_TASK_COMMIT, params));
	}

	/**
	 * Shared success test for the two methods above. It returns true only for code 102, and false
	 * for any other code or any exception thrown while decoding.
	 */
	private static boolean isCode102(String result) {
		try {
			return new JSonDecode(result).getCode() == 102;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
