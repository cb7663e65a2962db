/*
 * Three static blocking calls, each posting the user's access token and a task id through
 * HttpPostUtile.GetResult. Each reply is decoded with JSonDecode and mapped into model objects.
 * examine and getExamAfterList build an ExamInfo whose questions are Select objects, each holding
 * its Selected answers. addGameTaskStatistics posts a submitted result and returns the server's
 * array as strings. All three turn a reply code other than 102, or any exception while decoding or
 * mapping, into null. Because they wait on the network, the AsyncTasks in this package call them
 * from doInBackground.
 */
package com.midebex.cjdg.exam;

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

public class Http_Exam {

	/**
	 * 获取考试题
	 * 
	 * @param newTaskId
	 * @param activity
	 * @return
	 */
	public static ExamInfo examine(String newTaskId, Activity activity) {
		ExamInfo examInfo = new ExamInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// Building the parameters and sending the request sit outside the try, so an exception
		// from them reaches the caller instead of becoming a null result.
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new BasicNameValuePair("newTaskId", newTaskId));
		String retSrc = HttpPostUtile
				.GetResult(MyConst.URI.Getdata.KAOSHI_DATA, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			// Only code 102 leads to mapping; any other code makes the method return null.
			if (jsonDecode.getCode() == 102) {
				// If the code is 102 but the payload is an array, the new ExamInfo is returned
				// with none of its fields set, not null.
				if (!jsonDecode.isArray()) {
					MyJSONObject object = jsonDecode.getObject();
					examInfo.setExamId(object.getInt("examId"));
					examInfo.setExamTitle(object.getString("examTitle"));
					examInfo.setExamType(object.getInt("examType"));
					examInfo.setExamTime(object.getInt("examTime"));
					// The "examPassScore" value is stored through setExam_Num.
					examInfo.setExam_Num(object.getInt("examPassScore"));
					List<Select> xzList = new ArrayList<Select>();
					MyJSONArray array = object.getJSONArray("questions");

					for (int i = 0; i < array.length(); i++) {
						Select select = new Select();
						MyJSONObject jsonObject2 = array.getJSONObject(i);
						select.setTimu(jsonObject2.getString("title"));
						select.setTimuid(jsonObject2.getString("questionId"));
						select.setType(jsonObject2.getString("questionType"));
						select.setQuestionDescription(jsonObject2
								.getString("questionDescription"));
						// The comma-separated picture list becomes an array; for example "p1,p2"
						// gives two entries.
						String[] picn = jsonObject2.getString("questionPic")
								.split(",");
						select.set_forum_imag(picn);
						select.setRights(jsonObject2.getString("rights"));
						select.setIsched(true);
						List<Selected> list = new ArrayList<Selected>();
						MyJSONArray array2 = jsonObject2
								.getJSONArray("answers");

						for (int j = 0; j < array2.length(); j++) {
							MyJSONObject jsonObject3 = array2.getJSONObject(j);
							Selected seects = new Selected();
							seects.setAnswerId(jsonObject3
									.getString("answerId"));
							seects.setName(jsonObject3.getString("content"));
							// isRight is read as an int for each answer, taken as the server sends
							// it.
							seects.setIsRight(jsonObject3.getInt("isRight"));
							list.add(seects);
						}
						select.setSeects(list);
						xzList.add(select);
					}
					examInfo.setQuestions(xzList);

				}
			} else {
				examInfo = null;
			}

		} catch (Exception e) {
			e.printStackTrace();
			examInfo = null;
		}
		// A missing key or a wrong type in any question or answer throws inside the try, so the
		// whole exam becomes null rather than a partial one.
		return examInfo;
	}

	/**
	 * 获取考试结果
	 * @param newTaskId
	 * @param activity
	 * @return
	 */
	public static ExamInfo getExamAfterList(String newTaskId,
			Activity activity) {
		ExamInfo examInfo = new ExamInfo();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new BasicNameValuePair("newTaskId", newTaskId));
		String retSrc = HttpPostUtile
				.GetResult(MyConst.URI.Getdata.GETEXAMAFTERLIST, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			if (jsonDecode.getCode() == 102) {
				if (!jsonDecode.isArray()) {
					MyJSONObject object = jsonDecode.getObject();
					examInfo.setExamId(object.getInt("examId"));
					examInfo.setExamTitle(object.getString("examTitle"));
					examInfo.setExamType(object.getInt("examType"));
					examInfo.setExamTime(object.getInt("examTime"));
					examInfo.setExam_Num(object.getInt("examPassScore"));
					// Besides the fields examine reads, this also takes exp, gold, energy and
					// allScore from the result object.
					examInfo.setExp(object.getInt("exp"));
					examInfo.setGold(object.getInt("gold"));
					examInfo.setEnergy(object.getInt("energy"));
					examInfo.setAllScore(object.getInt("allScore"));
					List<Select> xzList = new ArrayList<Select>();
					MyJSONArray array = object.getJSONArray("questions");

					for (int i = 0; i < array.length(); i++) {
						Select select = new Select();
						MyJSONObject jsonObject2 = array.getJSONObject(i);
						select.setTimu(jsonObject2.getString("title"));
						select.setTimuid(jsonObject2.getString("questionId"));
						select.setType(jsonObject2.getString("questionType"));
						// This method does not read questionDescription, so the description stays
						// null on the questions it builds.
						String[] picn = jsonObject2.getString("questionPic")
								.split(",");
						select.set_forum_imag(picn);
						select.setRights(jsonObject2.getString("rights"));
						select.setIsched(true);
						List<Selected> list = new ArrayList<Selected>();
						MyJSONArray array2 = jsonObject2
								.getJSONArray("answers");

						for (int j = 0; j < array2.length(); j++) {
							MyJSONObject jsonObject3 = array2.getJSONObject(j);
							Selected seects = new Selected();
							seects.setAnswerId(jsonObject3
									.getString("answerId"));
							seects.setName(jsonObject3.getString("content"));
							seects.setIsRight(jsonObject3.getInt("isRight"));
							// The server's per-answer "checked" flag is copied in, which examine
							// does not do.
							seects.setCheck(jsonObject3.getBoolean("checked"));
							list.add(seects);
						}
						select.setSeects(list);
						xzList.add(select);
					}
					examInfo.setQuestions(xzList);
				}
			} else {
				examInfo = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			examInfo = null;
		}
		return examInfo;
	}

	/**
	 * 提交考试结果
	 * @param curObject
	 * @param activity
	 * @param newTaskId
	 * @return
	 */
	public static List<String> addGameTaskStatistics(String curObject,
			Activity activity, String newTaskId) {
		List<String> lsit = new ArrayList<String>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		// curObject is posted exactly as the caller passes it.
		params.add(new BasicNameValuePair("curObject", curObject));
		params.add(new BasicNameValuePair("newTaskId", newTaskId));
		String retSrc = HttpPostUtile.GetResult(
				MyConst.URI.Getdata.ADDGAMETASKSTATISTICS, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			if (jsonDecode.getCode() == 102) {
				// This call expects an array payload; an object payload with code 102 still yields
				// null.
				if (jsonDecode.isArray()) {
					MyJSONArray jsonArray = jsonDecode.getArray();
					for (int i = 0; i < jsonArray.length(); i++) {
						// Each array element is read as a string and kept in server order.
						String nn = jsonArray.getString(i);
						lsit.add(nn);
					}
				} else {
					lsit = null;
				}
			} else {
				lsit = null;
			}
		} catch (Exception e) {

			e.printStackTrace();
			lsit = null;
		}
		return lsit;
	}

}
