/*
 * Fetches and submits guide feedback data through the server. Each static method puts the current
 * user's access token and its own arguments into POST parameters, calls HttpPostUtile.GetResult
 * with one endpoint from MyConst, and parses the reply with JSonDecode into FeedbackDetail,
 * ShopNameInfo, InfoNoFeedback or FeedbackTaskInfo objects. The methods share no state, and the
 * Activity argument is passed only to JSonDecode. Some accept a reply by isSuccess() and others by
 * a code of 102. On failure, the first four list readers return an empty or partly filled list,
 * findUserFeedback can return null, and getUserNotTaskFeedDetail, getUserMissionList and
 * getFeedDetailCount return null.
 */
package com.midebex.cjdg.function.guide;

import com.midebex.cjdg.info.InfoNoFeedback;
import android.app.Activity;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.common.NOLoginException;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HTTP_feedback {

	/**
	 * Builds one FeebakUnreadInfo per shop group in the reply, each holding the FeedbackDetail
	 * entries of that group's listFd array. A group is added only after its whole inner loop
	 * finishes. If parsing throws in the third group, for example, the first two groups are
	 * returned and the third is dropped. An unsuccessful or non-array reply yields an empty list.
	 */
	public static List<FeebakUnreadInfo> getFeedbackList(Activity act,String usFlag){
		List<FeebakUnreadInfo> unreadList=new ArrayList<FeebakUnreadInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>(); 
		// The token is read from UserManager at call time, so a user has to be set before any
		// method here runs.
		params.add(new BasicNameValuePair("accessToken",UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("usFlag",usFlag));
		// GetResult sits outside the try block, so anything it throws reaches the caller instead
		// of the catch below.
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Display_Guide.GET_FEEDBACK_LIST, params);
		try {
			JSonDecode decode = new JSonDecode(retSrc, act);
			// Acceptance here depends on isSuccess(), while the later methods compare getCode()
			// with 102.
			if (decode.isSuccess()) {
				if (decode.isArray()) {
					MyJSONArray arrays = decode.getArray();
					for (int j = 0; j < arrays.length(); j++) {
						MyJSONObject obj=arrays.getJSONObject(j);
						FeebakUnreadInfo unreadInfo=new FeebakUnreadInfo();
						unreadInfo.setShopName(obj.getString("shopName"));
						MyJSONArray array=obj.getJSONArray("listFd");
						List<FeedbackDetail> list=new ArrayList<FeedbackDetail>();
						for(int i=0;i<array.length();i++){
							MyJSONObject jo=array.getJSONObject(i);
							FeedbackDetail f=new FeedbackDetail();
							f.id = jo.getInt("sysFeedbackId");
							f.usFlag = jo.getInt("usFlag");
							f.amendMents = jo.getString("amendMents");
							// location and paramName are both filled from the same paramName key.
							f.location = jo.getString("paramName");
							f.userName = jo.getString("userName");
							f.loginName = jo.getString("loginName");
							f.picUrl = jo.getString("imag");
							
							f.taskName = jo.getString("taskName");
							f.sysDetailId = jo.getInt("sysDetailId");
							f.paramName = jo.getString("paramName");
							f.orgName = jo.getString("orgName");
							
							f.sysUserId = jo.getInt("sysUserId");
							f.sTel = jo.getString("sTel");
							// taskId is read as a long, unlike the int ids above.
							f.taskId = jo.getLong("taskId");
							
							// getJSonTime is handed the raw date string and the detail's own date
							// field.
							jo.getJSonTime(jo.getString("feedbackDate"), f.feedbackDate);
							jo.getJSonTime(jo.getString("instructDate"), f.instructDate);
							
							list.add(f);
						}
						unreadInfo.setFeedback_list(list);
						unreadList.add(unreadInfo);
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return unreadList;
	}
	
	/**
	 * Calls the same endpoint as getFeedbackList but adds page and rows. It flattens every group's
	 * listFd entries into one list in reply order, so the shop grouping is not kept. taskId is not
	 * read here. If an exception occurs, the entries already added are still returned.
	 */
	public static List<FeedbackDetail> getFeedbackUnreadList(Activity act,String usFlag,String page,String rows){
		List<FeedbackDetail> list=new ArrayList<FeedbackDetail>();
		List<NameValuePair> params = new ArrayList<NameValuePair>(); 
		params.add(new BasicNameValuePair("accessToken",UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("usFlag",usFlag));
		params.add(new BasicNameValuePair("page",page));
		params.add(new BasicNameValuePair("rows",rows));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Display_Guide.GET_FEEDBACK_LIST, params);
		try {
			JSonDecode decode = new JSonDecode(retSrc, act);
			if (decode.isSuccess()) {
				if (decode.isArray()) {
					MyJSONArray arrays = decode.getArray();
					for (int j = 0; j < arrays.length(); j++) {
						MyJSONObject obj=arrays.getJSONObject(j);
						obj.getString("shopName");
						MyJSONArray array=obj.getJSONArray("listFd");
						for(int i=0;i<array.length();i++){
							MyJSONObject jo=array.getJSONObject(i);
							FeedbackDetail f=new FeedbackDetail();
							f.id = jo.getInt("sysFeedbackId");
							f.usFlag = jo.getInt("usFlag");
							f.amendMents = jo.getString("amendMents");
							f.location = jo.getString("paramName");
							f.userName = jo.getString("userName");
							f.loginName = jo.getString("loginName");
							f.picUrl = jo.getString("imag");
							
							f.taskName = jo.getString("taskName");
							f.sysDetailId = jo.getInt("sysDetailId");
							f.paramName = jo.getString("paramName");
							f.orgName = jo.getString("orgName");
							
							f.sysUserId = jo.getInt("sysUserId");
							f.sTel = jo.getString("sTel");
							
							jo.getJSonTime(jo.getString("feedbackDate"), f.feedbackDate);
							jo.getJSonTime(jo.getString("instructDate"), f.instructDate);
							
							list.add(f);
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * Lists organizations matching shopName one page at a time, as pairs of name and id. The empty
	 * catch returns whatever was parsed before an error and logs nothing.
	 */
	public static List<ShopNameInfo> getadvicefeedtailshop(Activity act,String page,String rows,String shopName){
		List<ShopNameInfo> list=new ArrayList<ShopNameInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>(); 
		params.add(new BasicNameValuePair("accessToken",UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("page",page));
		params.add(new BasicNameValuePair("rows",rows));
		params.add(new BasicNameValuePair("shopName",shopName));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Display_Guide.GETADVICEFEEDDETAILSHOP,params);
		try {
			JSonDecode decode=new JSonDecode(retSrc,act);
			if(decode.isSuccess()){
				if(decode.isArray()){
					MyJSONArray array=decode.getArray();
					for(int i=0;i<array.length();i++){
						MyJSONObject obj=array.getJSONObject(i);
						ShopNameInfo info=new ShopNameInfo();
						info.setOrgName(obj.getString("orgName"));
						// sysOrgId is read as a long, while getAdcieFeedDetailShopDetail takes it
						// as a String.
						info.setSysOrgId(obj.getLong("sysOrgId"));
						list.add(info);
					}
				}
			}
		} catch (Exception e) {
			
		}
		return list;
	}
	
	/**
	 * Fetches one page of feedback entries for a single organization. The reply array holds the
	 * entries directly, not wrapped in shop groups as in getFeedbackList.
	 */
	public static List<FeedbackDetail> getAdcieFeedDetailShopDetail(Activity act,String sysOrgId,String page,String rows){
		List<FeedbackDetail> list=new ArrayList<FeedbackDetail>();
		List<NameValuePair> params=new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken",UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("sysOrgId",sysOrgId));
		params.add(new BasicNameValuePair("page",page));
		params.add(new BasicNameValuePair("rows",rows));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Display_Guide.GETADVICEFEEDDETAILSHOPDETAIL,params);
		try {
			JSonDecode decode=new JSonDecode(retSrc,act);
			if(decode.isSuccess()){
				if(decode.isArray()){
					MyJSONArray arrays = decode.getArray();
					for(int i=0;i<arrays.length();i++){
						MyJSONObject jo=arrays.getJSONObject(i);
						FeedbackDetail f=new FeedbackDetail();
						f.id = jo.getInt("sysFeedbackId");
						f.usFlag = jo.getInt("usFlag");
						f.amendMents = jo.getString("amendMents");
						f.location = jo.getString("paramName");
						f.userName = jo.getString("userName");
						f.loginName = jo.getString("loginName");
						f.picUrl = jo.getString("imag");
						
						f.taskName = jo.getString("taskName");
						f.sysDetailId = jo.getInt("sysDetailId");
						f.paramName = jo.getString("paramName");
						f.orgName = jo.getString("orgName");
						
						f.sysUserId = jo.getInt("sysUserId");
						f.sTel = jo.getString("sTel");
						
						jo.getJSonTime(jo.getString("feedbackDate"), f.feedbackDate);
						jo.getJSonTime(jo.getString("instructDate"), f.instructDate);
						
						list.add(f);
					}
				}
			}
		} catch (Exception e) {
			
		}
		return list;
	}
	
	/**
	 * Sends a verdict for one feedback detail. Returns true only when the server answers with code
	 * 102; any other code or an exception gives false.
	 */
	public static boolean updateFeedback(String sysDetailId, int usFlag, String amendMents,String guidePic,String guideVideo,
			Activity act,long targetUser, String isBack, String taskId) {
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", user.getAccessToken()));
		params.add(new BasicNameValuePair("sysDetailId", sysDetailId));
		// usFlag is sent under the key userflag, and guideVideo under thumbnail.
		params.add(new BasicNameValuePair("userflag", usFlag+""));
		params.add(new BasicNameValuePair("amendments", amendMents));
		params.add(new BasicNameValuePair("thumbnail", guideVideo));
		params.add(new BasicNameValuePair("picUrl", guidePic));
		params.add(new BasicNameValuePair("targetUser", targetUser+""));
		// Appending an empty string turns a null isBack or taskId into the text "null" rather than
		// leaving the parameter out.
		params.add(new BasicNameValuePair("isBack", isBack+""));
		params.add(new BasicNameValuePair("taskId", taskId+""));
		
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Display_Guide.UPDATA_FEEDBACK_DETAIL, params);

		try {

			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Returns one page of the users of task sysTaskId who have not sent feedback. A code-102 array
	 * reply yields the list, which may be empty. Any other reply, or an exception, yields null, so
	 * callers have to tell null apart from an empty page.
	 */
	public static List<InfoNoFeedback> getUserNotTaskFeedDetail(int page, int rows, int sysTaskId, Activity act) {
		List<InfoNoFeedback> list = new ArrayList<InfoNoFeedback>();
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", user.getAccessToken()));
		params.add(new BasicNameValuePair("page", page + ""));
		params.add(new BasicNameValuePair("rows", rows + ""));
		params.add(new BasicNameValuePair("sysTaskId", sysTaskId + ""));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Display_Guide.GET_UNFEEDBACK_USERLIST_BY_TASK_ID, params);

		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				if (jsonDecode.isArray()) {
					MyJSONArray array = jsonDecode.getArray();
					for (int i = 0; i < array.length(); i++) {
						MyJSONObject obj = array.getJSONObject(i);
						InfoNoFeedback info=new InfoNoFeedback();
						info.setAbilityLevel(obj.getString("abilityLevel"));
						info.setBelongOrgName(obj.getString("belongOrgName"));
						info.setHeadPic(obj.getString("headPic"));
						info.setLoginName(obj.getString("loginName"));
						info.setNickName(obj.getString("nickName"));
						info.setQq(obj.getString("qq"));
						info.setShopAddress(obj.getString("shopAddress"));
						info.setShopName(obj.getString("shopName"));
						info.setShopTel(obj.getString("shopTel"));
						info.setTel(obj.getString("tel"));
						info.setSysUserId(obj.getInt("sysUserId"));
						info.setName(obj.getString("name"));
						list.add(info);
						
					}
					
					return list;
				}
			}else {
				jsonDecode.getCode();
			}
			
		} catch (NOLoginException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Reads one page of the user's tasks and keeps only each sysTaskId, stored in
	 * FeedbackDetail.id. All other FeedbackDetail fields keep their defaults. Returns null on
	 * failure, as getUserNotTaskFeedDetail does.
	 */
	public static List<FeedbackDetail> getUserMissionList(String page, String rows, Activity act) {
		List<FeedbackDetail> list = new ArrayList<FeedbackDetail>();
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", user.getAccessToken()));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("rows", rows));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Display_Guide.GET_TASK_LIST_URI, params);

		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				if (jsonDecode.isArray()) {
					MyJSONArray array = jsonDecode.getArray();
					for (int i = 0; i < array.length(); i++) {
						MyJSONObject obj = array.getJSONObject(i);
						FeedbackDetail info=new FeedbackDetail();
						info.id = obj.getInt("sysTaskId");
						list.add(info);
					}
					
					return list;
				}
			}else {
				jsonDecode.getCode();
			}
			
		} catch (NOLoginException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Loads the statistics of one task: its name, one FeedbackTaskItem with counts per parameter,
	 * and the task-wide totals. The reply must carry code 102 and be an object. An array reply or
	 * an error returns null even when info was partly filled, for example when sysParamBeans
	 * parsed but reading totalTaskUser threw.
	 */
	public static FeedbackTaskInfo getFeedDetailCount(int sysTaskId,Activity act) {
		FeedbackTaskInfo info=new FeedbackTaskInfo();
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", user.getAccessToken()));
		params.add(new BasicNameValuePair("sysTaskId", sysTaskId+""));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Display_Guide.GET_FEEDBACK_STATISTICS_BY_TASK_ID, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, act);
			if (jsonDecode.getCode() == 102) {
				if (!jsonDecode.isArray()) {
					MyJSONObject obj = jsonDecode.getObject();
					info.setTaskName(obj.getString("taskName"));
					List<FeedbackTaskItem> item_lsit=new ArrayList<FeedbackTaskItem>();
					MyJSONArray array=obj.getJSONArray("sysParamBeans");
					for(int i=0;i<array.length();i++){
						MyJSONObject feed_obj=array.getJSONObject(i);
						FeedbackTaskItem item=new FeedbackTaskItem();
						item.setParamId(feed_obj.getInt("paramId"));
						item.setParamName(feed_obj.getString("paramName"));
						item.setParamNoUsFlag(feed_obj.getInt("paramNoUsFlag"));
						item.setParamNum(feed_obj.getInt("paramNum"));
						item.setParamUsFlag(feed_obj.getInt("paramUsFlag"));
						item_lsit.add(item);
					}
					info.setItem(item_lsit);
					
					info.setTotalTaskUser(obj.getInt("totalTaskUser"));
					info.setUploadUser(obj.getInt("uploadUser"));
					info.setUserFlagNum(obj.getInt("userFlagNum"));

					return info;
				}
				
			}else {
				jsonDecode.getCode();
			}
		} catch (NOLoginException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	
	/**
	 * Loads the entries of one feedback by feedBackId. The list is created only once the reply is
	 * successful and an array, so a rejected reply returns null while an empty array returns an
	 * empty list. An exception in the loop returns the entries added so far.
	 */
	public static List<FeedbackDetail> findUserFeedback(Activity act,String feedBackId){
		List<FeedbackDetail> list=null;
		List<NameValuePair> params = new ArrayList<NameValuePair>(); 
		params.add(new BasicNameValuePair("accessToken",UserManager.getUser().getAccessToken()));
		params.add(new BasicNameValuePair("feedBackId",feedBackId));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Display_Guide.FINDUSERFEEDBACK, params);
		try {
			JSonDecode decode=new JSonDecode(retSrc,act);
			if(decode.isSuccess()){
				if(decode.isArray()){
					MyJSONArray array = decode.getArray();
					list = new ArrayList<FeedbackDetail>();
					for(int i=0;i<array.length();i++){
						MyJSONObject jo=array.getJSONObject(i);
						FeedbackDetail f=new FeedbackDetail();
						f.id = jo.getInt("sysFeedbackId");
						f.usFlag = jo.getInt("usFlag");
						f.amendMents = jo.getString("amendMents");
						f.location = jo.getString("paramName");
						f.userName = jo.getString("userName");
						f.loginName = jo.getString("loginName");
						f.picUrl = jo.getString("imag");
						
						f.sysDetailId = jo.getInt("sysDetailId");
						f.paramName = jo.getString("paramName");
						f.orgName = jo.getString("orgName");
						
						f.sysUserId = jo.getInt("sysUserId");
						f.sTel = jo.getString("sTel");
						
						jo.getJSonTime(jo.getString("feedbackDate"), f.feedbackDate);
						jo.getJSonTime(jo.getString("instructDate"), f.instructDate);
						
						list.add(f);
					}
				}
			}
			return list;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 	list;
	}
	
}
