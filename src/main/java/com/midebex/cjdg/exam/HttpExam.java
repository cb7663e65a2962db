/*
 * Fetches exam data for the logged-in user by posting form parameters, always starting with that
 * user's access token, to exam endpoints through HttpPostUtile, then decoding the JSON reply with
 * JSonDecode. Each method follows the same path: build the parameter list, post, check the decoded
 * status, then map the data into InfoExamModle, InfoExamResult or InfoExamRank. Exam objects are
 * mapped with Gson, while result and rank entries are mapped field by field. Any exception raised
 * while decoding or mapping is printed and turns into a null return. A reply that reports failure
 * gives an empty list for the list methods and null for the others. The history paper method also
 * marks each question's correctness through isCorrect before returning it.
 */
package com.midebex.cjdg.exam;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.InfoExamResult;
import com.midebex.cjdg.info.NameValuePair;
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

public class HttpExam {


	/**
	 * 获取考试列表
	 */
	public static List<InfoExamModle> exam_user_waitExamList(String examTitle) {
		// The token is read before the try block, so if UserManager.getUser() returns null the
		// NullPointerException reaches the caller instead of becoming a null return; the same
		// holds in every method here.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("examTitle", examTitle));
		String Result = HttpPostUtile
				.GetResult(MyConst.URI.ExamModle.EXAM_USER_WAITEXAMLIST, params);
		try {
			JSonDecode jSonDecode = new JSonDecode(Result);
			List<InfoExamModle> mList = new ArrayList<InfoExamModle>();
			// A reply that is not successful returns the still-empty list, so a null result means
			// only that decoding or mapping threw.
			if (jSonDecode.isSuccess()) {
				MyJSONArray array = jSonDecode.getArray();
				for (int i = 0; i < array.length(); i++) {
					Gson g = new Gson();
					MyJSONObject temp = array.getJSONObject(i);
					// Gson copies only keys that match field names, and startTime and endTime
					// match no field, so the two lines below read them with getTime into
					// startTimes and endTimes.
					InfoExamModle p = g.fromJson(temp.toString(),
							InfoExamModle.class);
					p.setStartTimes(temp.getTime("startTime"));
					p.setEndTimes(temp.getTime("endTime"));
					mList.add(p);
				}
			}
			return mList;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取一种试卷
	 * @param examId 考试Id
	 * @param version 版本
	 */
	public static InfoExamModle exam_getExamQuestionInfoByExamId(String examId, String version) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("examId", examId));
		params.add(new NameValuePair("version", version));
		String Result = HttpPostUtile.GetResult(
				MyConst.URI.ExamModle.EXAM_GETEXAMQUESTIONINFOBYEXAMID, params);
		try {
			JSonDecode jSonDecode = new JSonDecode(Result);
			List<InfoExamModle> mList = new ArrayList<InfoExamModle>();
			// On failure this method falls through to return null, unlike the list methods, which
			// return an empty list.
			if (jSonDecode.isSuccess()) {

				MyJSONObject object = jSonDecode.getObject();
				Gson g = new Gson();
				InfoExamModle mInfoExam = g.fromJson(object.toString(),
						InfoExamModle.class);
				mInfoExam.setStartTimes(object.getTime("startTime"));
				mInfoExam.setEndTimes(object.getTime("endTime"));

				return mInfoExam;

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 交卷
	 * @param examId 考试Id
	 * @param curObject 问题拼成的实体
	 * @param useTime 用时
	 */
	public static InfoExamResult exam_submit(String examId, String curObject, String useTime) {
		
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("examId", examId));
		params.add(new NameValuePair("curObject", curObject));
		params.add(new NameValuePair("useTime", useTime));
		String Result = HttpPostUtile.GetResult(
				MyConst.URI.ExamModle.EXAM_SUBMIT, params);
		
		try {
			JSonDecode jSonDecode = new JSonDecode(Result);
			// Submission success is judged by code 102 rather than by isSuccess; any other code
			// returns null.
			if (jSonDecode.getCode() == 102) {
				
				InfoExamResult result = new InfoExamResult();
				
				// The reply array is positional: index 0 is the score, 1 the correct count, 2 the
				// wrong count, 3 showAnswer, 4 gold, 5 isPass and 6 sid. Elements past index 6 are
				// ignored, and a shorter array leaves the later fields at their defaults; for
				// example, a three-element array sets only score, correct_num and wrong_num.
				MyJSONArray array = jSonDecode.getArray();
				
				for (int i = 0; i < array.length(); i++) {
					if(i == 0){
						// The score is kept as the server's string, while the counts and flags are
						// read as numbers.
						result.setScore(array.getString(0));
					}else if(i == 1){
						result.setCorrect_num(array.getInt(1));
					}else if(i == 2){
						result.setWrong_num(array.getInt(2));
					}else if(i == 3){
						result.setShowAnswer(array.getLong(3));
					}else if(i == 4){
						result.setGold(array.getInt(4));
					}else if(i == 5){
						result.setIsPass(array.getInt(5));
					}else if(i == 6){
						result.setSid(array.getString(6));
					}
				}
				
				return result;
			
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
				
	}
		
	/**
	 * 获取历史考试列表
	 */
	public static List<InfoExamModle> exam_user_finishExamList(String examTitle, int page, int rows) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("examTitle", examTitle));
		// page and rows are sent as decimal strings; for example, page 2 becomes "2".
		params.add(new NameValuePair("page", page + ""));
		params.add(new NameValuePair("rows", rows + ""));
		String Result = HttpPostUtile
				.GetResult(MyConst.URI.ExamModle.EXAM_USER_FINISHEXAMLIST, params);
		try {
			JSonDecode jSonDecode = new JSonDecode(Result);
			List<InfoExamModle> mLists = new ArrayList<InfoExamModle>();
			if (jSonDecode.isSuccess()) {

				// Unlike the waiting list, where the data is a top-level array, this reply's data
				// is an object whose rows array holds the finished exams.
				MyJSONObject object = jSonDecode.getObject();
				MyJSONArray array = object.getJSONArray("rows");
				for (int i = 0; i < array.length(); i++) {
					Gson g = new Gson();
					MyJSONObject temp = array.getJSONObject(i);
					InfoExamModle p = g.fromJson(temp.toString(),
							InfoExamModle.class);
					p.setStartTimes(temp.getTime("startTime"));
					p.setEndTimes(temp.getTime("endTime"));
					mLists.add(p);
				}
			}
			return mLists;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
		
	/**
	 * 获取单个历史试卷
	 * @param examId 考试Id
	 * @param sid 历史考试Id
	 * @param version 版本号
	 */
	public static InfoExamModle user_getHistoryExamQuestionInfo(String examId, String sid, String version) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("examId", examId));
		params.add(new NameValuePair("sid", sid));
		params.add(new NameValuePair("version", version));
		// sid together with examId selects one past attempt, and version is passed through
		// unchanged.
		String result = HttpPostUtile.GetResult(MyConst.URI.ExamModle.EXAM_USER_GETONEHISTORYQUESTIONINFO, params);
		try {
			JSonDecode jSonDecode = new JSonDecode(result);
			if (jSonDecode.isSuccess()) {
				MyJSONObject object = jSonDecode.getObject();
				Gson g = new Gson();
				InfoExamModle mInfoExam = g.fromJson(object.toString(),
						InfoExamModle.class);
				mInfoExam.setStartTimes(object.getTime("startTime"));
				mInfoExam.setEndTimes(object.getTime("endTime"));
				// Questions are marked before the paper is returned, so callers find the correct
				// flag already set on each question up to the first one without answers.
				isCorrect(mInfoExam.getQuestions());
				return mInfoExam;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 标记每道题是否答对，遇到没有答案的题目时停止
	 * @param list 问题的list集合
	 */
	static void isCorrect(List<InfoQuestions> list){
		
		// Walks the questions in order and stops at the first one whose answers are null, so later
		// questions keep whatever correct flag they already had; with answers on questions 0 and 1
		// and none on 2, only 0 and 1 are marked. A null list throws, which
		// user_getHistoryExamQuestionInfo catches and turns into a null return.
		for(int i = 0; i < list.size(); i++){
			InfoQuestions quest = list.get(i);
			if(quest.getAnswers() == null){
				break;
			}
			quest.setCorrect(quest.isRight());
		}
		
	}
	
	/**
	 * 考试排名
	 * @param examId 考试Id
	 * @param page 页（未发送）
	 * @param rows 多少条（未发送）
	 */
	public static Map<String, List<InfoExamRank>> exam_user_getStatisticsOfRank(String examId, int page, int rows) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("examId", examId));
		String Result = HttpPostUtile
				.GetResult(MyConst.URI.ExamModle.EXAM_USER_GETSTATISTICSOFRANK, params);
		try {
			JSonDecode jSonDecode = new JSonDecode(Result);
			List<InfoExamRank> user = new ArrayList<InfoExamRank>();
			List<InfoExamRank> rank = new ArrayList<InfoExamRank>();
			// On success the map always has a "rank" entry; "user" is added only when its check
			// below passes, so callers must handle a missing "user" key.
			Map<String, List<InfoExamRank>> userList = new HashMap<String, List<InfoExamRank>>();
			if (jSonDecode.isSuccess()) {
				MyJSONObject object = jSonDecode.getObject();
				MyJSONObject rankMyJSONObject = object.getJSONObject("rank");
				MyJSONObject userMyJSONObject = object.getJSONObject("user");
				
				// The caller's own entry is mapped field by field with the same keys as each rank
				// row.
				InfoExamRank userRank = new InfoExamRank();
				userRank.setExamId(userMyJSONObject.getString("examId"));
				userRank.setExamPassScore(userMyJSONObject.getString("examPassScore"));
				userRank.setExamPassType(userMyJSONObject.getInt("examPassType"));
				userRank.setExamTitle(userMyJSONObject.getString("examTitle"));
				userRank.setLoginName(userMyJSONObject.getString("loginName"));
				userRank.setName(userMyJSONObject.getString("name"));
				userRank.setsTimes(userMyJSONObject.getTime("sTime"));
				userRank.setScore(userMyJSONObject.getString("score"));
				userRank.setSysUserId(userMyJSONObject.getString("sysUserId"));
				userRank.setHeadPic(userMyJSONObject.getString("headPic"));
				userRank.setGender(userMyJSONObject.getInt("gender"));
				userRank.setRank(userMyJSONObject.getInt("rank"));
				userRank.setBelongOrgName(userMyJSONObject.getString("belongOrgName"));
				// The caller's entry is kept only when its sysUserId is not empty.
				if(UtileUse.notEmpty(userMyJSONObject.getString("sysUserId"))){
					user.add(userRank);	
					userList.put("user", user);					
				}
				// Rank rows are read from the rank object and added in the order the server sends
				// them.
				MyJSONArray array = rankMyJSONObject.getJSONArray("rows");
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject temp = array.getJSONObject(i);
					InfoExamRank p = new InfoExamRank();
					p.setExamId(temp.getString("examId"));
					p.setExamPassScore(temp.getString("examPassScore"));
					p.setExamPassType(temp.getInt("examPassType"));
					p.setExamTitle(temp.getString("examTitle"));
					p.setLoginName(temp.getString("loginName"));
					p.setName(temp.getString("name"));
					p.setsTimes(temp.getTime("sTime"));
					p.setScore(temp.getString("score"));
					p.setSysUserId(temp.getString("sysUserId"));
					p.setHeadPic(temp.getString("headPic"));
					p.setGender(temp.getInt("gender"));
					p.setRank(temp.getInt("rank"));
					p.setBelongOrgName(temp.getString("belongOrgName"));
					rank.add(p);
				}
				// The "rank" entry is present even when rows is empty, in which case it holds an
				// empty list.
				userList.put("rank", rank);
				return userList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取历史考试
	 * @param examId 考试Id
	 * @param page 页
	 * @param rows 多少条
	 */
	public static Map<String, List<InfoExamRank>> exam_user_getHistoryExamQuestionInfo(String examId, int page, int rows) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("examId", examId));
		params.add(new NameValuePair("page", page + ""));
		params.add(new NameValuePair("rows", rows + ""));
		String Result = HttpPostUtile
				.GetResult(MyConst.URI.ExamModle.USER_GETHISTORYEXAMQUESTIONINFO, params);
		try {
			JSonDecode jSonDecode = new JSonDecode(Result);
			List<InfoExamRank> user = new ArrayList<InfoExamRank>();
			List<InfoExamRank> rank = new ArrayList<InfoExamRank>();
			Map<String, List<InfoExamRank>> userList = new HashMap<String, List<InfoExamRank>>();
			if (jSonDecode.isSuccess()) {
				MyJSONObject object = jSonDecode.getObject();
				MyJSONObject rankMyJSONObject = object.getJSONObject("rank");
				MyJSONObject userMyJSONObject = object.getJSONObject("user");
				
				InfoExamRank userRank = new InfoExamRank();
				userRank.setExamId(userMyJSONObject.getString("examId"));
				userRank.setExamPassScore(userMyJSONObject.getString("examPassScore"));
				userRank.setExamPassType(userMyJSONObject.getInt("examPassType"));
				userRank.setExamTitle(userMyJSONObject.getString("examTitle"));
				userRank.setLoginName(userMyJSONObject.getString("loginName"));
				userRank.setName(userMyJSONObject.getString("name"));
				userRank.setsTimes(userMyJSONObject.getTime("sTime"));
				userRank.setScore(userMyJSONObject.getString("score"));
				userRank.setSysUserId(userMyJSONObject.getString("sysUserId"));
				userRank.setHeadPic(userMyJSONObject.getString("headPic"));
				userRank.setGender(userMyJSONObject.getInt("gender"));
				userRank.setRank(userMyJSONObject.getInt("rank"));
				userRank.setBelongOrgName(userMyJSONObject.getString("belongOrgName"));
				// Here the user entry is kept when the user object's whole JSON text is not empty,
				// rather than when its sysUserId is not empty.
				if(UtileUse.notEmpty(userMyJSONObject.toString())){
					user.add(userRank);
					userList.put("user", user);					
				}
				MyJSONArray array = rankMyJSONObject.getJSONArray("rows");
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject temp = array.getJSONObject(i);
					InfoExamRank p = new InfoExamRank();
					p.setExamId(temp.getString("examId"));
					p.setExamPassScore(temp.getString("examPassScore"));
					p.setExamPassType(temp.getInt("examPassType"));
					p.setExamTitle(temp.getString("examTitle"));
					p.setLoginName(temp.getString("loginName"));
					p.setName(temp.getString("name"));
					p.setsTimes(temp.getTime("sTime"));
					p.setScore(temp.getString("score"));
					p.setSysUserId(temp.getString("sysUserId"));
					p.setHeadPic(temp.getString("headPic"));
					p.setGender(temp.getInt("gender"));
					p.setRank(temp.getInt("rank"));
					p.setBelongOrgName(temp.getString("belongOrgName"));
					
					rank.add(p);
				}
				// As in the statistics method, "rank" is always present on success, even when it
				// holds no rows.
				userList.put("rank", rank);
				return userList;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
}
