/*
 * Fetches course books, chapter directories, courses, exam papers and wrongly answered questions
 * from the server, and reports lesson time and exam submissions. Every method follows the same
 * blocking sequence: it builds POST parameters starting with the current user's access token,
 * sends them with HttpPostUtile.GetResult to a MyConst.URI.CourseBook endpoint, and wraps the
 * reply in JSonDecode together with the calling activity. Result code 102 counts as success, and
 * the reply data is then copied field by field into info objects. Any other code, or any exception
 * inside the try block, gives null, or false for the status update. The AsyncTask classes here
 * call these methods from doInBackground because each one waits on the network.
 */
package com.midebex.cjdg.cultivate;

import android.app.Activity;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.info.AnserInfo;
import com.midebex.cjdg.exam.ExamResultInfo;
import com.midebex.cjdg.task.CourseInfo;
import com.midebex.cjdg.info.BookInfo;
import com.midebex.cjdg.info.ChapterInfo;
import com.midebex.cjdg.info.ElementInfo;
import com.midebex.cjdg.info.QuestionInfo;
import com.midebex.cjdg.info.TreasuryInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class Http_Cultivate {

	/**
	 * Returns one BookInfo per element of the reply array, in server order. An empty array gives
	 * an empty list rather than null, so a caller can tell "no books" apart from a failed request.
	 */
	public static List<BookInfo> getBookList(Activity act) {
		List<BookInfo> list = new ArrayList<BookInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.CourseBook.GETBOOKLIST, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			// Only code 102 leads to parsing. 401 and every other code fall through to the null
			// return at the end.
			if (jsonDecode.getCode() == 102) {
				MyJSONArray arr = jsonDecode.getArray();
				for (int i = 0; i < arr.length(); i++) {
					MyJSONObject obj = arr.getJSONObject(i);
					// 书籍对象赋值
					BookInfo info = new BookInfo();
					info.setBook_id(obj.getString("book_id"));
					info.setBook_name(obj.getString("book_name"));
					info.setError_num(obj.getInt("error_num"));
					info.setScore(obj.getString("score"));
					info.setPrivilege(obj.getString("privilege"));
					info.setStatus(obj.getString("status"));
					list.add(info);
				}
				return list;
			} else if (jsonDecode.getCode() == 401) {
			}
		} catch (Exception e) {
			// If an exception is thrown part-way through the loop, the entries already added are
			// dropped, because the method then returns null instead of list.
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds a two-level directory in which each top-level ElementInfo carries its own ChapterInfo
	 * list, parsed from the nested chapter_list array. The two levels read the same keys with
	 * different types: exam_id is a long on the element but a string on the chapter, and error_num
	 * is a string on the element but an int on the chapter. A change to the server format
	 * therefore needs edits in both loops.
	 */
	public static List<ElementInfo> getBookDir(Activity act, String book_id) {
		List<ElementInfo> list = new ArrayList<ElementInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("book_id", book_id));
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.CourseBook.GETBOOKDIR, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				MyJSONArray arr = jsonDecode.getArray();
				for (int i = 0; i < arr.length(); i++) {
					MyJSONObject obj = arr.getJSONObject(i);
					// 大目录
					ElementInfo eInfo = new ElementInfo();
					eInfo.setId(obj.getString("id"));
					eInfo.setExam_id(obj.getLong("exam_id"));
					eInfo.setError_num(obj.getString("error_num"));
					eInfo.setName(obj.getString("name"));
					MyJSONArray chArr = obj.getJSONArray("chapter_list");
					// A fresh list is created for each element, so chapters never carry over from
					// one element to the next.
					List<ChapterInfo> chList = new ArrayList<ChapterInfo>();
					for (int j = 0; j < chArr.length(); j++) {
						MyJSONObject chObj = chArr.getJSONObject(j);
						// 子目录
						ChapterInfo cInfo = new ChapterInfo();
						cInfo.setId(chObj.getString("id"));
						cInfo.setName(chObj.getString("name"));
						cInfo.setExam_id(chObj.getString("exam_id"));
						cInfo.setError_num(chObj.getInt("error_num"));
						cInfo.setType(chObj.getInt("type"));
						cInfo.setStatus(chObj.getInt("status"));
						cInfo.setScore(chObj.getString("score"));
						chList.add(cInfo);
					}
					eInfo.setChapter_list(chList);
					list.add(eInfo);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * chapter_id is sent under the key object_id, and interface_type is passed through unchanged.
	 * The reply fields map onto CourseInfo exactly as in searchCourseByKeyword, so the two
	 * mappings must change together.
	 */
	public static List<CourseInfo> getCourseList(Activity act, String interface_type, String chapter_id) {
		List<CourseInfo> list = new ArrayList<CourseInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("interface_type", interface_type));
		params.add(new BasicNameValuePair("object_id", chapter_id));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.CourseBook.GETCOURSELIST, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				MyJSONArray arr = jsonDecode.getArray();
				for (int i = 0; i < arr.length(); i++) {
					MyJSONObject obj = arr.getJSONObject(i);
					CourseInfo info = new CourseInfo();
					info.setCourseId(obj.getLong("course_id"));
					info.setCourseDescription(obj.getString("course_desc"));
					info.setCourseName(obj.getString("course_name"));
					info.setCourseImg(obj.getString("img_url"));
					info.setVideo(obj.getString("video_name"));
					info.setStatus(obj.getString("status"));
					info.setCheckpoints(obj.getString("checkpoints"));
					info.setLesson_id(obj.getLong("lesson_id"));
					info.setContentType(obj.getString("contentType"));
					list.add(info);
				}
				return list;
			} else if (jsonDecode.getCode() == 401) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Flattens the nested reply of books, each with its own barrier_list, into one list for a
	 * sectioned display. firstAndLast marks the role of each row: 1 is a book header, 2 is the
	 * last barrier of a book, and 0 is any other barrier. For example, a book with three barriers
	 * yields the rows 1, 0, 0, 2. A book whose barrier_list is empty adds no rows at all, not even
	 * a header.
	 */
	public static List<TreasuryInfo> getBarrierList(Activity act) {
		List<TreasuryInfo> list = new ArrayList<TreasuryInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.CourseBook.GETBARRIERRIERLIST, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {

				MyJSONArray arr = jsonDecode.getArray();
				for (int i = 0; i < arr.length(); i++) {
					MyJSONObject obj1 = arr.getJSONObject(i);

					MyJSONArray arr1 = obj1.getJSONArray("barrier_list");
					for (int j = 0; j < arr1.length(); j++) {
						MyJSONObject obj2 = arr1.getJSONObject(j);

						TreasuryInfo info = new TreasuryInfo();

						// The header row is inserted just before the first barrier of each book.
						// It carries only book_id, book_name and the book's status, so it is
						// emitted only when the book has at least one barrier.
						if (j == 0) {
							// 给下面列表分割线
							TreasuryInfo info1 = new TreasuryInfo();
							info1.setFirstAndLast(1);
							info1.setBook_id(obj1.getString("book_id"));
							info1.setBook_name(obj1.getString("book_name"));
							info1.setBook_status(obj1.getString("status"));
							list.add(info1);
						}
						// With a single barrier, j is 0 and also length - 1, so the rows are the
						// header (1) followed by that barrier marked 2.
						if (j == arr1.length() - 1) {
							info.setFirstAndLast(2);
						} else {
							info.setFirstAndLast(0);
						}
						// Book-level fields from the outer object obj1 are repeated on every
						// barrier row, so each row can be handled without looking back at its
						// header.
						info.setBook_id(obj1.getString("book_id"));
						info.setPrivilege(obj1.getString("privilege"));
						info.setScope(obj1.getString("scope"));
						info.setBook_name(obj1.getString("book_name"));

						info.setDate(obj2.getString("date"));
						info.setExam_id(obj2.getString("exam_id"));
						info.setName(obj2.getString("name"));
						info.setStatus(obj2.getString("status"));
						info.setScore(obj2.getString("score"));
						info.setSn(obj2.getString("sn"));
						list.add(info);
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
	 * Loads the questions of an exam, each with its answer choices. question_sn and rows are
	 * forwarded as given. No selection state is read from this reply, so the check flag that
	 * TaskCommitExam later reads on each AnserInfo does not come from here.
	 */
	public static List<QuestionInfo> genExamPapers(Activity act, String exam_id, String question_sn, String rows) {
		List<QuestionInfo> list = new ArrayList<QuestionInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("exam_id", exam_id));
		params.add(new BasicNameValuePair("question_sn", question_sn));
		params.add(new BasicNameValuePair("rows", rows));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.CourseBook.GETEXAMPAPERS, params);

		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				MyJSONArray arr = jsonDecode.getArray();
				for (int i = 0; i < arr.length(); i++) {
					MyJSONObject obj1 = arr.getJSONObject(i);
					QuestionInfo info_ques = new QuestionInfo();
					info_ques.setQuestion_id(obj1.getString("question_id"));
					info_ques.setQuestion_title(obj1.getString("question_title"));
					info_ques.setQuestion_type(obj1.getString("question_type"));
					info_ques.setQuestion_pic(obj1.getString("question_pic"));
					List<AnserInfo> list_anser = new ArrayList<AnserInfo>();
					MyJSONArray arr1 = obj1.getJSONArray("answer_list");
					for (int j = 0; j < arr1.length(); j++) {
						MyJSONObject obj2 = arr1.getJSONObject(j);
						AnserInfo info = new AnserInfo();
						// The id is read from the key anwserid, spelled as in the reply.
						// TaskCommitExam sorts answers by these long ids before joining the
						// checked ones.
						info.setAnwerid(obj2.getLong("anwserid"));
						info.setContent(obj2.getString("content"));
						info.setSign(obj2.getString("sign"));
						list_anser.add(info);
					}
					info_ques.setAnswer_list(list_anser);
					list.add(info_ques);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Reports time spent on a lesson: course_id is sent as lesson_id and stay_time as cost_time.
	 * Returns true only for code 102, and nothing from the reply body is read.
	 */
	public static boolean updateCourseLearningStatus(Activity act, String course_id, String interface_type, String stay_time) {
		boolean isCheck= false;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("cost_time", stay_time));
		params.add(new BasicNameValuePair("lesson_id", course_id));
		params.add(new BasicNameValuePair("interface_type", interface_type));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.CourseBook.UPDATECOURSELEARNINGSTATUS, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return isCheck;
	}

	/**
	 * Submits a finished exam, where answer_list is the JSON string built by TaskCommitExam.
	 * Unlike the list methods, a successful reply is a single object read with getObject. It holds
	 * error_num, score and the int pass value.
	 */
	public static ExamResultInfo commitExam(Activity act, String exam_id, String answer_list, String begintime, String endtime) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("exam_id", exam_id));
		params.add(new BasicNameValuePair("begintime", begintime));
		params.add(new BasicNameValuePair("endtime", endtime));
		params.add(new BasicNameValuePair("answer_list", answer_list));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.CourseBook.COMMITEXAM, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				MyJSONObject obj = jsonDecode.getObject();
				ExamResultInfo info = new ExamResultInfo();
				info.setError_num(obj.getString("error_num"));
				info.setScore(obj.getString("score"));
				info.setPass(obj.getInt("pass"));
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads the wrongly answered questions of an exam within the given scope. Compared with
	 * genExamPapers, each question here carries question_des instead of question_pic, and each
	 * answer also carries the selected and right strings.
	 */
	public static List<QuestionInfo> getErrorItems(Activity act, String exam_id, String scope) {
		List<QuestionInfo> list = new ArrayList<QuestionInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		// obj_id就是exam_id
		String obj_id = exam_id;
		params.add(new BasicNameValuePair("obj_id", obj_id));
		params.add(new BasicNameValuePair("scope", scope));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.CourseBook.GETERRORITEMS, params);

		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				MyJSONArray arr = jsonDecode.getArray();
				for (int i = 0; i < arr.length(); i++) {
					MyJSONObject obj = arr.getJSONObject(i);
					QuestionInfo info = new QuestionInfo();
					info.setQuestion_id(obj.getString("question_id"));
					info.setQuestion_title(obj.getString("question_title"));
					info.setQuestion_type(obj.getString("question_type"));
					info.setQuestion_des(obj.getString("question_des"));
					List<AnserInfo> list_anser = new ArrayList<AnserInfo>();
					MyJSONArray arr1 = obj.getJSONArray("answer_list");
					for (int j = 0; j < arr1.length(); j++) {
						MyJSONObject obj2 = arr1.getJSONObject(j);
						AnserInfo info_an = new AnserInfo();
						info_an.setAnwerid(obj2.getLong("anwserid"));
						info_an.setContent(obj2.getString("content"));
						info_an.setSign(obj2.getString("sign"));
						info_an.setSelected(obj2.getString("selected"));
						info_an.setRight(obj2.getString("right"));
						list_anser.add(info_an);
					}
					info.setAnswer_list(list_anser);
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
	 * Searches the courses of one book by keyword. The reply is parsed into CourseInfo with the
	 * same field mapping as getCourseList, including course_id and lesson_id read as longs.
	 */
	public static List<CourseInfo> searchCourseByKeyword(Activity act, String book_id, String keyword) {
		List<CourseInfo> list = new ArrayList<CourseInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("book_id", book_id));
		params.add(new BasicNameValuePair("keyword", keyword));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.CourseBook.SEARCHCOURSEBYKEYWORD, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				MyJSONArray arr = jsonDecode.getArray(); 
				for (int i = 0; i < arr.length(); i++) { 
					MyJSONObject obj = arr.getJSONObject(i);  
					CourseInfo info = new CourseInfo(); 
					info.setCourseId(obj.getLong("course_id"));
					info.setCourseDescription(obj.getString("course_desc"));
					info.setCourseName(obj.getString("course_name"));
					info.setCourseImg(obj.getString("img_url"));
					info.setVideo(obj.getString("video_name"));
					info.setStatus(obj.getString("status"));
					info.setCheckpoints(obj.getString("checkpoints"));
					info.setLesson_id(obj.getLong("lesson_id"));
					info.setContentType(obj.getString("contentType"));
					list.add(info);
				}
				return list;
			} else if (jsonDecode.getCode() == 401) {
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

}
