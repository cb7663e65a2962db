/*
 * Wraps the Q&A server calls. Every request starts from params(), which adds the current user's
 * access token, and paged calls add page and rows through page(). List calls post with
 * HttpPostUtile.GetResult and wrap the reply in JSonDecode with the activity. On success they map
 * each array element to a Question, Answer or Tag; on a failed reply or any exception they return
 * null. Write calls go through post() and return the decoded success flag, or false on any
 * exception.
 */
package com.midebex.cjdg.function.q2a;

import android.app.Activity;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.common.MyDate;
import com.midebex.cjdg.util.utilmanager.UserManager;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.util.ArrayList;
import java.util.List;

/**
 * The Q&A (bbs question) requests of the function/q2a screens: questions, answers, tags. Each posts
 * the user's access token with its own fields; lists come back as Question objects (null on a
 * failed answer), the others as true or false.
 */
public class HTTP_Q2A {

	/**
	 * Builds a new list on each call, so callers can add fields freely; the token is read from
	 * UserManager.getUser() at call time.
	 */
	private static List<NameValuePair> params() {
		List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		pairs.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		return pairs;
	}

	/**
	 * Page and rows are sent as given, as strings.
	 */
	private static List<NameValuePair> page(String page, String rows) {
		List<NameValuePair> pairs = params();
		pairs.add(new BasicNameValuePair("page", page));
		pairs.add(new BasicNameValuePair("rows", rows));
		return pairs;
	}

	/**
	 * A non-numeric id becomes 0 rather than failing the whole list; for example, "abc" gives 0. A
	 * null string also gives 0, since parseInt throws NumberFormatException for null.
	 */
	private static int toInt(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/**
	 * When getTime gives null, a new MyDate is used instead, so createTime is never left null.
	 */
	private static MyDate time(MyJSONObject object) throws Exception {
		MyDate date = object.getTime(object.getString("createTime"));
		return date != null ? date : new MyDate();
	}

	/** A question as the bbs list requests send it (QId, QTitle, QContext "text[$]length[#]pictures[#]audio", bbsTagTypes ...). */
	private static Question question(MyJSONObject object) throws Exception {
		Question q = new Question();
		q.id = toInt(object.getString("QId"));
		// name and title hold the same text.
		q.name = q.title = object.getString("QTitle");
		q.setContext(object.getString("QContext"));
		q.userid = object.getString("sysUserId");
		q.username = object.getString("uname");
		q.userHeadPic = object.getString("headPic");
		// count is copied to answer_count, and QStatus to both qaStatus and status, so either
		// field can be read.
		q.count = object.getInt("count");
		q.answer_count = q.count;
		q.goldSet = object.getInt("goldSet");
		q.isBest = object.getInt("isTrue");
		q.qaStatus = object.getString("QStatus");
		q.status = q.qaStatus;
		q.tag = object.getString("QRelTag");
		q.createTime = time(object);
		MyJSONArray tags = object.getJSONArray("bbsTagTypes");
		// A missing bbsTagTypes array leaves q.tags as constructed; the null check runs before
		// each length call.
		for (int j = 0; tags != null && j < tags.length(); j++) {
			q.tags.add(tag(tags.getJSONObject(j)));
		}
		return q;
	}

	private static Question.Tag tag(MyJSONObject object) throws Exception {
		Question.Tag tag = new Question.Tag();
		tag.id = object.getString("relTypeId");
		tag.name = object.getString("typeName");
		return tag;
	}

	/**
	 * Shared by every Question list call. A null return means the reply failed or an element could
	 * not be parsed, so one bad element discards the whole page.
	 */
	private static List<Question> questions(Activity activity, String url, List<NameValuePair> pairs) {
		try {
			JSonDecode decode = new JSonDecode(HttpPostUtile.GetResult(url, pairs), activity);
			if (decode.isSuccess()) {
				MyJSONArray array = decode.getArray();
				List<Question> list = new ArrayList<Question>();
				for (int i = 0; i < array.length(); i++) {
					list.add(question(array.getJSONObject(i)));
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns true only when the reply decodes as a success; network or parse exceptions give
	 * false.
	 */
	private static boolean post(Activity activity, String url, List<NameValuePair> pairs) {
		try {
			return new JSonDecode(HttpPostUtile.GetResult(url, pairs), activity).isSuccess();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/** Questions of the user's channels that still wait for an answer. */
	public static List<Question> getQuestionToAnswer(Activity activity, String page, String rows) {
		List<NameValuePair> pairs = page(page, rows);
		// Uses the same endpoint as getQuestionByTagId, but this call sends tagId "0" and that one
		// sends tagTypeId.
		pairs.add(new BasicNameValuePair("tagId", "0"));
		return questions(activity, MyConst.URI.QuestionAndAsk.GETNOANSWERQUESTLIST, pairs);
	}

	/** Questions of one tag (channel). */
	public static List<Question> getQuestionByTagId(Activity activity, String tagId, String page, String rows) {
		List<NameValuePair> pairs = page(page, rows);
		pairs.add(new BasicNameValuePair("tagTypeId", tagId));
		return questions(activity, MyConst.URI.QuestionAndAsk.GETNOANSWERQUESTLIST, pairs);
	}

	/** Questions whose text holds content. */
	public static List<Question> searchQuestion(Activity activity, String content, String page, String rows) {
		List<NameValuePair> pairs = page(page, rows);
		pairs.add(new BasicNameValuePair("content", content));
		return questions(activity, MyConst.URI.QuestionAndAsk.SEARCH_QUESTION, pairs);
	}

	/** The questions the user asked. */
	public static List<Question> getUserOutQA(Activity activity, int page, int rows) {
		// The int page and rows become strings; for example, page 2 gives "2".
		return questions(activity, MyConst.URI.QuestionAndAsk.GETUSEROUQA, page(page + "", rows + ""));
	}

	/** The questions the user answered. */
	public static List<Question> getUserComeQA(Activity activity, int page, int rows) {
		return questions(activity, MyConst.URI.QuestionAndAsk.GETUSERCOMEQA, page(page + "", rows + ""));
	}

	/** Questions about the user (asked to or answered by them). */
	public static List<Question> getCurPerQuestList(Activity activity, String page, String rows) {
		return questions(activity, MyConst.URI.QuestionAndAsk.GETCURPERQUERLIST, page(page, rows));
	}

	/** The answers of one question. */
	public static List<Question.Answer> getAnswerByQuestionId(Activity activity, String questionId, String page, String rows) {
		List<NameValuePair> pairs = page(page, rows);
		pairs.add(new BasicNameValuePair("QId", questionId));
		try {
			JSonDecode decode = new JSonDecode(HttpPostUtile.GetResult(MyConst.URI.QuestionAndAsk.GET_ANSWER_BY_QUESTIONID, pairs), activity);
			if (decode.isSuccess()) {
				MyJSONArray array = decode.getArray();
				List<Question.Answer> list = new ArrayList<Question.Answer>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					Question.Answer answer = new Question.Answer();
					answer.questionId = object.getString("QId");
					// answerId goes through toInt, so a bad id becomes 0 rather than failing the
					// list.
					answer.id = toInt(object.getString("answerId"));
					answer.setContext(object.getString("answerCont"));
					answer.fileUrl = object.getString("fileUrl");
					answer.isTrue = object.getString("isTrue");
					// isTrue is kept as the server's string and also parsed into isBest; a
					// non-number gives 0.
					answer.isBest = toInt(answer.isTrue);
					answer.userid = object.getString("sysUserId");
					answer.username = object.getString("showName");
					answer.userHeadPic = object.getString("headPic");
					answer.goldSet = object.getInt("goldSet");
					// createTime falls back through time() just as it does for questions.
					answer.createTime = time(object);
					list.add(answer);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** The channels (tags) a question can be asked in. */
	public static List<Question.Tag> getTagList(Activity activity) {
		try {
			// Needs only the token, with no paging.
			JSonDecode decode = new JSonDecode(HttpPostUtile.GetResult(MyConst.URI.QuestionAndAsk.GETTAGLIST, params()), activity);
			if (decode.isSuccess()) {
				MyJSONArray array = decode.getArray();
				List<Question.Tag> list = new ArrayList<Question.Tag>();
				for (int i = 0; i < array.length(); i++) {
					list.add(tag(array.getJSONObject(i)));
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** Asks a question (its text, pictures and voice travel in one context string) in the channels of question.tag. */
	public static boolean addQuestion(Activity activity, Question question) {
		List<NameValuePair> pairs = params();
		// A null title is sent as an empty string; context and tag are sent as they are.
		pairs.add(new BasicNameValuePair("qTitle", question.name == null ? "" : question.name));
		pairs.add(new BasicNameValuePair("context", question.getContext()));
		pairs.add(new BasicNameValuePair("tagTypeId", question.tag));
		pairs.add(new BasicNameValuePair("goldSet", question.goldSet + ""));
		return post(activity, MyConst.URI.QuestionAndAsk.ADDBBSQUESTION, pairs);
	}

	/** Answers the question answer.questionId. */
	public static boolean addAnswerByQuestionId(Activity activity, Question.Answer answer) {
		List<NameValuePair> pairs = params();
		// Uses answer.questionId when it is set, otherwise the id of answer.question, which must
		// then be non-null. For example, a null questionId with question.id 7 sends QId "7".
		pairs.add(new BasicNameValuePair("QId", answer.questionId != null ? answer.questionId : answer.question.id + ""));
		pairs.add(new BasicNameValuePair("cont", answer.answer_context == null ? "" : answer.answer_context));
		pairs.add(new BasicNameValuePair("type", answer.type + ""));
		pairs.add(new BasicNameValuePair("fileUrl", answer.fileUrl == null ? "" : answer.fileUrl));
		// Answers are always sent with goldSet "0".
		pairs.add(new BasicNameValuePair("goldSet", "0"));
		return post(activity, MyConst.URI.QuestionAndAsk.ADD_ANSWER_BY_QUESTIONID, pairs);
	}

	/** Makes answer the best one of its question; its writer gets the question's gold. */
	public static boolean selectToBestAnswer(Activity activity, Question.Answer answer, int goldSet) {
		List<NameValuePair> pairs = params();
		// questionId and userid must come from a loaded answer; answer.id is sent as text, so 12
		// gives "12".
		pairs.add(new BasicNameValuePair("QId", answer.questionId));
		pairs.add(new BasicNameValuePair("answerId", answer.id + ""));
		pairs.add(new BasicNameValuePair("targetUser", answer.userid));
		// The gold amount comes from the caller's argument, not from the answer.
		pairs.add(new BasicNameValuePair("gold", goldSet + ""));
		return post(activity, MyConst.URI.QuestionAndAsk.SELECT_TO_BEST_ANSWER, pairs);
	}
}
