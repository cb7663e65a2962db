/*
 * Wraps the question-and-answer web endpoints in blocking static calls, each of which posts the
 * current user's access token plus request fields through HttpPostUtile.GetResult and waits for
 * the response text. The text goes to JSonDecode, and only when it reports success is the payload
 * turned into beans, either field by field through MyJSONObject or in one step with Gson. List and
 * object lookups return null when the call is unsuccessful or any parse step throws, while actions
 * return true or false. The class holds no state between calls. Only one call order is built in:
 * marking a best answer triggers a follow-up status request.
 */
package com.midebex.cjdg.qa;

import android.text.TextUtils;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.InfoAnswer;
import com.midebex.cjdg.info.InfoQustion;
import com.midebex.cjdg.info.InfoTags;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.ProductBean;
import com.midebex.cjdg.info.QALatestAnswerBean;
import com.midebex.cjdg.info.QaInviteAnswerResponseBean;
import com.midebex.cjdg.info.QaInvitedAnswerBean;
import com.midebex.cjdg.info.QaProductBean;
import com.midebex.cjdg.info.QaQuestionTypeRequestEntity;
import com.midebex.cjdg.info.QaUserPriviRangeResponseBean;
import com.midebex.cjdg.info.QueDataSubmit;
import com.midebex.cjdg.info.QuestionReplayInfo;
import com.midebex.cjdg.main.deppon.bean.BigVInfo;
import com.midebex.cjdg.main.deppon.httputil.HttpDeppon;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stateless holder of static request methods; every method reads the token from
 * UserManager.getUser() at call time, so a different logged-in user changes what later calls send.
 */
public class HttpQa {
	/**
	 * 获取问题
	 * 
	 * @param page
	 * @param rows
	 * @return
	 */
	public static List<InfoQustion> getQuestionToAnswer(String page, String rows) {
		// The pair list becomes the POST form; its order matches the order of the add calls, and
		// the access token always comes first.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		// The tag id is fixed to "0" here, while getQuestionByTagId posts to the same URI with a
		// real tagTypeId, so the two differ only in this filter field.
		pairs.add(new NameValuePair("tagId", "0"));
		pairs.add(new NameValuePair("page", page));
		pairs.add(new NameValuePair("rows", rows));
		// GetResult and the token lookup sit outside the try block, so any exception they throw
		// reaches the caller instead of turning into a null result.
		String message = HttpPostUtile
				.GetResult(MyConst.URI.QuestionAndAsk.GETNOANSWERQUESTLIST,
						pairs);
		try {
			// A response that decodes but is not marked successful skips the mapping block and
			// falls through to return null, the same result as a parse exception.
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				MyJSONArray array = decode.getArray();
				List<InfoQustion> list = new ArrayList<InfoQustion>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					InfoQustion qustion = new InfoQustion();
					// Each array element is copied field by field into a fresh InfoQustion; an
					// exception on any field abandons the whole page, not just that element.
					qustion.setCount(object.getInt("count"));
					qustion.setCreateTime(object.getTime("createTime"));
					qustion.setGoldSet(object.getInt("goldSet"));
					qustion.setHeadPic(object.getString("headPic"));
					qustion.setQContext(object.getString("QContext"));
					qustion.setQId(object.getString("QId"));
					qustion.setQRelTag(object.getString("QRelTag"));
					qustion.setQStatus(object.getString("QStatus"));
					qustion.setQTitle(object.getString("QTitle"));
					qustion.setSysUserId(object.getString("sysUserId"));
					qustion.setUname(object.getString("uname"));
					// The server's isTrue flag is stored through setIsBest, so the best-answer
					// state lives under a different name on the bean.
					qustion.setIsBest(object.getInt("isTrue"));
					qustion.setShowName(object.getString("showName"));
					qustion.setNickName(object.getString("nickName"));
					qustion.setRelTypeId(object.getString("relTypeId"));
					List<InfoTags> tagList = new ArrayList<InfoTags>();
					// A missing bbsTagTypes array is handled by the null check and leaves the
					// question with an empty, non-null tag list rather than null.
					MyJSONArray tagArray = object.getJSONArray("bbsTagTypes");
					if (tagArray != null) {
						for (int j = 0; j < tagArray.length(); j++) {
							MyJSONObject tag = tagArray.getJSONObject(j);
							InfoTags infoTags = new InfoTags();
							infoTags.setRelTypeId(tag.getString("relTypeId"));
							infoTags.setTypeName(tag.getString("typeName"));
							tagList.add(infoTags);
						}
					}
					qustion.setBbsTagTypes(tagList);
					list.add(qustion);
				}
				// The returned list may be empty when the server sends an empty array; null means
				// failure, so callers must tell the two apart.
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取tag列表
	 * 
	 * @return
	 */
	public static List<InfoTags> getTagList(String v) {
		// Fetches the tag catalogue; the optional v field is only sent when the caller passes a
		// non-empty string, so null and "" behave the same.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		if (!TextUtils.isEmpty(v)) {
			pairs.add(new NameValuePair("v", v));
		}
		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.GETTAGLIST, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				MyJSONArray array = decode.getArray();
				List<InfoTags> list = new ArrayList<InfoTags>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					// Tags from this endpoint carry dutyUser, isRelation and isUpload, which the
					// embedded tag arrays in question lists do not fill.
					InfoTags tag = new InfoTags();
					tag.setRelTypeId(object.getString("relTypeId"));
					tag.setTypeName(object.getString("typeName"));
					tag.setDutyUser(object.getString("dutyUser"));
					tag.setIsRelation(object.getString("isRelation"));
					tag.setIsUpload(object.getString("isUpload"));
					list.add(tag);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 添加问题
	 * 
	 * @param question
	 * @return
	 */
	public static boolean addQuestion(InfoQustion question) {
		// Posts a new question built from the bean, sending the title as an empty string and the
		// content, tag and reward taken from the question object.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("qTitle", ""));
		pairs.add(new NameValuePair("context", question.getQContext()));
		pairs.add(new NameValuePair("tagTypeId", question.getQRelTag()));
		// The integer reward is turned into text by concatenation, so a goldSet of 20 is sent as
		// "20".
		pairs.add(new NameValuePair("goldSet", question.getGoldSet() + ""));
		// An empty or null attachment type is sent as "0"; any other value is passed through
		// unchanged, so "2" is sent as "2".
		if (TextUtils.isEmpty(question.getAttachmentType())) {
			pairs.add(new NameValuePair("attachmentType", String.valueOf(0)));
		} else if (!TextUtils.isEmpty(question.getAttachmentType())) {
			pairs.add(new NameValuePair("attachmentType", question
					.getAttachmentType()
					+ ""));
		}
		// goodId is optional and leaves the form entirely when blank, so the server only sees a
		// linked product when one was chosen.
		if (!TextUtils.isEmpty(question.getGoodId())) {
			pairs.add(new NameValuePair("goodId", question.getGoodId()));
		}
		String message = HttpPostUtile
				.GetResult(MyConst.URI.QuestionAndAsk.ADDBBSQUESTION, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			// Only the success flag matters here; nothing from the response body is read or
			// returned.
			if (decode.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 请求移出问题
	 * 
	 * @param page
	 * @param rows
	 * @return
	 */
	public static List<InfoQustion> getUserOutQA(String page, String rows) {

		// Pages through one user-specific question list; page and rows are passed through as
		// given, so their numeric format is the caller's responsibility.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("page", page + ""));
		pairs.add(new NameValuePair("rows", rows + ""));

		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.GETUSEROUQA, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				MyJSONArray array = decode.getArray();
				List<InfoQustion> list = new ArrayList<InfoQustion>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					InfoQustion qustion = new InfoQustion();
					// Fields match getQuestionToAnswer except that showName and relTypeId are not
					// copied, so those stay at the bean's defaults for these results.
					qustion.setCount(object.getInt("count"));
					qustion.setCreateTime(object.getTime("createTime"));
					qustion.setGoldSet(object.getInt("goldSet"));
					qustion.setHeadPic(object.getString("headPic"));
					qustion.setQContext(object.getString("QContext"));
					qustion.setQId(object.getString("QId"));
					qustion.setQRelTag(object.getString("QRelTag"));
					qustion.setQStatus(object.getString("QStatus"));
					qustion.setQTitle(object.getString("QTitle"));
					qustion.setSysUserId(object.getString("sysUserId"));
					qustion.setUname(object.getString("uname"));
					qustion.setIsBest(object.getInt("isTrue"));
					qustion.setNickName(object.getString("nickName"));
					List<InfoTags> tagList = new ArrayList<InfoTags>();
					MyJSONArray tagArray = object.getJSONArray("bbsTagTypes");
					if (tagArray != null) {
						for (int j = 0; j < tagArray.length(); j++) {
							MyJSONObject tag = tagArray.getJSONObject(j);
							InfoTags infoTags = new InfoTags();
							infoTags.setRelTypeId(tag.getString("relTypeId"));
							infoTags.setTypeName(tag.getString("typeName"));
							tagList.add(infoTags);
						}
					}
					qustion.setBbsTagTypes(tagList);
					list.add(qustion);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 请求入场问题问题
	 * 
	 * @param page
	 * @param rows
	 * @return
	 */
	public static List<InfoQustion> getUserComeQA(String page, String rows) {
		// The result list is created before the request, but it is only returned on success; every
		// failure path still ends in null.
		List<InfoQustion> list = new ArrayList<InfoQustion>();
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("page", page));
		pairs.add(new NameValuePair("rows", rows));

		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.GETUSERCOMEQA, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				MyJSONArray array = decode.getArray();
				// Same field mapping as getUserOutQA, including the absence of showName and
				// relTypeId.
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					InfoQustion qustion = new InfoQustion();
					qustion.setCount(object.getInt("count"));
					qustion.setCreateTime(object.getTime("createTime"));
					qustion.setGoldSet(object.getInt("goldSet"));
					qustion.setHeadPic(object.getString("headPic"));
					qustion.setQContext(object.getString("QContext"));
					qustion.setQId(object.getString("QId"));
					qustion.setQRelTag(object.getString("QRelTag"));
					qustion.setQStatus(object.getString("QStatus"));
					qustion.setQTitle(object.getString("QTitle"));
					qustion.setSysUserId(object.getString("sysUserId"));
					qustion.setUname(object.getString("uname"));
					qustion.setNickName(object.getString("nickName"));
					qustion.setIsBest(object.getInt("isTrue"));
					List<InfoTags> tagList = new ArrayList<InfoTags>();
					MyJSONArray tagArray = object.getJSONArray("bbsTagTypes");
					if (tagArray != null) {
						for (int j = 0; j < tagArray.length(); j++) {
							MyJSONObject tag = tagArray.getJSONObject(j);
							InfoTags infoTags = new InfoTags();
							infoTags.setRelTypeId(tag.getString("relTypeId"));
							infoTags.setTypeName(tag.getString("typeName"));
							tagList.add(infoTags);
						}
					}
					qustion.setBbsTagTypes(tagList);
					list.add(qustion);
				}
				return list;
			}
		} catch (Exception e) {
		}
		// Any exception is dropped here without being printed, so a parse problem looks the same
		// to callers as an unsuccessful response.
		return null;

	}

	/**
	 * 根据问题获取答案
	 * 
	 * @param qId
	 * @param page
	 * @param rows
	 * @return
	 */
	public static List<InfoAnswer> getAnswerByQuestionId(String qId,
			String page, String rows) {
		// Loads one page of answers for a question, each with its nested replies, and may attach
		// badge data fetched from a second service.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("QId", qId));
		pairs.add(new NameValuePair("page", page));
		pairs.add(new NameValuePair("rows", rows));
		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.GET_ANSWER_BY_QUESTIONID, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				MyJSONArray array = decode.getArray();
				List<InfoAnswer> list = new ArrayList<InfoAnswer>();
				// Collects answer authors' user ids so that one batch lookup can be made after the
				// loop instead of a request per answer.
				List<String> userId = new ArrayList<String>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					InfoAnswer answer = new InfoAnswer();
					answer.setQId(object.getString("QId"));
					answer.setSysUserId(object.getString("sysUserId"));
					answer.setAnswerId(object.getString("answerId"));
					answer.setAnswerCont(object.getString("answerCont"));
					answer.setHeadPic(object.getString("headPic"));
					answer.setName(object.getString("name"));
					answer.setIsTrue(object.getString("isTrue"));
					answer.setShowName(object.getString("showName"));
					// fileUrl is a comma-separated list turned into an image array; for example
					// "a.jpg,b.jpg" gives two entries, and an empty string gives a single empty
					// entry.
					answer.setImg_list(object.getString("fileUrl").split(","));
					answer.setType(object.getString("type"));
					answer.setGoldSet(object.getInt("goldSet"));
					answer.setCreateTime(object.getTime("createTime"));
					answer.setNickName(object.getString("nickName"));
					answer.setDutyUserFlag(object.getString("dutyUserFlag"));
					// praise, praiseFlag and topFlag are read as integers; a non-numeric value
					// throws and the whole page comes back as null.
					answer.setPraise(object.getInt("praise"));
					answer.setPraiseFlag(object.getInt("praiseFlag"));
					answer.setTopFlag(object.getInt("topFlag"));
					// Nested replies are mapped into QuestionReplayInfo objects; when the answers
					// array is absent, setAnswers is not called at all, so the bean keeps its own
					// default.
					MyJSONArray answers = object.getJSONArray("answers");
					List<QuestionReplayInfo> replyList = new ArrayList<QuestionReplayInfo>();
					if (answers != null) {
						for (int j = 0; j < answers.length(); j++) {
							MyJSONObject json = answers.getJSONObject(j);
							QuestionReplayInfo reply = new QuestionReplayInfo();
							reply.setAnswerCont(json.getString("answerCont"));
							reply.setHeadPic(json.getString("headPic"));
							reply.setFileUrl(json.getString("fileUrl"));
							reply.setParentId(json.getString("parentId"));
							reply.setReplyId(json.getString("replyId"));
							reply.setSysUserId(json.getString("sysUserId"));
							reply.setShowName(json.getString("showName"));
							reply.setAnswerId(json.getString("answerId"));
							reply.setCreateTime(json.getTime("createTime"));
							reply.setNickName(json.getString("nickName"));
							reply.setUname(json.getString("uname"));
							reply.setName(json.getString("name"));
							replyList.add(reply);
						}
						userId.add(answer.getSysUserId());
						answer.setAnswers(replyList);
					}
					list.add(answer);
				}
				// The extra lookup only runs when UtileUse.isDeppon() is true; it is a second
				// network call made inside the same try, so an exception from it also nulls the
				// result.
				if (UtileUse.isDeppon()) {
					Map<String, BigVInfo> bigVInfo = HttpDeppon.isShowBigV(
							userId, BigVInfo.SEE_RENAO);
					// A null map skips enrichment but still returns the answers, so a failed badge
					// lookup does not lose the page.
					if (bigVInfo != null) {
						for (int i = 0; i < list.size(); i++) {
							InfoAnswer answer = list.get(i);
							// Answers are matched to badge entries by sysUserId; authors with no
							// map entry keep whatever BigVInfo the bean already has.
							if (bigVInfo.get(answer.getSysUserId()) != null) {
								answer.setBigVInfo(bigVInfo.get(answer
										.getSysUserId()));
							}
						}
					}
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 添加一条答案
	 * 
	 * @param qId
	 * @param cont
	 * @param fileUrl
	 * @return
	 */
	public static BbsAnswerInfo addBbsAnswer(String qId, String cont,
			String fileUrl) {
		// Posts a top-level answer with type fixed to "1" and goldSet fixed to "0"; the same
		// endpoint is used by replyQue.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("QId", qId));
		pairs.add(new NameValuePair("cont", cont));
		pairs.add(new NameValuePair("type", "1"));
		pairs.add(new NameValuePair("fileUrl", fileUrl));
		pairs.add(new NameValuePair("goldSet", "0"));

		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.ADDBBSANSWER, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				BbsAnswerInfo info = new BbsAnswerInfo();
				// On success the response's integer payload is stored as the gold returned to the
				// user, and the result flag is set to true.
				info.setReturnGoldNum(decode.getIntObject());
				info.setReturnResult(true);
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Failure returns null rather than an info object with a false flag, so callers test for
		// null.
		return null;
	}

	/**
	 * 回复
	 * 
	 * @param data
	 * @return
	 */
	public static boolean replyQue(QueDataSubmit data) {
		// Sends a reply through the answer endpoint; what separates it from addBbsAnswer is the
		// answerId field and the optional parentId and replyId fields.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("QId", data.getQId()));
		pairs.add(new NameValuePair("cont", data.getCont()));
		pairs.add(new NameValuePair("type", "1"));
		pairs.add(new NameValuePair("fileUrl", data.getFileUrl()));
		pairs.add(new NameValuePair("goldSet", "0"));
		pairs.add(new NameValuePair("answerId", data.getAnswerId()));
		// parentId and replyId are each left out when blank, so a reply straight to an answer
		// sends neither, while a reply to another reply can send both.
		if (!TextUtils.isEmpty(data.getParentId()))
			pairs.add(new NameValuePair("parentId", data.getParentId()));
		if (!TextUtils.isEmpty(data.getReplayId())) {
			pairs.add(new NameValuePair("replyId", data.getReplayId()));
		}
		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.ADDBBSANSWER, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Marks an answer as the best one and pays the gold to targetUser; qId is not sent in this
	 * request and is only used for the follow-up status call.
	 */
	public static boolean addBbsTrueAnswer(String qId, String answerId,
			String targetUser, String gold) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("answerId", answerId));
		pairs.add(new NameValuePair("targetUser", targetUser));
		pairs.add(new NameValuePair("gold", gold));
		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.ADDBBSTRUEANSWER, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			// On success a second request records the question's status; its boolean result is not
			// checked, so this method still returns true if that second call fails.
			if (decode.isSuccess()) {
				/**
				 * 该处增加答案通知状态
				 */
				addBbsQStatus(qId, answerId);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Records the question and answer pair on the status endpoint; addBbsTrueAnswer calls it after
	 * a successful best-answer request, and it can also be called directly.
	 */
	public static boolean addBbsQStatus(String qId, String answerId) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("QId", qId));
		pairs.add(new NameValuePair("answerId", answerId));
		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.ADDBBSQSTATUS, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * 根据分类id获取问题
	 * 
	 * @param tagTypeId
	 *            分类id
	 * @param rows
	 * @return
	 */
	public static List<InfoQustion> getQuestionByTagId(String tagTypeId,
			String page, String rows) {
		// Same request as getQuestionToAnswer but filtered by tagTypeId, with page and rows passed
		// through unchanged.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("tagTypeId", tagTypeId));
		pairs.add(new NameValuePair("page", page));
		pairs.add(new NameValuePair("rows", rows));
		String message = HttpPostUtile
				.GetResult(MyConst.URI.QuestionAndAsk.GETNOANSWERQUESTLIST,
						pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				MyJSONArray array = decode.getArray();
				List<InfoQustion> list = new ArrayList<InfoQustion>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					InfoQustion qustion = new InfoQustion();
					// Field mapping matches getQuestionToAnswer, so beans from both calls can be
					// shown by the same list code.
					qustion.setCount(object.getInt("count"));
					qustion.setCreateTime(object.getTime("createTime"));
					qustion.setGoldSet(object.getInt("goldSet"));
					qustion.setHeadPic(object.getString("headPic"));
					qustion.setQContext(object.getString("QContext"));
					qustion.setQId(object.getString("QId"));
					qustion.setQRelTag(object.getString("QRelTag"));
					qustion.setQStatus(object.getString("QStatus"));
					qustion.setQTitle(object.getString("QTitle"));
					qustion.setSysUserId(object.getString("sysUserId"));
					qustion.setUname(object.getString("uname"));
					qustion.setIsBest(object.getInt("isTrue"));
					qustion.setNickName(object.getString("nickName"));
					qustion.setShowName(object.getString("showName"));
					qustion.setRelTypeId(object.getString("relTypeId"));
					List<InfoTags> tagList = new ArrayList<InfoTags>();
					MyJSONArray tagArray = object.getJSONArray("bbsTagTypes");
					if (tagArray != null) {
						for (int j = 0; j < tagArray.length(); j++) {
							MyJSONObject tag = tagArray.getJSONObject(j);
							InfoTags infoTags = new InfoTags();
							infoTags.setRelTypeId(tag.getString("relTypeId"));
							infoTags.setTypeName(tag.getString("typeName"));
							tagList.add(infoTags);
						}
					}
					qustion.setBbsTagTypes(tagList);
					list.add(qustion);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<InfoQustion> searchQuestion(String content, String page,
			String rows, String type) {

		// Search sends the text as content and, when type is non-empty, sends type under the
		// qContext field name.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("content", content));
		pairs.add(new NameValuePair("page", page));
		pairs.add(new NameValuePair("rows", rows));
		if (!TextUtils.isEmpty(type)) {
			pairs.add(new NameValuePair("qContext", type));
		}
		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.SEARCH_QUESTION, pairs);
		try {
			// This is the only decoder built with the extra false argument; its effect is defined
			// by JSonDecode, and changing it changes how this response is decoded.
			JSonDecode decode = new JSonDecode(message, false);
			if (decode.isSuccess()) {
				MyJSONArray array = decode.getArray();
				List<InfoQustion> list = new ArrayList<InfoQustion>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					InfoQustion qustion = new InfoQustion();
					qustion.setCount(object.getInt("count"));
					qustion.setCreateTime(object.getTime("createTime"));
					qustion.setGoldSet(object.getInt("goldSet"));
					qustion.setHeadPic(object.getString("headPic"));
					qustion.setQContext(object.getString("QContext"));
					qustion.setQId(object.getString("QId"));
					qustion.setQRelTag(object.getString("QRelTag"));
					qustion.setQStatus(object.getString("QStatus"));
					qustion.setQTitle(object.getString("QTitle"));
					qustion.setSysUserId(object.getString("sysUserId"));
					qustion.setUname(object.getString("uname"));
					qustion.setNickName(object.getString("nickName"));
					qustion.setShowName(object.getString("showName"));
					qustion.setIsBest(object.getInt("isTrue"));
					// Search results also carry attachmentType and a linked product, which the
					// earlier list calls do not read.
					qustion.setAttachmentType(object
							.getString("attachmentType"));
					qustion.setRelTypeId(object.getString("relTypeId"));
					// The linked product arrives as a JSON string and is parsed with Gson into
					// QaProductBean; malformed text throws and nulls the whole result list.
					Gson gson = new Gson();
					QaProductBean fabGoodsInfo = gson.fromJson(
							object.getString("fabGoodsInfo"),
							QaProductBean.class);
					qustion.setFabGoods(fabGoodsInfo);
					List<InfoTags> tagList = new ArrayList<InfoTags>();
					MyJSONArray tagArray = object.getJSONArray("bbsTagTypes");
					// Only the first element of answerList is kept, parsed as the question's
					// latest answer; an empty or missing array leaves that field unset.
					MyJSONArray answerJson = object.getJSONArray("answerList");
					if (answerJson != null && answerJson.length() > 0) {
						String bbsAnswerJson = answerJson.getString(0);
						QALatestAnswerBean bbsAnswer = gson.fromJson(
								bbsAnswerJson, QALatestAnswerBean.class);
						qustion.setLatestBean(bbsAnswer);
					}
					if (tagArray != null) {
						for (int j = 0; j < tagArray.length(); j++) {
							MyJSONObject tag = tagArray.getJSONObject(j);
							InfoTags infoTags = new InfoTags();
							infoTags.setRelTypeId(tag.getString("relTypeId"));
							infoTags.setTypeName(tag.getString("typeName"));
							tagList.add(infoTags);
						}
					}
					qustion.setBbsTagTypes(tagList);
					list.add(qustion);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取问题信息
	 * 
	 * @param questionId
	 * @return
	 */
	public static InfoQustion getBbsQuestionInfo(String questionId) {
		// Fetches one question's detail by id; the fixed version value "1" is sent with every
		// request.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("questionId", questionId));
		pairs.add(new NameValuePair("version", "1"));
		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.GETBBSQUESTIONINFO, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				// The payload is a single object here rather than an array, so getObject is used
				// and one bean is returned.
				MyJSONObject object = decode.getObject();
				InfoQustion qustion = new InfoQustion();
				qustion.setCount(object.getInt("count"));
				qustion.setCreateTime(object.getTime("createTime"));
				qustion.setGoldSet(object.getInt("goldSet"));
				qustion.setHeadPic(object.getString("headPic"));
				qustion.setQContext(object.getString("QContext"));
				qustion.setQId(object.getString("QId"));
				qustion.setQRelTag(object.getString("QRelTag"));
				qustion.setQStatus(object.getString("QStatus"));
				qustion.setNickName(object.getString("nickName"));
				qustion.setQTitle(object.getString("QTitle"));
				qustion.setSysUserId(object.getString("sysUserId"));
				qustion.setUname(object.getString("uname"));
				qustion.setShowName(object.getString("showName"));
				qustion.setIsBest(object.getInt("isTrue"));
				qustion.setRelTypeId(object.getString("relTypeId"));
				qustion.setAttachmentType(object
						.getString("attachmentType"));
				// The server's shareUrl is stored through setShartUrl; this call is the only one
				// that reads that field.
				qustion.setShartUrl(object.getString("shareUrl"));
				Gson gson = new Gson();
				QaProductBean fabGoodsInfo = gson.fromJson(
						object.getString("fabGoodsInfo"), QaProductBean.class);
				qustion.setFabGoods(fabGoodsInfo);
				List<InfoTags> tagList = new ArrayList<InfoTags>();
				MyJSONArray tagArray = object.getJSONArray("bbsTagTypes");
				if (tagArray != null) {
					for (int j = 0; j < tagArray.length(); j++) {
						MyJSONObject tag = tagArray.getJSONObject(j);
						InfoTags infoTags = new InfoTags();
						infoTags.setRelTypeId(tag.getString("relTypeId"));
						infoTags.setTypeName(tag.getString("typeName"));
						tagList.add(infoTags);
					}
				}
				qustion.setBbsTagTypes(tagList);

				return qustion;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns a raw List; JSonDecode is used only to check success, after which Gson parses the
	 * full response text again into the response bean.
	 */
	public static List getUserPriviRange() {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.GETUSERPRIVATERANGE, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				Gson gson = new Gson();
				QaUserPriviRangeResponseBean fromJson = gson.fromJson(message,
						QaUserPriviRangeResponseBean.class);
				// The list is whatever getDataObject holds, so its element type is set by
				// QaUserPriviRangeResponseBean and not by this method's signature.
				return fromJson.getDataObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// 请求服务器
	public static List getAllQuestion(QaQuestionTypeRequestEntity requestBean) {
		// Lists questions by tag, filter and home type from a request bean; each of the four
		// filters is sent only when non-empty, so an empty bean asks for the unfiltered list.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		String filterCode = requestBean.getFilterCode();
		String filterType = requestBean.getFilterType();
		String tagTypeId = requestBean.getTagTypeId();
		String homeType = requestBean.getHomeType();
		if (!TextUtils.isEmpty(filterCode))
			pairs.add(new NameValuePair("filterCode", filterCode));
		if (!TextUtils.isEmpty(filterType))
			pairs.add(new NameValuePair("filterType", filterType));
		if (!TextUtils.isEmpty(tagTypeId))
			pairs.add(new NameValuePair("tagTypeId", tagTypeId));
		if (!TextUtils.isEmpty(homeType))
			pairs.add(new NameValuePair("homeType", homeType));
		// Page comes from the bean as text through concatenation, while rows is fixed at 10, so
		// callers page in steps of ten whatever they set elsewhere.
		pairs.add(new NameValuePair("page", requestBean.getPage() + ""));
		pairs.add(new NameValuePair("rows", "10"));
		// otherUserId is always added, even when the bean holds no value, unlike the optional
		// filters above.
		pairs.add(new NameValuePair("otherUserId",
				requestBean.getOtherUserId()));
		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.QUERYQUESTIONLISTBYTAGS, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				MyJSONArray array = decode.getArray();
				List<InfoQustion> list = new ArrayList<InfoQustion>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					InfoQustion qustion = new InfoQustion();
					qustion.setCount(object.getInt("count"));
					qustion.setCreateTime(object.getTime("createTime"));
					qustion.setGoldSet(object.getInt("goldSet"));
					qustion.setHeadPic(object.getString("headPic"));
					qustion.setQContext(object.getString("QContext"));
					qustion.setQId(object.getString("QId"));
					qustion.setQRelTag(object.getString("QRelTag"));
					qustion.setQStatus(object.getString("QStatus"));
					qustion.setQTitle(object.getString("QTitle"));
					qustion.setSysUserId(object.getString("sysUserId"));
					qustion.setUname(object.getString("uname"));
					qustion.setIsBest(object.getInt("isTrue"));
					qustion.setNickName(object.getString("nickName"));
					qustion.setAttachmentType(object.getString("attachmentType"));
					qustion.setShowName(object.getString("showName"));
					qustion.setRelTypeId(object.getString("relTypeId"));
					// One Gson instance is created per question and used for both the product and
					// the latest-answer parsing.
					Gson gson = new Gson();
					QaProductBean fabGoodsInfo = gson.fromJson(
							object.getString("fabGoodsInfo"),
							QaProductBean.class);
					qustion.setFabGoods(fabGoodsInfo);
					List<InfoTags> tagList = new ArrayList<InfoTags>();
					MyJSONArray tagArray = object.getJSONArray("bbsTagTypes");
					if (tagArray != null) {
						for (int j = 0; j < tagArray.length(); j++) {
							MyJSONObject tag = tagArray.getJSONObject(j);
							InfoTags infoTags = new InfoTags();
							infoTags.setRelTypeId(tag.getString("relTypeId"));
							infoTags.setTypeName(tag.getString("typeName"));
							tagList.add(infoTags);
						}
					}
					// As in searchQuestion, only the first answer in answerList becomes the
					// latest-answer bean.
					MyJSONArray answerJson = object.getJSONArray("answerList");
					if (answerJson != null && answerJson.length() > 0) {
						String bbsAnswerJson = answerJson.getString(0);
						QALatestAnswerBean bbsAnswer = gson.fromJson(
								bbsAnswerJson, QALatestAnswerBean.class);
						qustion.setLatestBean(bbsAnswer);
					}
					qustion.setBbsTagTypes(tagList);
					list.add(qustion);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/*
	 * 删除问题
	 */
	public static boolean deleteQuestion(String questionId) {
		// Deletes a question; the acting user's id is sent next to the token, both read from
		// UserManager at call time.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("questionId", questionId));
		pairs.add(new NameValuePair("userId", UserManager.getUser()
				.getSysUserId()));
		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.DELETEBBSQUESTION, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/*
	 * 删除答案
	 */
	public static boolean deleteAnswer(String answerId) {
		// Deletes an answer by id with the same user-id pairing as deleteQuestion.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("answerId", answerId));
		pairs.add(new NameValuePair("userId", UserManager.getUser()
				.getSysUserId()));
		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.DELETEBBSANSWER, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/*
	 * 添加问题商品（关联商品）bbsQuestionGoods
	 */
	public static boolean addQuestionProduct(String qId, ProductBean pro) {
		// Links a product to an existing question; only the product's goodsId is sent, and no
		// other ProductBean field is used.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("QId", qId));
		pairs.add(new NameValuePair("goodId", pro.getGoodsId()));
		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.ADDBBSQUESTIONGOODS, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * 问题分类修改
	 * 
	 * @param questionId
	 *            问题id
	 * @param otherTagTypeId
	 *            旧tagTypeId
	 * @param type
	 *            新问题类型id
	 * @return
	 */
	public static boolean updateMobileType(String questionId,
			String otherTagTypeId, String type) {
		// Moves a question between categories; the otherTagTypeId argument is sent as oldTypeId
		// and type as newTypeId, so the argument order must match those roles.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("questionId", questionId));
		pairs.add(new NameValuePair("oldTypeId", otherTagTypeId));
		pairs.add(new NameValuePair("newTypeId", type));
		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.UPDATEQUESTIONTYPE, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Loads users who can be invited to answer, ten per page; the int page is sent as text, so
	 * page 2 is sent as "2".
	 */
	public static List<QaInvitedAnswerBean> getQuestionPeople(int page) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("page", String.valueOf(page)));
		pairs.add(new NameValuePair("rows", String.valueOf(10)));
		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.GETBBSDUTYUSERLIST, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				// As with getUserPriviRange, the success check uses JSonDecode but the data comes
				// from a Gson parse of the full message.
				QaInviteAnswerResponseBean response = new Gson().fromJson(
						message, QaInviteAnswerResponseBean.class);
				return response.getDataObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean updateQuestionPeople(String questionId,
			String userId) {
		// Invites one user to a question; only the success flag of the response is used.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("questionId", questionId));
		pairs.add(new NameValuePair("userId", userId));
		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.INVITATIONQUESTIONUSER, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Toggles praise on an answer; yesORno goes out unchanged as the type field, so the value that
	 * means like or cancel is decided by the server.
	 */
	public static boolean addLikeOrCancel(String answerId, String yesORno) {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("answerId", answerId));
		pairs.add(new NameValuePair("type", yesORno));
		String message = HttpPostUtile.GetResult(
				MyConst.URI.QuestionAndAsk.ADDORCANCELPRAISE, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;

	}

	/**
	 * 判断关联商品按钮，是否显示
	 * 
	 * @return
	 */
	public static boolean isShowQaProductButton() {
		// Asks the ent endpoint for the "goods" setting and turns it into a boolean to decide
		// whether the product button is shown.
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		pairs.add(new NameValuePair("code", "goods"));

		String message = HttpPostUtile
				.GetResult(MyConst.URI.QuestionAndAsk.ENT, pairs);
		try {
			JSonDecode decode = new JSonDecode(message);
			if (decode.isSuccess()) {
				MyJSONObject object = decode.getObject();
				// Only the exact string "1" gives true; for example "0", another value, or a
				// missing field all give false.
				String isShow = object.getString("goods");
				if (TextUtils.equals(isShow, "1")) {
					return true;
				} else {
					return false;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Network failure, an unsuccessful response or a parse error also hide the button, since
		// every failure path returns false.
		return false;
	}
}
