/*
 * Wraps four blocking POST requests for course data and comments. Each sends the current user's
 * access token and a course id, via HttpPostUtile.GetResult, to an endpoint named in MyConst. Each
 * then decodes the reply with JSonDecode, bound to the calling activity, and maps it into model
 * objects. The AsyncTask classes call these methods from doInBackground. Every exception is caught
 * here, so a list method returns whatever it built before the failure, and Comment returns 1.
 */
package com.midebex.cjdg.coursemigrated;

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

public class HTTP_Coursemig {
	// 获取考试信息
	public static List<Examination_info> getExamin_info(long courseId, Activity activity) {
		// Because the loop adds to this list as it goes, an exception partway through returns the
		// questions parsed before it.
		List<Examination_info> list = new ArrayList<Examination_info>();
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("courseId", courseId + ""));
			String retSrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.GETQUESTIONBYCPIRESID, params);
			JSonDecode decode = new JSonDecode(retSrc, activity);
			// Only an array reply is parsed; any other reply shape yields an empty list.
			if (decode.isArray()) {
				MyJSONArray array = decode.getArray();
				for (int i = 0; i < array.length(); i++) {
					System.out.println("i = " + i);
					Examination_info ex_info = new Examination_info();
					MyJSONObject obj = array.getJSONObject(i);
					// Each entry of "answers" becomes one Option_info holding the "content" text,
					// with "isRight" stored as a long.
					MyJSONArray arraylist = obj.getJSONArray("answers");
					for (int j = 0; j < arraylist.length(); j++) {
						System.out.println("j = " + j);
						MyJSONObject myobj = arraylist.getJSONObject(j);
						Option_info info = new Option_info();
						info.setOption_A(myobj.getString("content"));
						info.setCorrect(myobj.getLong("isRight"));
						System.out.println("wcaobnimam  = " + info.getCorrect());
						ex_info.getList().add(info);
					}
					ex_info.setTm_cont(obj.getString("questionDescription"));
					ex_info.setTm_title(obj.getString("title"));
					ex_info.set_forum_imag(obj.getString("questionPic"));
					// Every question gets 3 here whatever the reply contains, and starts with
					// tm_boolean false.
					ex_info.setTm_num(3);
					ex_info.setTm_boolean(false);
					list.add(ex_info);
					System.out.println("list = " + list.size());
				}
			}
		} catch (Exception e) {
			System.out.println("sss" + e.getMessage());
		}
		return list;
	}

	// 取得课程评论
	public static List<Course_Emigrated_info> getCoures_emig(long courseId, int page, int rows, Activity activity) {
		// Page and rows are sent as decimal strings; Task_commentlist always asks for 10 rows.
		List<Course_Emigrated_info> list = new ArrayList<Course_Emigrated_info>();
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("courseId", courseId + ""));
			params.add(new BasicNameValuePair("page", page + ""));
			params.add(new BasicNameValuePair("rows", rows + ""));
			String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.GETCOURSECOMMENTBYCOURSEID, params);

			JSonDecode jsonDecode = new JSonDecode(retrc, activity);
			// This reply is read as an array without an isArray check, so a different reply shape
			// ends in the catch and gives back an empty list.
			MyJSONArray jsonArray = jsonDecode.getArray();
			for (int i = 0; i < jsonArray.length(); i++) {
				Course_Emigrated_info info = new Course_Emigrated_info();
				MyJSONObject json = jsonArray.getJSONObject(i);
				info.set_cont(json.getString("commentContent"));
				info.set_xing_num(json.getInt("commentScore"));
				info.set_imUrl(json.getString("headPic"));
				info.set_name(json.getString("name"));
				info.setCreateData(json.getString("timeString"));
				info.setUserId(json.getLong("userId"));
				list.add(info);
			}
		} catch (Exception e) {
		}
		return list;
	}

	// 评论功能
	public static int Comment(long courseId, String commentContent, int commentScore, Activity activity) {
		// Only server code 102 is passed through; any other code, or any exception in building or
		// sending the request, falls to the final return of 1.
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("courseId", courseId + ""));
			params.add(new BasicNameValuePair("commentContent", commentContent));
			params.add(new BasicNameValuePair("commentScore", commentScore + ""));

			String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.ADDCOURSECOMMENT, params);

			JSonDecode jsonDecode = new JSonDecode(retrc, activity);
			if (jsonDecode.getCode() == 102) {
				System.out.println("评论");
				return 102;
			}
			jsonDecode.getCode();

		} catch (Exception e) {
		}
		return 1;
	}

	// 积分
	public static List<Integra_infol> getIntegra_infol(long courseId, Activity act) {

		// Each reply element yields one Integra_infol, with "commentScore" as its grade and
		// "scoreCont" as its number; a failure keeps the items parsed so far.
		List<Integra_infol> list = new ArrayList<Integra_infol>();
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			params.add(new BasicNameValuePair("courseId", courseId + ""));
			String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.GETSCOREBYCOURSEID, params);
			JSonDecode jsonDecode = new JSonDecode(retrc, act);
			MyJSONArray jsonArray = jsonDecode.getArray();
			for (int i = 0; i < jsonArray.length(); i++) {
				Integra_infol info = new Integra_infol();
				MyJSONObject json = jsonArray.getJSONObject(i);
				info.setGrade(json.getInt("commentScore"));
				info.setNumber(json.getInt("scoreCont"));
				list.add(info);
			}

		} catch (Exception e) {
		}
		return list;
	}

}
