/*
 * Static helpers for the messaging screens, each of which posts a form to one server endpoint and
 * decodes the reply. Every method except getUserNameHeadPic sends the current user's access token
 * from UserManager. Each call goes through HttpPostUtile.GetResult, then wraps the reply in
 * JSonDecode to check success and read an object or array. The callers in this document run these
 * methods from AsyncTask doInBackground. getUserFriends and getGroup also fill the shared
 * RongConsts caches of users, friends and groups. Exceptions are printed and swallowed, so callers
 * see only null, an empty list, false or 0.
 */
package com.midebex.cjdg.main.message;

import com.midebex.cjdg.info.GroupInfo;
import android.app.Activity;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.main.message.content.InfoFriends;
import com.midebex.cjdg.main.message.rong.RongConsts;
import com.midebex.cjdg.opensthestory.Article;
import com.midebex.cjdg.task.UtileUse;

import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HttpMessage {

	/**
	 * Returns null when the reply is not a successful single object. If a field read throws after
	 * the Article has been created, the catch still returns that partly filled object.
	 */
	public static Article getArticleById(Activity act, String id) {

		Article article = null;

		List<NameValuePair> nvps = new ArrayList<NameValuePair>(); 
		nvps.add(new BasicNameValuePair("articleId", id));
		nvps.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.GetTask.GETARTICLEBYID, nvps);
		try {
			JSonDecode decode = new JSonDecode(retSrc, act);
			if (decode.isSuccess() && !decode.isArray()) {

				MyJSONObject obj = decode.getObject();

				article = new Article();
				
				
				article.article_id = obj.getLong("articleId");
				article.author_name = obj.getString("authorName");
				article.comment_num = obj.getInt("comments");
				article.context = obj.getString("cont");
				article.create_time.stime = obj.getString("formatCreateTime");
				article.intro = obj.getString("intro");
				article.pic = obj.getString("pic");
				article.title = obj.getString("title");
				
				article.praiseNum = obj.getInt("praiseNum");
				// The "commonNum" field is read as a double into CommonStren, so a fractional
				// value such as 4.5 is kept.
				article.CommonStren  = obj.getDouble("commonNum");
				article.contentType = obj.getLong("contentType");
				
				article.materialUrl = obj.getString("materialUrl");
				article.videoUrl = obj.getString("videoUrl");
				article.isShare = obj.getString("shareFlag");
				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return article;
	}
	
	/**
	 * The returned list is never null: it is empty when the request fails or the reply is not an
	 * array. The friend cache in RongConsts is replaced only on a successful array reply.
	 */
	public static List<InfoFriends> getUserFriends(Activity act) {
		List<InfoFriends> list = new ArrayList<InfoFriends>();
		Map<String,InfoFriends> friendMap = new HashMap<String, InfoFriends>();
		
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Message.GETUSERFRIENDS, nvps);
		try {
			JSonDecode decode = new JSonDecode(retSrc, act);
			if (decode.isSuccess() && decode.isArray()) {
				MyJSONArray arr = decode.getArray();
				for (int i = 0; i < arr.length(); i++) {
					MyJSONObject obj = arr.getJSONObject(i);
					InfoFriends info = new InfoFriends();
					info.setFirendIcon(obj.getString("firendIcon"));
					info.setFirendId(obj.getLong("firendId"));
					info.setFirendName(obj.getString("firendName"));
					info.setSysUserId(obj.getLong("sysUserId"));
					info.setFriendLoginName(obj.getString("friendLoginName"));
					info.setFriendGender(obj.getString("friendGender"));
					list.add(info);
					// The map key is the id as a decimal string, so 1024 becomes "1024". If two
					// rows share an id, the later row wins in the map, but both rows stay in the
					// list.
					friendMap.put(info.getFirendId()+"",info);
					// Entries are added to the existing RongConsts user map rather than replacing
					// it, so users from earlier calls remain cached.
					RongConsts.getInstance().getUserMap().put(info.getFirendId()+"", new UserInfo(info.getFirendId()+"", info.getFirendName(), UtileUse.getHeadUri(info.getFirendIcon())));
				}
				RongConsts.getInstance().setFriendMap(friendMap);
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}
	
	/**
	 * The LoginName argument is sent as "targetAccounts". The method returns true only when the
	 * decoder reports success.
	 */
	public static boolean addfriends(Activity act,String LoginName,String msg){
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("targetAccounts", LoginName));
		nvps.add(new BasicNameValuePair("msg", msg));
		nvps.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Message.ADDFRIENDS, nvps);
		try {
			JSonDecode decode = new JSonDecode(retSrc, act);
			if (decode.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * The method returns the decoder's code whether or not the call succeeded. It returns 0 only
	 * when decoding throws.
	 */
	public static int addfriendsOperate(Activity act,String operateFlag,String id){
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		int i=0;
		nvps.add(new BasicNameValuePair("operateFlag", operateFlag));
		nvps.add(new BasicNameValuePair("id", id));
		nvps.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Message.ADDFRIENDOPERATE, nvps);
		try {
			JSonDecode decode = new JSonDecode(retSrc, act);
			if (decode.isSuccess()) {
				i=decode.getCode();
			}else{
				i=decode.getCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return i;
	}
	
	/**
	 * Returns the raw data string of a successful non-array reply, and null in every other case.
	 */
	public static String getUserInfoByAccounts(Activity act,String accounts){
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("accounts", accounts));
		nvps.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Message.GETUSERINFOACCOUNTS, nvps);
		try {
			JSonDecode decode = new JSonDecode(retSrc, act);
			if (decode.isSuccess() && !decode.isArray()) {
				String obj = decode.getData();
				return obj.toString();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Unlike getUserFriends, this returns null on failure, so callers must handle null. Only a
	 * successful reply replaces the RongConsts group map and group list.
	 */
	public static List<GroupInfo> getGroup(Activity act) {
		List<GroupInfo> list = new ArrayList<GroupInfo>();
		Map<String, Group> groupMap = new HashMap<String, Group>();
		
		
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.RongYun.GET_GROUP, nvps);
		try {
			JSonDecode decode = new JSonDecode(retSrc, act);
			if (decode.isSuccess()) {
				// The flag is set before any row is parsed, so it stays true even if a later row
				// throws and the method returns null.
				RongConsts.hasGetGRoup = true;
				MyJSONArray arr = decode.getArray();
				for (int i = 0; i < arr.length(); i++) {
					MyJSONObject obj = arr.getJSONObject(i);
					GroupInfo info = new GroupInfo();
					info.setRoomId(obj.getString("roomId"));
					info.setRoomName(obj.getString("roomName"));
					// Every group gets the same fixed icon, passed through getHeadUri just like a
					// user's avatar.
					Group Ginfo = new Group(info.getRoomId()+"", info.getRoomName(), UtileUse.getHeadUri("http://cdn.example/group_chat.png"));
					list.add(info);
					groupMap.put(info.getRoomId()+"", Ginfo);
				}
				RongConsts.getInstance().setGroupMap(groupMap);
				RongConsts.getInstance().setGroupList(list);
				return list;
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * No access token is sent, and isSuccess is not checked: the reply is read straight as an
	 * object. Any exception, such as a missing object, makes the method return null. The display
	 * name comes from "name" and the avatar from "headPic".
	 */
	public static UserInfo getUserNameHeadPic(Activity act,String userid) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("sysUserId", userid));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.RongYun.GETUSERNAMEHEADPIC, nvps);
		try {
			JSonDecode decode = new JSonDecode(retSrc, act);
			MyJSONObject obj = decode.getObject();
			String head=null;
			if (obj.getString("headPic") != null && obj.getString("headPic").length() > 0) {
				head=obj.getString("headPic");
			}
			UserInfo user= new UserInfo(userid, obj.getString("name"), UtileUse.getHeadUri(obj.getString("headPic")));
			return user;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

 
}
