/*
 * Talks to the task, course, feedback, article and form endpoints of the server. Each public
 * static method builds a list of form pairs that carries the current user's access token from
 * UserManager, posts it with HttpPostUtile.GetResult and reads the reply with JSonDecode. A reply
 * code of 102 counts as success. Array replies are then mapped row by row into TaskInfo,
 * CourseInfo or MainTaskInfo lists, and object replies are mapped into one bean. On failure the
 * list methods mostly return an empty list, the single-bean methods mostly return null and the
 * submit methods return false; the two claim methods also refetch the user through HTTP_Login
 * after success.
 */
package com.midebex.cjdg.task;

import android.app.Activity;
import android.util.Log;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.login.HTTP_Login;
import com.midebex.cjdg.task.article.ArticleInfo;
import com.midebex.cjdg.task.feedback.FeedbackInfo;
import com.midebex.cjdg.task.feedback.FeedbackShowInfo;
import com.midebex.cjdg.task.feedback.FeedbackShowInfoItem;
import com.midebex.cjdg.task.feedback.VoiceFeedbackInfo;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

/**
 * The class keeps no fields, so each call reads the user and token from UserManager at the moment
 * it runs, and a new token is picked up by the next call.
 */
public class TaskHttp {
	
	// 获得当前用户的活动任务列表
	public static List<TaskInfo> getCurUserGameTaskList(Activity activity, int page, int rows) {
		// The list exists before the request, so callers get an empty list rather than null on
		// failure; rows added before an exception part way through the loop stay in the returned
		// list.
		List<TaskInfo> taskList = new ArrayList<TaskInfo>();
		List<NameValuePair> value = new ArrayList<NameValuePair>();
		value.add(new BasicNameValuePair("page", "" + page));
		value.add(new BasicNameValuePair("rows", "" + rows));
		// Building the token pair and the post both happen before the try block, so anything
		// thrown by UserManager or HttpPostUtile reaches the caller instead of becoming an empty
		// list.
		value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String http = HttpPostUtile.GetResult(MyConst.URI.GetTask.GETNEWTASKLIST, value);
		try {
			JSonDecode jsonDecode = new JSonDecode(http, activity);
			// Only code 102 is success, here as in every method of the class; a 102 reply that is
			// an object rather than an array also leaves the list empty.
			if (jsonDecode.getCode() == 102) {
				if (jsonDecode.isArray()) {
					MyJSONArray array = jsonDecode.getArray();
					Log.e("----------------", "" + array.length());
					for (int i = 0; i < array.length(); i++) {
						TaskInfo data = new TaskInfo();
						MyJSONObject object = array.getJSONObject(i);
						// createTime arrives as a string and is turned into a time value by the
						// row's getTime helper before it is stored.
						data.setCreateTime(object.getTime(object.getString("createTime")));
						data.setExpendEnergy(object.getInt("energyVal"));//体力
						data.setRewardsExp(object.getInt("roleExp"));//角色经验
						data.setRewardsSkillExp(object.getInt("abilityExp"));//技能经验
						
						data.setRewardsGold(object.getInt("gold"));
						data.setTaskTitle(object.getString("taskTitle"));
						
						data.setTaskType(object.getInt("templateFlag"));
						data.setTaskId(object.getLong("taskId"));
						data.setGameTaskDesc(object.getString("gameTaskDesc"));
						data.setRelElementIds(object.getLong("relElementIds"));
						data.setFeedIsBackNum(object.getInt("feedIsBackNum"));
						taskList.add(data);
					}
				}
			} else {
				int statusCode = jsonDecode.getCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return taskList;
	}
	
	// 获得当前用户的活动任务列表已提交
	public static List<TaskInfo> getCurUserGameTaskListSubmit(Activity activity, int page, int rows) {
		// Differs from getCurUserGameTaskList by the extra type 2 pair, its own URI, a title read
		// from taskName instead of taskTitle, and no relElementIds or feedIsBackNum.
		List<TaskInfo> taskList = new ArrayList<TaskInfo>();
		List<NameValuePair> value = new ArrayList<NameValuePair>();
		value.add(new BasicNameValuePair("page", "" + page));
		value.add(new BasicNameValuePair("rows", "" + rows));
		value.add(new BasicNameValuePair("type", "2"));//2已提交任务
		value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String http = HttpPostUtile.GetResult(MyConst.URI.GetTask.GETCURUSERGAMETASKLISTSUBMIT, value);
		// The catch below is empty and prints nothing, so a parse failure shows up only as a short
		// or empty list.
		try {
			JSonDecode jsonDecode = new JSonDecode(http, activity);
			if (jsonDecode.getCode() == 102) {
				if (jsonDecode.isArray()) {
					
					MyJSONArray array = jsonDecode.getArray();
					LogUtile.LogI("jsonDecode----------", "" + array.length());
					for (int i = 0; i < array.length(); i++) {
						TaskInfo data = new TaskInfo();
						MyJSONObject object = array.getJSONObject(i);
						data.setCreateTime(object.getTime(object.getString("createTime")));
						data.setExpendEnergy(object.getInt("energyVal"));//体力
						data.setRewardsGold(object.getInt("gold"));
						data.setTaskTitle(object.getString("taskName"));
						data.setTaskType(object.getInt("templateFlag"));
						data.setTaskId(object.getLong("taskId"));
						data.setGameTaskDesc(object.getString("gameTaskDesc"));
						// Every row is stamped with the local login name rather than a value from
						// the reply.
						data.setUserName(UserManager.getUser().getLoginName());
						data.setRewardsExp(object.getInt("roleExp"));//角色经验
						data.setRewardsSkillExp(object.getInt("abilityExp"));//技能经验
						taskList.add(data);
					}
				}
			} 
		} catch (Exception e) {
		}
		return taskList;
	}

	
	// 获得反馈信息
	public static FeedbackShowInfo getFeedbackList(Activity activity, String newTaskId) {
		// Stays null unless the code is 102 and the reply is an object.
		FeedbackShowInfo taskInfo = null;
		List<NameValuePair> value = new ArrayList<NameValuePair>();
		value.add(new BasicNameValuePair("newTaskId", "" + newTaskId));
		value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String http = HttpPostUtile.GetResult(MyConst.URI.GetTask.GETFEEDBACKLIST, value);
		try {
			JSonDecode jsonDecode = new JSonDecode(http, activity);
			if (jsonDecode.getCode() == 102) {
				if (!jsonDecode.isArray()) {
					// Once the bean is created, a later exception still returns it partly filled,
					// because the empty catch does not reset it to null.
					taskInfo = new FeedbackShowInfo();
					MyJSONObject obj = jsonDecode.getObject();
					taskInfo.setCreateDate(obj.getTime(obj.getString("createTime")));
					taskInfo.setFromDate(obj.getTime(obj.getString("fromDate")));
					List<FeedbackShowInfoItem> paramList = new ArrayList<FeedbackShowInfoItem>();
					MyJSONArray paramListarray = obj.getJSONArray("feedbackList");
					// If the server already holds feedback rows, they are loaded with image,
					// review flag, notes, date, user and org, and the bean is marked for reload.
					// Otherwise the blank template in paramList is used. For example, an empty
					// feedbackList and a paramList of three entries give three items that carry
					// only id, name and usFlag 2.
					if(paramListarray.length()>0){
						taskInfo.setReload(true);
						for (int i = 0; i < paramListarray.length(); i++) {
							FeedbackShowInfoItem item = new FeedbackShowInfoItem();
							MyJSONObject objItem = paramListarray.getJSONObject(i);
							item.setParamId(objItem.getLong("paramId"));
							item.setParamName(objItem.getString("paramName"));
							
							// pic_path and pic_url are both filled from the same imag field.
							item.setPic_path(objItem.getString("imag"));//图片
							item.setPic_url(objItem.getString("imag"));
							item.setId(objItem.getLong("sysDetailId"));//反馈的的id	
							
							item.setUsFlag(objItem.getInt("usFlag"));//审核
							item.setAmendMents(objItem.getString("amendMents"));//批注
							item.setFeedbackDate(objItem.getTime(objItem.getString("feedbackDate")));
							item.setUserName(objItem.getString("userName"));
							item.setOrgName(objItem.getString("orgName"));
								
							paramList.add(item);
						}	
					}else{
						MyJSONArray paramArray = obj.getJSONArray("paramList");
						for (int i = 0; i < paramArray.length(); i++) {
							FeedbackShowInfoItem item = new FeedbackShowInfoItem();
							MyJSONObject objItem = paramArray.getJSONObject(i);
							item.setParamId(objItem.getLong("paramId"));
							item.setParamName(objItem.getString("paramName"));
							// Template items all get usFlag 2, the same field that holds the
							// review state of real feedback rows.
							item.setUsFlag(2);
							paramList.add(item);
						}
					}
					// The list is set after either branch, so a bean that parses this far always
					// carries a list, which may be empty.
					taskInfo.setParamList(paramList);
					
					// These top-level fields are read only after the items, so an exception in the
					// item loop leaves them unset on the returned bean.
					taskInfo.setSysTaskId(obj.getLong("sysTaskId"));
					taskInfo.setTaskCode(obj.getLong("taskCode"));
					taskInfo.setTaskDescriptions(obj.getString("taskDescriptions"));
					taskInfo.setTaskName(obj.getString("taskName"));
					taskInfo.setToDate(obj.getTime(obj.getString("toDate")));
				}
			}
		} catch (Exception e) {
		}
		return taskInfo;
	}
	
	// 获得语音反馈任务信息
	public static VoiceFeedbackInfo getVoiceGameTask(Activity activity, String newTaskId) {
		// Unlike getFeedbackList, the catch here resets the bean to null, so a partly filled bean
		// never escapes.
		VoiceFeedbackInfo taskInfo = null;
		List<NameValuePair> value = new ArrayList<NameValuePair>();
		value.add(new BasicNameValuePair("newTaskId", "" + newTaskId));
		value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String http = HttpPostUtile.GetResult(MyConst.URI.GetTask.GETVOICEGAMETASK, value);
		try {
			JSonDecode jsonDecode = new JSonDecode(http, activity);
			if (jsonDecode.getCode() == 102) {
				if (!jsonDecode.isArray()) {
					MyJSONObject array = jsonDecode.getObject();
					taskInfo = new VoiceFeedbackInfo();
					taskInfo.setApplyToLevel(array.getInt("applyToLevel"));
					// The reply names differ from the bean's: publishTime goes to createTime,
					// description to gameTaskDesc and taskName to taskTitle, and taskId is read as
					// an int.
					taskInfo.setCreateTime(array.getTime(array.getString("publishTime")));
					taskInfo.setGameTaskDesc(array.getString("description"));
					taskInfo.setTaskId(array.getInt("taskId"));
					taskInfo.setTaskPic(array.getString("taskPic"));
					taskInfo.setTaskTitle(array.getString("taskName"));
				}
			} else {
				int statusCode = jsonDecode.getCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
			taskInfo = null;
		}
		return taskInfo;
	}
	

	// 提交反馈信息
	public static boolean addGameTaskFeedDetail(Activity activity, FeedbackShowInfo obj, String newTaskId) {
		// The whole FeedbackShowInfo is turned into a JSON string by Gson and sent as the single
		// curObject field, so the keys the server sees follow how Gson names that class's fields.
		Gson gson = new Gson();
		String curObject = gson.toJson(obj);
		List<NameValuePair> value = new ArrayList<NameValuePair>();
		value.add(new BasicNameValuePair("curObject", curObject));
		value.add(new BasicNameValuePair("newTaskId", newTaskId));
		value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String http = HttpPostUtile.GetResult(MyConst.URI.GetTask.ADDGAMETASKFEEDETAIL, value);
		try {
			JSonDecode jsonDecode = new JSonDecode(http, activity);
			// True only for code 102; every other code and every exception fall through to false.
			if (jsonDecode.getCode() == 102) {
				return true;
			} else {
				int statusCode = jsonDecode.getCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	// 活动任务核算
	public static boolean accountingTask(Activity activity, String taskId) {
		List<NameValuePair> value = new ArrayList<NameValuePair>();
		value.add(new BasicNameValuePair("taskId", taskId));
		value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String http = HttpPostUtile.GetResult(MyConst.URI.GetTask.ACCOUNTINGTASK, value);
		try {
			JSonDecode jsonDecode = new JSonDecode(http, activity);
			// The stored user info is refetched before true is returned. If that refetch throws,
			// the catch returns false even though the server already accepted the claim.
			if (jsonDecode.getCode() == 102) {
				HTTP_Login.getUserInfo(activity);
				return true;
			} else {
				int statusCode = jsonDecode.getCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/**
	 * Claims the reward of a learned course (the course counterpart of accountingTask, on the same
	 * newTask API); the user info is refetched on success.
	 */
	public static boolean accountingCourse(Activity activity, String courseId) {
		List<NameValuePair> value = new ArrayList<NameValuePair>();
		value.add(new BasicNameValuePair("courseId", courseId));
		value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		// The URL is built from DOMAIN_API plus a literal path instead of a GetTask constant, like
		// findClearingCourses below.
		String http = HttpPostUtile.GetResult(MyConst.URIO.DOMAIN_API + "newTask/accountingCourse", value);
		try {
			if (new JSonDecode(http, activity).getCode() == 102) {
				// Same refetch as accountingTask, with the same effect: an exception in it turns
				// an accepted claim into false.
				HTTP_Login.getUserInfo(activity);
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}

	/** A page of the learned courses whose reward is still to be claimed; empty on failure. */
	public static List<CourseInfo> findClearingCourses(Activity activity, String page, String rows) {
		List<CourseInfo> courseList = new ArrayList<CourseInfo>();
		List<NameValuePair> value = new ArrayList<NameValuePair>();
		value.add(new BasicNameValuePair("page", page));
		value.add(new BasicNameValuePair("rows", rows));
		value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String http = HttpPostUtile.GetResult(MyConst.URIO.DOMAIN_API + "newTask/findClearingCourses", value);
		try {
			JSonDecode jsonDecode = new JSonDecode(http, activity);
			// The code check and the array check are combined, so an object reply gives an empty
			// list. Each row fills only id, name, image and gold.
			if (jsonDecode.getCode() == 102 && jsonDecode.isArray()) {
				MyJSONArray array = jsonDecode.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					CourseInfo course = new CourseInfo();
					course.setCourseId(object.getLong("courseId"));
					course.setCourseName(object.getString("courseName"));
					course.setCourseImg(object.getString("courseImg"));
					course.setRewardsGold(object.getInt("gold"));
					courseList.add(course);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return courseList;
	}

	// 提交活动反馈
	public static boolean addGameTaskFeedback(Activity activity, List<FeedbackInfo> list, List<FeedbackInfo> lsit_text,
			String taskId, String type) {
		// Each of the three strings collects a comma-joined list and starts empty.
		String voice = "";
		String img = "";
		String text = "";
		// Type 2 items give voice URLs and type 4 items give image URLs; items of any other type
		// are ignored. For example, types 2, 4, 2 with URLs a, b, c give voice "a,c" and img "b".
		for (int i = 0; i < list.size(); i++) {
			FeedbackInfo info = list.get(i);
			if (info.getType() == 2) {
				// The length test treats a null first value as empty, so a null URL taken first is
				// overwritten by the next one instead of joined.
				if (voice != null && voice.length() > 0) {
					voice += "," + info.getUrl();
				} else {
					voice = info.getUrl();
				}
			} else if (info.getType() == 4) {
				if (img != null && img.length() > 0) {
					img += "," + info.getUrl();
				} else {
					img = info.getUrl();
				}
			}
		}

		// Text items add their file paths rather than URLs and are joined the same way. The
		// for-each needs lsit_text to be non-null, just as the loop above needs list.
		for (FeedbackInfo info : lsit_text) {
			if (text != null && text.length() > 0) {
				text += "," + info.getFilePath();
			} else {
				text = info.getFilePath();
			}
		}
		if (text == null)
			text = "";
		List<NameValuePair> value = new ArrayList<NameValuePair>();
		value.add(new BasicNameValuePair("newTaskId", taskId));
		value.add(new BasicNameValuePair("text", text));
		value.add(new BasicNameValuePair("voice", voice));
		value.add(new BasicNameValuePair("img", img));
		// type is passed through unchanged; the method does not check it.
		value.add(new BasicNameValuePair("type", type));
		value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String http = HttpPostUtile.GetResult(MyConst.URI.GetTask.ADDGAMETASKFEEDBACK, value);
		try {
			JSonDecode jsonDecode = new JSonDecode(http, activity);
			if (jsonDecode.getCode() == 102) {
				return true;
			} else {
				int statusCode = jsonDecode.getCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	
	public static ArticleInfo getArticleList(Activity activity, String newTaskId) {
		// The bean is created up front, so a non-102 code or an array reply returns a blank
		// ArticleInfo while any exception returns null. Callers must handle both cases.
		ArticleInfo article = new ArticleInfo();
		List<NameValuePair> value = new ArrayList<NameValuePair>();
		value.add(new BasicNameValuePair("newTaskId", newTaskId));
		value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String http = HttpPostUtile.GetResult(MyConst.URI.GetTask.GETARTICLELIST, value);
		try {
			JSonDecode jsonDecode = new JSonDecode(http, activity);
			if (jsonDecode.getCode() == 102) {
				if (!jsonDecode.isArray()) {
					MyJSONObject object = jsonDecode.getObject();
					article.setArticleId(object.getLong("articleId"));
					article.setAuthorName(object.getString("authorName"));
					article.setCont(object.getString("cont"));
					article.setCreateTime(object.getTime(object.getString("createTime")));
					article.setEditTime(object.getTime(object.getString("editTime")));
					article.setFormatCreateTime(object.getString("formatCreateTime"));
					article.setLikeFlag(object.getString("likeFlag"));
					article.setLikeNum(object.getInt("likeNum"));
					article.setPic(object.getString("pic"));
					article.setShareFlag(object.getString("shareFlag"));
					article.setShareNum(object.getInt("shareNum"));
					article.setTitle(object.getString("title"));
					article.setVideoUrl(object.getString("videoUrl"));
					
					article.setIntro(object.getString("intro"));
					// The comment count plnums is kept as a string, and the average avgStren is
					// read as a double.
					article.setComment_num(object.getString("plnums"));
					article.setCommonStren(object.getDouble("avgStren"));
					
					// contentType is read as a long here, while CourseInfo stores its contentType
					// as a string.
					article.setContentType(object.getLong("contentType"));//文章类型
					article.setMaterialUrl(object.getString("materialUrl"));//文章附件
					article.setVideoUrl(object.getString("videoUrl"));//文章视频地址
					
				}
			} else {
				int statusCode = jsonDecode.getCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
			article = null;
		}
		return article;
	}

	
	//获取某一课程的详情
		public static CourseInfo getCourse(Activity activity, long  courseid) { 
			// The bean is returned only from inside the 102 branch; any other code or exception
			// returns null. There is no isArray check, so an array reply fails when getObject is
			// read and ends in null.
			CourseInfo courseInfo = new CourseInfo();
			List<NameValuePair> value = new ArrayList<NameValuePair>();
			value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			// The numeric id is sent as its decimal string.
			value.add(new BasicNameValuePair("courseId", ""+courseid));
			String http = HttpPostUtile.GetResult(MyConst.URI.GetTask.GETCOURS, value);
			try {
				JSonDecode jsonDecode = new JSonDecode(http, activity);
				if (jsonDecode.getCode() == 102) {					
					MyJSONObject json = jsonDecode.getObject();
					courseInfo.setCourseImg(json.getString("courseImg"));
                    courseInfo.setRewardsExp(json.getInt("roleExp"));//角色经验
                    courseInfo.setRewardsSkillExp(json.getInt("abilityExp"));//技能经验  
					courseInfo.setCourseId(json.getLong("courseId"));
					courseInfo.setCourseName(json.getString("courseName"));
					courseInfo.setCreateTime(json.getTime(json.getString("createTime")));
					courseInfo.setDownload(json.getString("download"));
					courseInfo.setContentType(json.getString("contentType"));
					// taskId is kept as a string on CourseInfo, whereas TaskInfo takes it as a
					// long.
					courseInfo.setTaskId(json.getString("taskId"));
					courseInfo.setContent(json.getString("content"));
					return courseInfo;
				}
			} catch (Exception e) {
			}
			return null;
		}
		
		// 提交动作
		public static boolean addGameTaskVideo(Activity activity, String taskId, String detailId) {
			List<NameValuePair> value = new ArrayList<NameValuePair>();
			value.add(new BasicNameValuePair("taskId", taskId));
			value.add(new BasicNameValuePair("detailId", detailId));
			value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			// This URI comes from the Getdata group rather than GetTask, as does the one in
			// addGameTaskAtricle below.
			String http = HttpPostUtile.GetResult(MyConst.URI.Getdata.DONGZUO, value);
			try {
				JSonDecode jsonDecode = new JSonDecode(http, activity);
				if (jsonDecode.getCode() == 102) {
					return true;
				} else {
					int statusCode = jsonDecode.getCode();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}

		// 提交短文
		public static boolean addGameTaskAtricle(Activity activity,String taskId) {
			List<NameValuePair> value = new ArrayList<NameValuePair>();
			// Only the task id and token are sent; the article content itself is not part of this
			// request.
			value.add(new BasicNameValuePair("newTaskId", taskId));			
			value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			String http = HttpPostUtile.GetResult(MyConst.URI.Getdata.ADDGAMETASKATRICLE, value);
			try {
				JSonDecode jsonDecode = new JSonDecode(http, activity);
				if (jsonDecode.getCode() == 102) {
					return true;
				} else {
					int statusCode = jsonDecode.getCode();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
	    
		
		// 获取课程列表
		public static List<CourseInfo> findReadableCourseListByUserId(Activity activity, String page, String rows) {
			List<CourseInfo> courseList = new ArrayList<CourseInfo>();
			List<NameValuePair> value = new ArrayList<NameValuePair>();
			value.add(new BasicNameValuePair("page", page));
			value.add(new BasicNameValuePair("rows", rows));
			// The user's level is sent with the page, so the result depends on the level
			// UserManager holds at call time.
			value.add(new BasicNameValuePair("userLevel", "" + UserManager.getUser().getLevel()));
			value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			String http = HttpPostUtile.GetResult(MyConst.URI.GetTask.FINDREADABLECOURSELISTBYUSERIDNEWTASK, value);
			try {
				// The catch below is empty, so errors leave a short or empty list with no trace
				// printed.
				JSonDecode jsonDecode = new JSonDecode(http, activity);
				if (jsonDecode.getCode() == 102) {
					if (jsonDecode.isArray()) {
						MyJSONArray array = jsonDecode.getArray();
						for (int i = 0; i < array.length(); i++) {
							CourseInfo course = new CourseInfo();
							MyJSONObject object = array.getJSONObject(i);
							course.setExpendEnergy(object.getInt("energyVal"));
							course.setCourseImg(object.getString("courseImg"));
	                        course.setRewardsExp(object.getInt("roleExp"));//角色经验
	                        course.setRewardsSkillExp(object.getInt("abilityExp"));//技能经验  
							// The course id comes from relElementIds rather than courseId as in
							// getCourse; getMyCourseList does the same.
							course.setCourseId(object.getLong("relElementIds"));
							course.setCourseName(object.getString("courseName"));
							course.setCreateTime(object.getTime(object.getString("createTime")));
							course.setDownload(object.getString("download"));
							course.setContentType(object.getString("contentType"));
							course.setRewardsGold(object.getInt("gold"));
							course.setTaskId(object.getString("taskId"));
							course.setContent(object.getString("content"));
							
							courseList.add(course);
						}
					}
				} else {
					int statusCode = jsonDecode.getCode();
				}
			} catch (Exception e) {
			}
			return courseList;
		}
		
		// 查询课程评论数和打分人数
		public static CourseInfo getCourseCommentNumsScorenNums(Activity activity, String courseId) {
		    //课程评论数量，课程平均分
			CourseInfo course = null;
			List<NameValuePair> value = new ArrayList<NameValuePair>();
			value.add(new BasicNameValuePair("courseId", courseId));
			value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			String http = HttpPostUtile.GetResult(MyConst.URI.GetTask.GETCOURSECOMMENTNUMS, value);
			try {
				JSonDecode jsonDecode = new JSonDecode(http, activity);
				if (jsonDecode.getCode() == 102) {
					MyJSONObject object = jsonDecode.getObject();
					course = new CourseInfo();
					course.setCommentNum(object.getInt("commentnums"));
					// scorenums is read as a double average and isFavouroite as an int flag stored
					// through setWhether.
					course.setPinion_Score(object.getDouble("scorenums"));
					course.setCheckpoints(object.getString("checkpoints"));
					course.setVideo(object.getString("video"));
					course.setCourseIntro(object.getString("courseIntro"));
					course.setCreateName(object.getString("loginName"));
					course.setWhether(object.getInt("isFavouroite"));
					course.setCourseDescription(object.getString("courseDescription"));
					course.setMaterialUrl(object.getString("materialUrl"));
				} else {
					int statusCode = jsonDecode.getCode();
				}
			} catch (Exception e) {
				e.printStackTrace();
				course = null;
			}
			return course;
		}
		
		
		/**
		 * 我的任务列表的请求接口
		 */
		public static List<TaskInfo> getMyTaskList(Activity activity, int page, int rows, String taskName) {
			// Uses the same URI as getMyCourseList. The requests differ only in diffentFlag (1
			// here, 2 there) and in which of taskName or courseName is filled, and the rows are
			// mapped into different bean types.
			List<TaskInfo> taskList = new ArrayList<TaskInfo>();
			List<NameValuePair> value = new ArrayList<NameValuePair>();
			value.add(new BasicNameValuePair("page", page + ""));
			value.add(new BasicNameValuePair("rows", rows + ""));
			value.add(new BasicNameValuePair("taskName", taskName));
			value.add(new BasicNameValuePair("courseName", ""));
			value.add(new BasicNameValuePair("diffentFlag", "1"));
			value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			String http = HttpPostUtile.GetResult(MyConst.URI.GetTask.GETENEWTASKMYTASKANDCOURSE, value);
			try {
				JSonDecode jsonDecode = new JSonDecode(http, activity);
				if (jsonDecode.getCode() == 102) {
					if (jsonDecode.isArray()) {
						MyJSONArray array = jsonDecode.getArray();
						for (int i = 0; i < array.length(); i++) {
							TaskInfo data = new TaskInfo();
							MyJSONObject object = array.getJSONObject(i);
							data.setCreateTime(object.getTime(object.getString("createTime")));
							data.setExpendEnergy(object.getInt("energyVal"));// 体力
							data.setRewardsExp(object.getInt("roleExp"));// 角色经验
							data.setRewardsSkillExp(object.getInt("abilityExp"));// 技能经验
							data.setRewardsGold(object.getInt("gold"));// 金币
							data.setTaskTitle(object.getString("taskTitle"));
							data.setTaskType(object.getInt("templateFlag"));
							data.setTaskId(object.getLong("taskId"));
							data.setRelElementIds(object.getLong("relElementIds"));
							data.setGameTaskDesc(object.getString("gameTaskDesc"));
							taskList.add(data);
						}
					}
				} else {
					int statusCode = jsonDecode.getCode();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return taskList;
		}
		
		/**
		 * 我的课程的列表
		 */
		public static List<CourseInfo> getMyCourseList(Activity activity, String page, String rows, String courseName) {
			List<CourseInfo> courseList = new ArrayList<CourseInfo>();
			List<NameValuePair> value = new ArrayList<NameValuePair>();
			value.add(new BasicNameValuePair("page", page));
			value.add(new BasicNameValuePair("rows", rows));
			value.add(new BasicNameValuePair("diffentFlag", "2"));
			value.add(new BasicNameValuePair("taskName", ""));
			value.add(new BasicNameValuePair("courseName", courseName));
			value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			String http = HttpPostUtile.GetResult(MyConst.URI.GetTask.GETENEWTASKMYTASKANDCOURSE, value);
			try {
				JSonDecode jsonDecode = new JSonDecode(http, activity);
				if (jsonDecode.getCode() == 102) {
					if (jsonDecode.isArray()) {
						MyJSONArray array = jsonDecode.getArray();
						for (int i = 0; i < array.length(); i++) {
							CourseInfo course = new CourseInfo();
							MyJSONObject object = array.getJSONObject(i);
							course.setExpendEnergy(object.getInt("energyVal"));
							course.setCourseImg(object.getString("courseImg"));
							course.setRewardsExp(object.getInt("roleExp"));// 角色经验
							course.setRewardsSkillExp(object.getInt("abilityExp"));// 技能经验
							course.setCourseId(object.getLong("relElementIds"));// 课程id
							course.setCourseName(object.getString("courseName"));
							course.setCreateTime(object.getTime(object.getString("createTime")));
							course.setDownload(object.getString("download"));
							course.setContentType(object.getString("contentType"));
							course.setRewardsGold(object.getInt("gold"));
							course.setTaskId(object.getString("taskId"));
							course.setContent(object.getString("content"));
							courseList.add(course);
						}
					}
				} else {
					int statusCode = jsonDecode.getCode();
				}
			} catch (Exception e) {
			}
			return courseList;
		}

		/**
		 * @description 新增表单
		 * @return
		 */
		public static boolean addNewShareDeatil(Activity activity, List<MainTaskInfo> list, String gameTaskId,
				String mainTaskId, int type) {
			try {
				// The JSON is built by hand: one "attrValue":"input" pair per item, then
				// gameTaskId and mainTaskId. For example, items a→x and b→y with ids 5 and 7 give
				// {"a":"x","b":"y","gameTaskId":"5","mainTaskId":"7"}.
				String curObject = "{";
				for (int i = 0; i < list.size(); i++) {
					MainTaskInfo info = list.get(i);
					// Null inputs become "" and line separators are removed by writing back
					// through setInput, so the caller's MainTaskInfo objects are changed too.
					String space = System.getProperty("line.separator");
					if (info.getInput() == null) {
						info.setInput("");
					} else {
						info.setInput(info.getInput().replaceAll(space, ""));
					}
					// 转义输入中的反斜杠和引号，保证拼出的 JSON 合法
					String input = info.getInput().replace("\\", "\\\\").replace("\"", "\\\"");
					if (i == 0) {
						curObject = curObject + "\"" + info.getAttrValue() + "\":" + "\"" + input + "\"";
					} else {
						curObject = curObject + ",\"" + info.getAttrValue() + "\":" + "\"" + input + "\"";
					}
				}
				// The leading comma is added only when at least one pair was written, so an empty
				// list gives {"gameTaskId":"…","mainTaskId":"…"}.
				if (list.size() > 0) {
					curObject = curObject + ",\"gameTaskId\":\"" + gameTaskId + "\"";
				} else {
					curObject = curObject + "\"gameTaskId\":\"" + gameTaskId + "\"";
				}
				curObject = curObject + ",\"mainTaskId\":\"" + mainTaskId + "\"";
				curObject = curObject + "}";
				String url = null;
				// The form type picks the endpoint for 13 to 27; any other value leaves url null.
				if (type == 13) {
					url = MyConst.URI.GetTask.ADDNEWMAINDETAIL;
				} else if (type == 14) {
					url = MyConst.URI.GetTask.ADDNEWSHAREDEATIL;
				} else if (type == 19) {
					url = MyConst.URI.GetTask.ADDNEWACTIVITYDEATIL;
				} else if (type == 20) {
					url = MyConst.URI.GetTask.ADDFORMACTIVITYTWO;
				} else if (type == 15) {
					url = MyConst.URI.GetTask.ADDFORMARTICLETASKDETAIL;
				} else if (type == 16) {
					url = MyConst.URI.GetTask.ADDFORMCOMPETTASKDETAIL;
				} else if (type == 24) {
					url = MyConst.URI.GetTask.ADDFORMVIPRESEARCHTASKDETAIL;
				} else if (type == 17) {
					url = MyConst.URI.GetTask.ADDFORMROOMTASKDETAIL;
				} else if (type == 18) {
					url = MyConst.URI.GetTask.ADDFORMMUTICASTTASKDETAIL;
				} else if (type == 26) {
					url = MyConst.URI.GetTask.ADDFORMCOLLOCATION;
				} else if (type == 21) {
					url = MyConst.URI.GetTask.ADDFRMQUALYTASKDETAIL;
				} else if (type == 22) {
					url = MyConst.URI.GetTask.ADDFORMINVITATIONTASKDETAIL;
				} else if (type == 23) {
					url = MyConst.URI.GetTask.ADDFORVIOACTIVITYTASKDETAIL;
				} else if (type == 25) {
					url = MyConst.URI.GetTask.ADDFORMNEWRESEARCHTASKDETAIL;
				} else if (type == 27) {
					url = MyConst.URI.GetTask.ADDONETHREETASKDEATIL;
				}

				List<NameValuePair> value = new ArrayList<NameValuePair>();
				value.add(new BasicNameValuePair("curObject", curObject));
				value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
				// Unlike most methods here, the post runs inside the try, so an exception during
				// the request also yields false.
				String http = HttpPostUtile.GetResult(url, value);
				JSonDecode jsonDecode = new JSonDecode(http, activity);
				if (jsonDecode.getCode() == 102) {
					return true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return false;
		}
		
		// 查询表单
		public static List<MainTaskInfo> getNewFormTask(Activity activity, String type, String mainTaskId) {
			// Null means a non-102 code or an exception. An empty list means 102 with no rows or
			// with an object reply.
			List<MainTaskInfo> MainTaskList = new ArrayList<MainTaskInfo>();
			List<NameValuePair> value = new ArrayList<NameValuePair>();
			value.add(new BasicNameValuePair("type", type));
			value.add(new BasicNameValuePair("mainTaskId", mainTaskId));
			value.add(new BasicNameValuePair("accessToken", 
					UserManager.getUser().getAccessToken()));
			String http = HttpPostUtile.GetResult(MyConst.URI.GetTask.GETNEWFORMTASK, value);
			try {
				JSonDecode jsonDecode = new JSonDecode(http, activity);
				if (jsonDecode.getCode() == 102){
					if(jsonDecode.isArray()){
						MyJSONArray array = jsonDecode.getArray();
						for (int i = 0; i < array.length(); i++) {
							MyJSONObject obj = array.getJSONObject(i);
							MainTaskInfo mainTaskInfo = new MainTaskInfo();
							mainTaskInfo.setAttrName(obj.getString("attrName"));
							mainTaskInfo.setAttrType(obj.getInt("attrType"));
							mainTaskInfo.setAttrValue(obj.getString("attrValue"));
							// For attrType 8 the input is the raw value, with null or any text
							// ending in "null" replaced by "". For example, "null" becomes "".
							if(8 == mainTaskInfo.getAttrType()){
								String input = obj.getString("value");
								if(input == null||input.endsWith("null")){
									input = "";
								}
								mainTaskInfo.setInput(input);
							}
							// Every non-empty value also replaces input (except for attrType 8) and
							// is split on commas into the picture list. Example: "a.jpg,b.jpg"
							// gives two entries.
							String str = obj.getString("value");
							// showPic always gets the raw value, even when it is null or empty,
							// and the type 8 cleaning above does not apply to it.
							mainTaskInfo.setShowPic(str);
							if(str != null && str.length() > 0){
								if(8 != mainTaskInfo.getAttrType()){
									mainTaskInfo.setInput(str);
								}
								mainTaskInfo.setPic_list(str.split(","));
							}
							MainTaskList.add(mainTaskInfo);
						}
					}
					// The list is returned from inside the 102 branch, which is the only path that
					// gives a non-null result.
					return MainTaskList;
				}
			} catch (Exception e) {
			}
			return null;
		}
	    
		
		/**
		 * 获取用户完成任务数
		 * @return String 返回类型		
		 */
		public static String getUserComplateTaskNum() {
			// The only method here without an Activity; JSonDecode is built from the reply alone.
			// It returns the userComplateTask string on 102, and null otherwise.
			List<NameValuePair> value = new ArrayList<NameValuePair>();
			value.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			String http = HttpPostUtile.GetResult(MyConst.URI.GetTask.GETUSERCOMPLATETASKNUM, value);
			try {
				JSonDecode jsonDecode = new JSonDecode(http);
				if (jsonDecode.getCode() == 102) {
					MyJSONObject object = jsonDecode.getObject();
					return object.getString("userComplateTask");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

		
}
