/*
 * Static request methods for the lecturer center's short-video section: videos, comments, likes,
 * follows, tags, rewards, upload settings and red-dot counts. Each method takes the access token
 * from UserManager's current user, builds an ordered list of NameValuePair parameters, and sends
 * one GET or POST that returns only after the reply has been read. The older methods check the
 * reply with JSonDecode.isSuccess and then fill beans, either field by field through MyJSONObject
 * or by running Gson over the whole body. On a failure flag or any caught exception they return
 * null or false, and the exception's stack trace is printed. The methods near the end return
 * BaseDataBackInfo wrappers from BaseHttpUtiles and leave parsing to that helper. The class holds
 * no state of its own, so the methods can be called in any order.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import android.text.TextUtils;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.httpnew.BaseDataBackInfo;
import com.midebex.cjdg.httpnew.BaseHttpUtiles;
import com.midebex.cjdg.info.InfoLectureConfig;
import com.midebex.cjdg.info.LectureAddTagResponseBean;
import com.midebex.cjdg.info.LectureCenterTagBean;
import com.midebex.cjdg.info.LectureCommentBean;
import com.midebex.cjdg.info.LectureCommentDataBean;
import com.midebex.cjdg.info.LectureCommentResponseBean;
import com.midebex.cjdg.info.LectureFansBean;
import com.midebex.cjdg.info.LectureFansObjBean;
import com.midebex.cjdg.info.LectureFansResponseBean;
import com.midebex.cjdg.info.LectureHistoryTagBean;
import com.midebex.cjdg.info.LectureHistoryTagResponseBean;
import com.midebex.cjdg.info.LectureSearchTagBean;
import com.midebex.cjdg.info.LectureSearchTagResponseBean;
import com.midebex.cjdg.info.LectureUserInfoBean;
import com.midebex.cjdg.info.LectureUserInfoResponseBean;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.User;
import com.midebex.cjdg.info.douyinmodel.DouYinLikeDataBean;
import com.midebex.cjdg.info.douyinmodel.DouYinLikeResponse;
import com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean;
import com.midebex.cjdg.lecturercenter.LectureCenterRequestEntity;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DataRequestParameter;
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouYinFenBean;
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean;
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.RedMsgBean;
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.TagBeanDouyin;
import com.midebex.cjdg.qiniushortvideo.InfoWarterMark;
import com.midebex.cjdg.util.TextUtil;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Every method reads UserManager.getUser() to get the token. Except in column_getWatermark, that
 * read happens outside the try block, so an exception there reaches the caller instead of turning
 * into null or false.
 */
public class HttpDouyin {

	// get我的作品
	public static List<InfoDouyinVideo> getvideos(
			int page,
			int pageSize,
			int order,
			String name,
			String jobtype,
			String lecrid) {
		// Fetches one page of videos with a GET and maps each entry to an InfoDouyinVideo. The
		// ints page, pageSize and order are sent as text, so page 2 becomes "2". name, jobtype
		// (sent as "typeids") and lecrid are passed through unchanged. The result is null when the
		// reply fails or any read throws, and an empty list when the "list" array is empty.
		User getuser=UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken",getuser.getAccessToken()));
		
		params.add(new NameValuePair("nowPage",page+""));
		params.add(new NameValuePair("pageSize",pageSize+""));
		params.add(new NameValuePair("order",order+""));
		params.add(new NameValuePair("name", name));
		params.add(new NameValuePair("typeids", jobtype));
		
		params.add(new NameValuePair("lecrid", lecrid));
		String get = HttpPostUtile.GetResultForGet(MyConst.URI.DouYin.GETVIDEOS, params);
		try {

			// An exception from decoding or from any field read below jumps to the catch. The
			// partly built list is then dropped and null is returned, so the caller never gets a
			// partial page.
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				List<InfoDouyinVideo> cas = new ArrayList<InfoDouyinVideo>();
				// Page entries sit under the "list" array of the reply's data object. Items keep
				// the server's order.
				MyJSONArray array = json.getObject().getJSONArray("list");
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject obj = array.getJSONObject(i);
					
					InfoDouyinVideo item=new InfoDouyinVideo();
					item.setCommnetnum(obj.getInt("commnetnum"));
					item.setContentId(obj.getString("contentId"));
					item.setIcon(obj.getString("icon"));
					item.setDescription(obj.getString("description"));
					item.setUserId(obj.getString("userId"));
					item.setLikenum(obj.getInt("likenum"));
					item.setVideo(obj.getString("video"));
					item.setIsfans(obj.getInt("isfans"));
					item.setIsLike(obj.getInt("isLike"));
					item.setRewardNum(obj.getInt("rewardNum"));
					// The JSON key "lecturerId" is stored through setLectureId. Keys here must
					// match the server's spelling exactly, including "commnetnum".
					item.setLectureId(obj.getString("lecturerId"));
					item.setIsShare(obj.getInt("isShare"));
					item.setShareUrl(obj.getString("shareUrl"));
					item.setScreenShot(obj.getString("screenShot"));
					item.setContentTitle(obj.getString("contentTitle"));
					item.setCreateTime(obj.getLong("createTime"));
					item.setLecturerName(obj.getString("lecturerName"));
					item.setShareNum(obj.getInt("shareNum"));
					
					// Each video carries its own tag array. Id, name and type are kept as strings
					// in LectureCenterTagBean, in the order the server sent them.
					MyJSONArray typelist=obj.getJSONArray("tagList");
					item.setContentId(obj.getString("contentId"));
					List<LectureCenterTagBean> types=new ArrayList<>();
					for(int j=0;j<typelist.length();j++){
						MyJSONObject type=typelist.getJSONObject(j);
						LectureCenterTagBean tag=new LectureCenterTagBean();
						tag.setTagId(type.getString("tagId"));
						tag.setTagName(type.getString("tagName"));
						tag.setTagType(type.getString("tagType"));
						types.add(tag);
					}
					item.setTagList(types);
					
					cas.add(item);
								
				}
				return cas;
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return null;
	}
	
	//获取配置
	public static Map<Integer,InfoLectureConfig> config_getConfig() {
		// Loads configuration entries into a map keyed by configId, with "code" sent empty and
		// "type" fixed at "1". If two entries share an id, the later one replaces the earlier:
		// entries (5, A) then (5, B) leave only B under key 5.
		User getuser=UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", getuser.getAccessToken()));
		params.add(new NameValuePair("code", ""));
		params.add(new NameValuePair("type", "1"));
		String get = HttpPostUtile.GetResultForGet(MyConst.URI.DouYin.CONFIGGETCONFIG, params);
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				// Here the data part of the reply is an array, unlike getvideos, where the list is
				// nested inside an object.
				MyJSONArray array = json.getArray();
				Map<Integer,InfoLectureConfig> configs = new HashMap<Integer, InfoLectureConfig>();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject obj = array.getJSONObject(i);
					InfoLectureConfig config = new InfoLectureConfig();
					config.setConfigCode(obj.getString("configCode"));
					config.setConfigId(obj.getInt("configId"));
					// configValue is read as an int, so the numeric settings are used directly
					// from the map by their id.
					config.setConfigValue(obj.getInt("configValue"));
					configs.put(config.getConfigId(), config);
				}
				return configs;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	//点击上传
	public static void lecture_batchUpdateContentClick(String content) {
		// Posts the content string with a null second argument to postRequest. Both the token and
		// the content go in the third argument, which addLectureComment labels as header
		// parameters.
		User getuser=UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken",getuser.getAccessToken()));
		params.add(new NameValuePair("content",content));
		String get = HttpPostUtile.postRequest(MyConst.URI.DouYin.BATCHUPDATECONTENTCLICK, null, params );
		try {
			JSonDecode json = new JSonDecode(get);
			// The outcome is not reported. Success, a failure flag and an exception all end the
			// method the same way, so callers cannot tell whether the post was accepted.
			if (json.isSuccess()) {
				return;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	// 是否有视频转码资格
	public static boolean column_getWatermarkAuth() {
		// Returns true only when the server flags success; the reply body is not inspected. A
		// failure flag or any exception gives false. The fixed "code" and "type" values match
		// those sent by config_getConfig.
		User getuser = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", getuser
				.getAccessToken()));
		params.add(new NameValuePair("code", ""));
		params.add(new NameValuePair("type", "1"));
		String get = HttpPostUtile.GetResultForGet(
				MyConst.URI.DouYin.COLUMN_GETWATERMARKAUTH, params);
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	//获取水印,七牛token
	public static InfoWarterMark column_getWatermark() {
		// The user lookup sits inside the try here, so any exception, including one from reading
		// the token, yields null. On success the reply's "uptoken" becomes the upload token and
		// "domain" becomes the video path.
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			String get = HttpPostUtile.GetResultForGet(MyConst.URI.DouYin.COLUMN_GETWATERMARK, params );
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				MyJSONObject obj = json.getObject();
				InfoWarterMark info = new InfoWarterMark();
				info.setToken(obj.getString("uptoken"));
				info.setVideoPath(obj.getString("domain"));
				return info;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	//分栏获取
	public static List<InfoColumns> column_getColumn(){
		// Fetches the column definitions and returns them sorted in ascending order of
		// column_sort. For example, sorts 3, 1, 2 come out as 1, 2, 3. Collections.sort is stable,
		// so columns with equal sort values keep the server's order.
		try {
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
			String get = HttpPostUtile.GetResultForGet(MyConst.URI.DouYin.COLUMN_GETCOLUMN, params );
			JSonDecode json = new JSonDecode(get);
			if(json.isSuccess()){
				List<InfoColumns> columnses = new ArrayList<>();
				MyJSONArray columnArray = json.getArray();
				for (int i = 0; i < columnArray.length(); i++) {
					MyJSONObject columnObj = columnArray.getJSONObject(i);
					InfoColumns columns = new InfoColumns();
					columns.setColumn_id(columnObj.getString("column_id"));
					columns.setColumn_name(columnObj.getString("column_name"));
					columns.setColumn_sort(columnObj.getInt("column_sort"));
					columns.setColumn_type(columnObj.getInt("column_type"));
					columns.setType_ids(columnObj.getString("type_ids"));
					columnses.add(columns);
				}
				Collections.sort(columnses, new Comparator<InfoColumns>() {
                    @Override
                    public int compare(InfoColumns columns, InfoColumns t1) {
                        // The result is negative when the first column should come first. This is
                        // what gives the ascending order.
                        return columns.getColumn_sort()-t1.getColumn_sort();
                    }
                });
				return columnses;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
		return null;
	}
	/**
	 *添加评论
	 */
	public static LectureCommentBean addLectureComment(LectureRequestEntity entity) {
		// The access token goes in the header list and the comment fields in the request list.
		// contentId is always sent. The six optional fields are added only when TextUtils.isEmpty
		// is false, so null and "" are both left out. On success, the reply's data text is turned
		// into a LectureCommentBean by TextUtil.GsonFormatToClass.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>(); //请求参数
		List<NameValuePair> headparams = new ArrayList<NameValuePair>(); //头参数
		headparams.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("contentId", entity.getLecturerId()));
		if(!TextUtils.isEmpty(entity.getLecturerDes())) {
			params.add(new NameValuePair("cont", entity.getLecturerDes()));
		}
		if(!TextUtils.isEmpty(entity.getCommTargetUser())) {
			params.add(new NameValuePair("commTargetUser", entity.getCommTargetUser()));
		}
		if(!TextUtils.isEmpty(entity.getCommTarget())) {
			params.add(new NameValuePair("commTarget", entity.getCommTarget()));
		}
		if(!TextUtils.isEmpty(entity.getAtUserIds())){
			params.add(new NameValuePair("atUserIds", entity.getAtUserIds()));
		}
		if(!TextUtils.isEmpty(entity.getCommLevel())) {
			params.add(new NameValuePair("commLevel", entity.getCommLevel()));
		}
		if(!TextUtils.isEmpty(entity.getMainCommentId())) {
			params.add(new NameValuePair("mainCommentId", entity.getMainCommentId()));
		}
		
		// Unlike the methods that pass null as the second argument, this call passes request
		// parameters second and the token-bearing header list third.
		String get = HttpPostUtile.postRequest(MyConst.URI.DouYin.ADDLECTURECOMMENT, params, headparams);
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				return TextUtil.GsonFormatToClass(LectureCommentBean.class, json.getData());
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 关注
	 */
	public static boolean addLectureFocus(LectureRequestEntity entity) {
		// Sends exactly one target: userId when it is not empty, otherwise lecrId taken from
		// entity.getId(). Returns true only when the server reports success.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		if (!TextUtil.isEmpty(entity.getUserId())) {
			params.add(new NameValuePair("userId", entity.getUserId()));
		}else{
			params.add(new NameValuePair("lecrId", entity.getId()));
		}

		String get = HttpPostUtile.postRequest(MyConst.URI.DouYin.ADDUSERFOCUS, null, params );
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * 分享成功后更新服务器
	 */
	public static boolean shareContent(String contentId){
		// Reports a completed share. The content id is sent under the key "conid". Returns true
		// only on a success flag.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("conid", contentId));

		String get = HttpPostUtile.postRequest(MyConst.URI.DouYin.SHARECONTENT, null, params );
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * 取消关注
	 */
	
	public static boolean delFans(String lecrid,String userId) {
		// Follows the same target rule as addLectureFocus, where userId wins over lecrid. For
		// example, ("L1", "U9") sends userId=U9 and no lecrId, while ("L1", "") sends lecrId=L1.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		if (!TextUtil.isEmpty(userId)) {
			params.add(new NameValuePair("userId", userId));
		}else{
			params.add(new NameValuePair("lecrId", lecrid));
		}

		String get = HttpPostUtile.postRequest(MyConst.URI.DouYin.DELECTUREFAN, null, params );
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * 获取评论
	 */
	public static List<LectureCommentBean> getLectureComment(LectureRequestEntity entity) {
		// Uses JSonDecode only to check success, then parses the whole raw body again with Gson
		// into LectureCommentResponseBean. Returns the data object's list. It returns null if the
		// response or its data object is null, or on any exception.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>(); //请求参数
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("contId", entity.getContId()));
		params.add(new NameValuePair("nowPage", entity.getPage() + ""));
		params.add(new NameValuePair("pageSize", entity.getRows() + ""));
		
		String get = HttpPostUtile.GetResultForGet(MyConst.URI.DouYin.GETCOMMENTLIST, params );
		try {
			JSonDecode json = new JSonDecode(get);
		
			if (json.isSuccess()) {
				Gson gson = new Gson();
				LectureCommentResponseBean responseBean = gson.fromJson(get, LectureCommentResponseBean.class);
				if (responseBean != null) {
					LectureCommentDataBean dataBean = responseBean.getDataObject();
					if (dataBean != null) {
						return dataBean.getList();
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获取二级评论
	 */
	public static LectureCommentResponseBean getLectureCommentNew(LectureRequestEntity entity) {
		// Same parse as getLectureComment, plus commId and an optional replyCommId (sent only when
		// not empty). It returns the whole response bean rather than just the list, so callers can
		// read the wrapper fields as well as the comments.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>(); //请求参数
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("contId", entity.getContId()));
		params.add(new NameValuePair("nowPage", entity.getPage() + ""));
		params.add(new NameValuePair("commId", entity.getCommId() + ""));
		params.add(new NameValuePair("pageSize", entity.getRows() + ""));
		if(!TextUtil.isEmpty(entity.getReplyCommId())){
			params.add(new NameValuePair("replyCommId", entity.getReplyCommId() + ""));
		}
		
		String get = HttpPostUtile.GetResultForGet(MyConst.URI.DouYin.NEWGETCOMMENTLIST, params );
		try {
			JSonDecode json = new JSonDecode(get);
		
			if (json.isSuccess()) {
				Gson gson = new Gson();
				LectureCommentResponseBean responseBean = gson.fromJson(get, LectureCommentResponseBean.class);
				return responseBean;
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 添加点赞信息
	 */
	public static boolean addLectureLike(LectureRequestEntity entity) {

		// All four entity fields (id, evaType, likeFlag, commentId) are sent even when empty. The
		// server receives the same parameter set for content likes and comment likes. Returns true
		// only on a success flag.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("id", entity.getId()));
		params.add(new NameValuePair("evaType", entity.getEvaType()));
		params.add(new NameValuePair("likeFlag", entity.getLikeFlag()));
		params.add(new NameValuePair("commentId", entity.getCommentId()));
		String get = HttpPostUtile.postRequest(MyConst.URI.DouYin.ADDUSERLIKE, null, params );
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 取消点赞
	 */
	public static boolean delLectureLike(LectureRequestEntity entity) {

		// Mirror of addLectureLike with the same four parameters, posted to the unlike endpoint.
		// Keep the two parameter sets in step when either one changes.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("id", entity.getId()));
		params.add(new NameValuePair("evaType", entity.getEvaType()));
		params.add(new NameValuePair("likeFlag", entity.getLikeFlag()));
		params.add(new NameValuePair("commentId", entity.getCommentId()));
		String get = HttpPostUtile.postRequest(MyConst.URI.DouYin.DELUSERLIKE, null, params );
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * 抖音上传首页
	 */
	public static  String addLecture(LectureRequestEntity entity) {
		// Creates a content entry. The token goes in the header list, and tagids, when present,
		// also go in that header list rather than the request list. waterVideo is checked with
		// UtileUse.notEmpty and the other optional fields with TextUtils.isEmpty. contentType,
		// typeId and atUserIds are always sent. On success it returns the reply's data text;
		// otherwise null.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>(); //请求参数
		List<NameValuePair> paramsHeader = new ArrayList<NameValuePair>(); //头参数
		paramsHeader.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("lecturerId", entity.getLecturerId()));
		params.add(new NameValuePair("contentTitle", entity.getContentTitle()));

		if (UtileUse.notEmpty(entity.getWaterVideo())) {
			params.add(new NameValuePair("waterVideo", entity.getWaterVideo()));
		}

		if(!TextUtils.isEmpty(entity.getSourceDes())) {
			params.add(new NameValuePair("sourceDes", entity.getSourceDes()));
		}
		if(!TextUtils.isEmpty(entity.getSourceUrl())) {
			params.add(new NameValuePair("sourceUrl", entity.getSourceUrl()));
		}
		if (!TextUtils.isEmpty(entity.getTagids())) {
			paramsHeader.add(new NameValuePair("tagids", entity.getTagids()));
		}
		params.add(new NameValuePair("contentType", entity.getContentType()));
		params.add(new NameValuePair("typeId", entity.getTypeId()));
		params.add(new NameValuePair("atUserIds", entity.getAtUserIds()));
		String get = HttpPostUtile.postRequest(MyConst.URI.DouYin.ADDCONTENT, params, paramsHeader );
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				return json.getData();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * 获抖音首页的上传成功界面
	 */
	public static List<InfoDouyinVideo> getLectureContent(LectureCenterRequestEntity entity) {
		// entity may be null. The "id" parameter is added only when entity is not null and its
		// contId is not empty. The reply's data is a single object, and it is wrapped in a
		// one-element list so callers can treat it like a page from getvideos.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		if(entity != null && !TextUtils.isEmpty(entity.getContId())) {
			params.add(new NameValuePair("id", entity.getContId()));
		}
		
		String get = HttpPostUtile.GetResultForGet(MyConst.URI.DouYin.DOUYINMYVIDEO, params );
		try {
			JSonDecode json = new JSonDecode(get);
		
			if (json.isSuccess()) {
				List<InfoDouyinVideo> cas = new ArrayList<InfoDouyinVideo>();
				MyJSONObject object = json.getObject();
					// Mirrors the field mapping in getvideos key for key. A change to the video's
					// JSON shape must be made in both places.
					InfoDouyinVideo item=new InfoDouyinVideo();
					item.setCommnetnum(object.getInt("commnetnum"));
					item.setContentId(object.getString("contentId"));
					item.setIcon(object.getString("icon"));
					item.setDescription(object.getString("description"));
					item.setUserId(object.getString("userId"));
					item.setLikenum(object.getInt("likenum"));
					item.setVideo(object.getString("video"));
					item.setIsfans(object.getInt("isfans"));
					item.setIsLike(object.getInt("isLike"));
					item.setRewardNum(object.getInt("rewardNum"));
					item.setLectureId(object.getString("lecturerId"));
					item.setIsShare(object.getInt("isShare"));
					item.setShareUrl(object.getString("shareUrl"));
					item.setScreenShot(object.getString("screenShot"));
					item.setContentTitle(object.getString("contentTitle"));
					item.setCreateTime(object.getLong("createTime"));
					item.setLecturerName(object.getString("lecturerName"));
					item.setShareNum(object.getInt("shareNum"));
					
					MyJSONArray typelist=object.getJSONArray("tagList");
					item.setContentId(object.getString("contentId"));
					List<LectureCenterTagBean> types=new ArrayList<>();
					for(int j=0;j<typelist.length();j++){
						MyJSONObject type=typelist.getJSONObject(j);
						LectureCenterTagBean tag=new LectureCenterTagBean();
						tag.setTagId(type.getString("tagId"));
						tag.setTagName(type.getString("tagName"));
						tag.setTagType(type.getString("tagType"));
						types.add(tag);
					}
					item.setTagList(types);
					cas.add(item);
				
       
				return cas;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	//获取我的互动
	public static LectureUserInfoBean getLectureInfo() {
		
		// Fetches the current user's own interaction summary. Gson parses the full body, and the
		// method returns its data object, which may itself be null.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		String get = HttpPostUtile.GetResultForGet(MyConst.URI.DouYin.GETOWNINFO, params );
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				Gson gson = new Gson();
				LectureUserInfoResponseBean infoResponse = gson.fromJson(get, LectureUserInfoResponseBean.class);
				if (infoResponse != null) {
					return infoResponse.getDataObject();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	
	}
	
	/**
	 * 获取分类
	 */
	public static List<InfoFenlei> content_type() {
		// Each array element is turned back into JSON text and parsed by Gson into InfoFenlei. One
		// Gson instance is reused across the loop. An exception on any element discards the whole
		// list and returns null.
		User getuser = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", getuser
				.getAccessToken()));
		String get = HttpPostUtile.GetResultForGet(
				MyConst.URI.DouYin.CONTENT_TYPE, params);
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {

				MyJSONArray array = json.getArray();
				List<InfoFenlei> types = new ArrayList<InfoFenlei>();
				Gson gson = new Gson();
				for (int i = 0; i < array.length(); i++) {
					InfoFenlei _type = gson.fromJson(array.getJSONObject(i)
							.toString(), InfoFenlei.class);
					types.add(_type);
				}
				return types;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	//获取互动
	public static LectureUserInfoBean getLecture(String userId,String lid) {
		
		// Same parse as getLectureInfo, but for the userId and id passed in, so it can load
		// another person's summary.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("userId", userId));
		params.add(new NameValuePair("id", lid));
		String get = HttpPostUtile.GetResultForGet(MyConst.URI.DouYin.GETLECTURE, params );
		
		try {
			
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				Gson gson = new Gson();
				LectureUserInfoResponseBean infoResponse = gson.fromJson(get, LectureUserInfoResponseBean.class);
				if (infoResponse != null) {
					return infoResponse.getDataObject();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	
	}
	
	
	public static boolean addGold(LectureRequestEntity entity) {
		
		// Posts a reward. lecid comes from the entity's lecturer id, conid from its content id,
		// and count from getCont(). Returns true only when the server flags success.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("lecid", entity.getLecturerId()));
		params.add(new NameValuePair("conid", entity.getContId()));
		params.add(new NameValuePair("count", entity.getCont()));
		String get = HttpPostUtile.postRequest(MyConst.URI.DouYin.REWARD, null, params );
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	//获取粉丝关注列表
	public static List<LectureFansBean> getInfoList(int nowPage,int pageSize, String lecrId, String type, String lecName) {
		
		// Fetches one page of the fans or follows list. type and lecrName are passed through
		// unchanged. The list is read from the data object of a Gson-parsed
		// LectureFansResponseBean; a missing response or data object gives null.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("nowPage", nowPage+""));
		params.add(new NameValuePair("pageSize", pageSize+""));
		params.add(new NameValuePair("lecrId", lecrId));
		params.add(new NameValuePair("type", type));
		params.add(new NameValuePair("lecrName", lecName));
		String get = HttpPostUtile.GetResultForGet(MyConst.URI.DouYin.INFOLIST, params );
		try {
			JSonDecode json = new JSonDecode(get);
		
			if (json.isSuccess()) {
				Gson gson = new Gson();
				LectureFansResponseBean infoResponse = gson.fromJson(get, LectureFansResponseBean.class);
				if (infoResponse != null) {
					LectureFansObjBean objBean = infoResponse.getDataObject();
					if (objBean != null) {
						return objBean.getList();
					} 
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	
	}

	/**
	 * 获取标签
	 */
	public static List<LectureSearchTagBean> getTags(int nowPage, int pageSize, String name) {
		// Searches tags by keyword "kw" with paging. The same tags endpoint is used by
		// getSystemTag and getHistory with different parameters.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("nowPage", nowPage+""));
		params.add(new NameValuePair("pageSize", pageSize+""));
		params.add(new NameValuePair("kw", name));
		String get = HttpPostUtile.GetResultForGet(MyConst.URI.DouYin.GETTAGS, params );
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				Gson gson = new Gson();
				LectureSearchTagResponseBean infoResponse = gson.fromJson(get, LectureSearchTagResponseBean.class);
				if (infoResponse != null) {
					return infoResponse.getDataObject();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 获取系统标签
	 */
	public static List<LectureSearchTagBean> getSystemTag() {
		// Calls the tags endpoint with type "1" and expired "1" and no paging or keyword, and
		// returns the data object as a tag list.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("type", "1"));
		params.add(new NameValuePair("expired", "1"));
		String get = HttpPostUtile.GetResultForGet(MyConst.URI.DouYin.GETTAGS, params );
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				Gson gson = new Gson();
				LectureSearchTagResponseBean infoResponse = gson.fromJson(get, LectureSearchTagResponseBean.class);
				if (infoResponse != null) {
					return infoResponse.getDataObject();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 *  添加标签
	 */
	public static LectureAddTagResponseBean addTags(String name) {
		// Creates a tag with tagType fixed at "2", the same type value getHistory asks for.
		// Returns the whole response bean so the caller can read the server's reply fields.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("tagName", name));
		params.add(new NameValuePair("tagType", "2"));
		String get = HttpPostUtile.postRequest(MyConst.URI.DouYin.ADDTAGS, null, params );
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				Gson gson = new Gson();
				LectureAddTagResponseBean infoResponse = gson.fromJson(get, LectureAddTagResponseBean.class);
				if (infoResponse != null) {
					return infoResponse;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 *  获取历史记录
	 */
	public static List<LectureHistoryTagBean> getHistory() {
		// Requests up to 100 entries (pageSize "100", page "1", type "2") in a single call.
		// Returns the list only when it is not null; otherwise null.
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("pageSize", 100 + ""));
		params.add(new NameValuePair("page", 1 + ""));
		params.add(new NameValuePair("type", "2"));
		String get = HttpPostUtile.GetResultForGet(MyConst.URI.DouYin.GETTAGS, params );
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				Gson gson = new Gson();
				LectureHistoryTagResponseBean infoResponse = gson.fromJson(get, LectureHistoryTagResponseBean.class);
				if (infoResponse != null) {
					List<LectureHistoryTagBean> list = infoResponse.getDataObject();
					if (list != null) {
						return list;
					}
					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 *  删除视频
	 */
	public static String deleteMyDouYin(String conid) {
		// The return value has three outcomes. "" means deleted. A non-empty string is the reply's
		// "value" text on a failure flag. null means an exception occurred, for example while
		// reading "value".
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("contId", conid));
		
		String get = HttpPostUtile.GetBodyResult( MyConst.URI.DouYin.DELCONTENT, params, null);
		try {
			JSonDecode json = new JSonDecode(get,true);
			if (json.isSuccess()) {
				return "";
			} else {
				return json.getObject().getString("value");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 *  修改抖音个人介绍
	 */
	public static boolean lectureInfoEdit( LectureRequestEntity entity) {
		
		// The description is left out only when it equals the literal text "null". The URL comes
		// from the lectureCenter group instead of the short-video group. Returns true only on a
		// success flag.
		User user =UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		List<NameValuePair> paramsHeader = new ArrayList<NameValuePair>();
		paramsHeader.add(new NameValuePair("accessToken",user.getAccessToken()));
		params.add(new NameValuePair("lecturerId", entity.getLecturerId()));
		if(!"null".equals(entity.getLecturerDes())){
			params.add(new NameValuePair("lecturerDes", entity.getLecturerDes()));
		}
		String get = HttpPostUtile.postRequest(MyConst.URI.lectureCenter.UPDATELECTURERDouyin, params, paramsHeader);
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Fetches likes received, with the page size fixed at "10" and the page number taken from
	 * entity.getPage(). Each DouYinLikeDataBean is copied into an ObservableDouyinLikeBean. A
	 * missing data object falls through to null, and an empty one gives an empty list.
	 */
	public static List<ObservableDouyinLikeBean> likeDataBeanList(LectureRequestEntity entity){
		User user = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", user.getAccessToken()));
		params.add(new NameValuePair("pageSize","10"));//每页条数
		params.add(new NameValuePair("nowPage",entity.getPage() + ""));
		String get = HttpPostUtile.GetResultForGet(MyConst.URI.DouYin.DOUYINLIKE, params );
		try {
			JSonDecode json = new JSonDecode(get);
			if (json.isSuccess()) {
				Gson gson = new Gson();
				// If Gson returns null here, calling getDataObject throws. The catch then turns
				// that into a null result.
				List<DouYinLikeDataBean> douYinLikeDataBeans = gson.fromJson(get, DouYinLikeResponse.class).getDataObject();
				List<ObservableDouyinLikeBean> obBeanList = new ArrayList<ObservableDouyinLikeBean>();
				if(douYinLikeDataBeans != null){
					for (int i = 0; i < douYinLikeDataBeans.size(); i++) {
						DouYinLikeDataBean  dataBean = douYinLikeDataBeans.get(i);
						ObservableDouyinLikeBean obDouyinLikeBean = new ObservableDouyinLikeBean();
						// Icon, head picture, name and user id are copied only when
						// UtileUse.notEmpty passes, so empty source values leave the target's own
						// defaults in place.
						if (UtileUse.notEmpty(dataBean.getTargetIcon())) {
							obDouyinLikeBean.setIcon_url(dataBean.getTargetIcon());
						}
						if (UtileUse.notEmpty(dataBean.getHeadPic())) {
							obDouyinLikeBean.setHead_icon(dataBean.getHeadPic());
						}
						if (UtileUse.notEmpty(dataBean.getUserName())) {
							obDouyinLikeBean.setName(dataBean.getUserName());
						}

						obDouyinLikeBean.setEvalType(dataBean.getEvalType());
						obDouyinLikeBean.setLectureId(dataBean.getTargetId());

						obDouyinLikeBean.setTimestamp(dataBean.getTimestamp());
						if (UtileUse.notEmpty(dataBean.getUserId())) {
							obDouyinLikeBean.setUserId(dataBean.getUserId());
						}
						obDouyinLikeBean.setTotalNum(dataBean.getTotalNum());
						// When other likers are attached, each becomes a small bean holding only a
						// user id and a head picture, and the group is stored as listdata.
						if(dataBean.getOtherList() != null){//多人赞
							List<DouYinLikeDataBean> listBean = dataBean.getOtherList();
							List<ObservableDouyinLikeBean> obLikeData = new ArrayList<ObservableDouyinLikeBean>();
							for (int j = 0; j < listBean.size(); j++) {
								ObservableDouyinLikeBean obLike = new ObservableDouyinLikeBean();
								DouYinLikeDataBean iconList = listBean.get(j);
								obLike.setUserId(iconList.getUserId());
								obLike.setHead_icon(iconList.getHeadPic());
								// The summary text depends only on the outer total, not on j. A
								// total of 3 gives "等3人赞了你的作品", and a total of 1 gives "赞了你的作品".
								// An empty otherList leaves likeNum unset.
								if(dataBean.getTotalNum()>1){
									obDouyinLikeBean.setLikeNum("等" + dataBean.getTotalNum() + "人赞了你的作品");
								}else {
									obDouyinLikeBean.setLikeNum("赞了你的作品");
								}
								obLikeData.add(obLike);
							}
							obDouyinLikeBean.setListdata(obLikeData);
						}

						obBeanList.add(obDouyinLikeBean);
					}
					return obBeanList;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 抖音落地页底部标签列表
	 */
	public static BaseDataBackInfo<List<TagBeanDouyin>> topicTagList() {
		// Delegates to BaseHttpUtiles.BaseGetHttpJsonArry, which returns a wrapper holding a
		// TagBeanDouyin list. expired "1" is also sent by getSystemTag.
		User getuser = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", getuser.getAccessToken()));
		params.add(new NameValuePair("expired", "1"));
		return BaseHttpUtiles.BaseGetHttpJsonArry(MyConst.URI.DouYin.TOPICTAGLIST, params, TagBeanDouyin.class);
	}
	/*
	话题入口
	 */
	public static BaseDataBackInfo<List<DouYinFenBean>> getDouYinFen(DataRequestParameter parameter){
		// Pages through topic entries using the caller's page and page size from
		// DataRequestParameter.
		User getuser = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", getuser.getAccessToken()));
		params.add(new NameValuePair("pageSize", parameter.getPageSize() + ""));
		params.add(new NameValuePair("nowPage", parameter.getPage() +  ""));
		return BaseHttpUtiles.BaseGetHttpJsonArry(MyConst.URI.DouYin.DOUYINFAN, params, DouYinFenBean.class);
	}

	/**
	 *关注new，传参新
	 */
	public static BaseDataBackInfo<Boolean> addLectureFocusNewList(String userId) {

		// Follows by userId through BaseGetHttpJsonPost. addLectureFocusNew hits the same endpoint
		// by lecrId through BasePostHttpJson instead.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		params.add(new NameValuePair("userId", userId));
		return BaseHttpUtiles.BaseGetHttpJsonPost(MyConst.URI.DouYin.ADDUSERFOCUS, params, Boolean.class);
	}
	/**
	 *  落地页推荐
	 */
	public static BaseDataBackInfo<List<FouceUserBean>> focus_recomment(int page) {
		// Recommended users with the page size fixed at 10. focus_recommendPage calls the same
		// endpoint with a caller-chosen size.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("pageSize", 10 + ""));//每页条数
		params.add(new NameValuePair("nowPage", page + ""));
		return BaseHttpUtiles.BaseGetHttpJsonArry(MyConst.URI.DouYin.FOCUSRECOMMENT, params, FouceUserBean.class);
	}
	/**
	 * Same endpoint as focus_recomment, with both page and page size taken from the parameter
	 * object.
	 */
	public static BaseDataBackInfo<List<FouceUserBean>> focus_recommendPage(DataRequestParameter parameter){
		User getuser = UserManager.getUser();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", getuser.getAccessToken()));
		params.add(new NameValuePair("pageSize", parameter.getPageSize() + ""));
		params.add(new NameValuePair("nowPage", parameter.getPage() +  ""));
		return BaseHttpUtiles.BaseGetHttpJsonArry(MyConst.URI.DouYin.FOCUSRECOMMENT, params, FouceUserBean.class);
	}

	/**
	 *关注new，传参新
	 */
	public static BaseDataBackInfo<Boolean> addLectureFocusNew(String lecturerID) {

		// Follows by lecturer id. Unlike addLectureFocus, there is no fallback to userId.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		params.add(new NameValuePair("lecrId", lecturerID));
		return BaseHttpUtiles.BasePostHttpJson(MyConst.URI.DouYin.ADDUSERFOCUS, params, Boolean.class);
	}

	/**
	 * 删除讲师粉丝new
	 */

	public static BaseDataBackInfo<Boolean> delLecturerFansNew(String lecrId) {
		// Unfollows by lecturer id through BasePostHttpJson. delLectureFocusNew hits the same
		// endpoint by userId.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("lecrId", lecrId));
		return BaseHttpUtiles.BasePostHttpJson(MyConst.URI.DouYin.DELECTUREFAN, params, Boolean.class);
	}

	/**
	 *通用关注取消二级方
	 */
	public static BaseDataBackInfo<Boolean> delLectureFocusNew(String userId) {
		// Unfollows by userId through BaseGetHttpJsonPost, the same helper addLectureFocusNewList
		// uses for following.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));

		params.add(new NameValuePair("userId", userId));
		return BaseHttpUtiles.BaseGetHttpJsonPost(MyConst.URI.DouYin.DELECTUREFAN, params, Boolean.class);
	}
	/**
	 * 红点数量
	 */
	public static BaseDataBackInfo<RedMsgBean> redpoint_summary() {
		// Fetches the red-dot counts as a single RedMsgBean through BaseHttpUtiles.BaseGetHttpson,
		// sending only the access token.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		return BaseHttpUtiles.BaseGetHttpson(MyConst.URI.DouYin.REDPOINTSUMMARY, params, RedMsgBean.class);
	}
	
}
