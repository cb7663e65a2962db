/*
 * Static helpers that each post form pairs to a server endpoint through HttpPostUtile.GetResult
 * and turn the reply into a value for the caller. Every request carries the current user's
 * accessToken, read from UserManager.getUser() before any try block, so a logged-in user must
 * exist before any method is called. Replies are parsed with JSonDecode, and status code 102 is
 * the only branch that reads data. Several methods call HTTP_Login.getUserInfo after a 102 reply,
 * so the cached user is refreshed before the caller sees the result. The calls block, and the
 * shown AsyncTasks run them from doInBackground.
 */
package com.midebex.cjdg.enterprise;

import com.midebex.cjdg.info.PostInfo;
import com.midebex.cjdg.common.Shop_utils;
import android.app.Activity;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.midebex.cjdg.forum.Froum_user_info;
import com.midebex.cjdg.login.HTTP_Login;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class HTTP_Enterprise {
	/**
	 * Sends accTioc as the "cdkey" field. On code 102 it refreshes the user and returns "1". For
	 * any other code it returns the "value" string inside "dataObject". It returns null when
	 * decoding or either lookup throws.
	 */
	public static String Enterprise(Activity craetAct, String accTioc) {
		String ret = null;
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		nvps.add(new BasicNameValuePair("cdkey", accTioc));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Dimission.SHURUYAJIHUOMA, nvps);
		try {
			JSonDecode ret_basic = new JSonDecode(retSrc, craetAct);
			if (ret_basic.getCode() == 102) {
				HTTP_Login.getUserInfo(craetAct);
				ret = "1";
			} else {
				// The non-102 reply is parsed again with org.json, because its payload is read
				// straight from dataObject.value and not through JSonDecode's accessors.
				JSONObject json = new JSONObject(retSrc);
				JSONObject object = json.getJSONObject("dataObject");
				ret = object.getString("value");
			}
		} catch (Exception e) {
			e.printStackTrace();
			ret = null;
		}
		return ret;
	}

	/**
	 * Fills a Froum_user_info from the reply object only on code 102. Any other code, or any
	 * exception while decoding or reading a field, gives null, so callers must handle null.
	 */
	public static Froum_user_info userLeaveRetain(Activity act, String sysUserId) {
		Froum_user_info user = new Froum_user_info();
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		nvps.add(new BasicNameValuePair("sysUserId", sysUserId + ""));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Dimission.USERLEAVERETAIN,
				nvps);
		try {
			JSonDecode ret = new JSonDecode(retSrc, act);
			int refreshCode = ret.getCode();
			if (refreshCode == 102) {
				MyJSONObject object = ret.getObject();
				user.setLeaveReason(object.getString("leaveReason"));
				user.setUser_dp(object.getString("shopName"));
				user.setUser_icon(object.getString("headPic"));
				user.setUser_name(object.getString("name"));
				user.setLoginName(object.getString("loginName"));
				user.setUser_gw(object.getString("userPost"));
				// entryTime arrives as a string, and MyJSONObject.getTime converts it before it is
				// stored as the create time.
				user.setCreateTime(object.getTime(object.getString("entryTime")));
				return user;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	// reviewFlag审核标志
	public static int managerAuditUserLeave(Activity act, int sysUserId, String taskid,int type) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		nvps.add(new BasicNameValuePair("sysUserId", sysUserId + ""));
		nvps.add(new BasicNameValuePair("taskId", taskid));
		nvps.add(new BasicNameValuePair("reviewFlag", type + ""));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Dimission.MANAGERAUDITUSERLEAVE, nvps);
		try {
			JSonDecode ret = new JSonDecode(retSrc, act);
			int refreshCode = ret.getCode();
			if (refreshCode == 102) {
				return 102;
			}else if(101 == refreshCode){
				return 101;
			}else{
				return 103;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 103;
		}
	}

	/**
	 * @param act
	 * @param leaveReason离职原因
	 * @param pwd 密码
	 * @return
	 */
	public static int userLeaveApply(Activity act,String leaveReason,String pwd) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		nvps.add(new BasicNameValuePair("leaveReason", leaveReason));
		nvps.add(new BasicNameValuePair("pwd", pwd));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Dimission.USERLEAVEAPPLY, nvps);
		// 104 is returned only when decoding throws, because every code the server sends returns
		// from inside the try.
		int  mark=104;
		try {
			JSonDecode ret = new JSonDecode(retSrc, act);
			int refreshCode = ret.getCode();
			if (refreshCode == 102) {
				HTTP_Login.getUserInfo(act);
				return 102;
			}else{
				return ret.getCode();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mark;
	}
	/**
	 * Reads the same profile fields as userLeaveRetain without leaveReason, and stores the
	 * converted time as the entry time. It returns null on any code other than 102 or on any
	 * exception.
	 */
	public static Froum_user_info showNewUserJoin(Activity act, int sysUserId) {
		Froum_user_info user = new Froum_user_info();
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		nvps.add(new BasicNameValuePair("sysUserId", sysUserId + ""));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Dimission.SHOWNEWUSERJOIN,
				nvps);
		try {
			JSonDecode ret = new JSonDecode(retSrc, act);
			int refreshCode = ret.getCode();
			if (refreshCode == 102) {
				MyJSONObject object = ret.getObject();
				user.setUser_dp(object.getString("shopName"));
				user.setUser_icon(object.getString("headPic"));
				user.setUser_name(object.getString("name"));
				user.setLoginName(object.getString("loginName"));
				user.setUser_gw(object.getString("userPost"));
				user.setEntryTime(object.getTime(object.getString("entryTime")));
				return user;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	/**
	 * 同意新人加入申请
	 * @param act
	 * @param sysUserId
	 * @return
	 */
	public static int takeGreenNewUserJoinGroup(Activity act, int sysUserId) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		nvps.add(new BasicNameValuePair("sysUserId", sysUserId + ""));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Dimission.TAKEGREENNEWUSERJOINGROUP,
				nvps);
		try {
			JSonDecode ret = new JSonDecode(retSrc, act);
			int refreshCode = ret.getCode();
			if (refreshCode == 102) {
				HTTP_Login.getUserInfo(act);
				return 102;
			}else if(101 == refreshCode){
				return 101;
			}else {
				return 103;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 103;
		}
	}
	
	/*新人加入審核
	 * */
	public static int takeGreenNewUserJoinGroup(Activity craetAct,int sysUserId,int isOk,String taskId) {
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		nvps.add(new BasicNameValuePair("sysUserId", sysUserId + ""));
		nvps.add(new BasicNameValuePair("isOk", isOk + ""));
		nvps.add(new BasicNameValuePair("taskId",taskId+""));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Dimission.TASKGREENNEWUSERJOINGROUP,
				nvps);
		try {
			JSonDecode ret = new JSonDecode(retSrc, craetAct);
			int refreshCode = ret.getCode();
			if (refreshCode == 102) {
				HTTP_Login.getUserInfo(craetAct);
				return 102;
			}else if(101 == refreshCode){
				return 101;
			}else {
				return 103;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return 103;
		}
	}

	/**
	 * page and rows are passed as strings, and content goes out as the orgName filter.
	 * Shop_Activity passes "" when no search is set. JSonDecode gets no activity here. On 102 an
	 * empty array yields an empty list, while any other code or any exception yields null.
	 */
	public static List<Shop_utils> getSysOrgNameList(String index,String pageSize,String content){
		List<Shop_utils> list = new ArrayList<Shop_utils>();
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		nvps.add(new BasicNameValuePair("page", index));
		nvps.add(new BasicNameValuePair("orgName", content));
		nvps.add(new BasicNameValuePair("rows", pageSize));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.GETSYSORGNAMELIST, nvps);
		try {
			JSonDecode ret = new JSonDecode(retSrc, null);
			int refreshCode = ret.getCode();
			if (refreshCode == 102) {
				MyJSONArray array = ret.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					Shop_utils p = new Shop_utils();
					p.setName(object.getString("orgName"));
					p.setShop_dizhi(object.getString("orgLoc"));
					p.setShop_ID(object.getString("sysOrgId"));
					// A row is pre-checked when its orgName equals the current user's getDianpu
					// value, so the picker opens with the user's present store marked.
					if(UserManager.getUser()!=null){
						if(p.getName().equals(UserManager.getUser().getDianpu())){
							p.setCheck(true);
						}
					}
					list.add(p);
				}
				return list;
			}
		} catch (Exception e) {
		}
		return null;        
	}

	/**
	 * Returns each post's name and type. The post whose name equals the user's getGangwei value is
	 * marked checked. Any code other than 102, or an exception, gives null.
	 */
	public static List<PostInfo> getUserPost(Activity act) {
		List<PostInfo> list = new ArrayList<PostInfo>();
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
		nvps.add(new BasicNameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.GETUSERPOST, nvps);
		try {
			JSonDecode ret = new JSonDecode(retSrc, null);
			int refreshCode = ret.getCode();
			if (refreshCode == 102) {   
				MyJSONArray array = ret.getArray();
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					PostInfo p = new PostInfo();
					p.setPostName(object.getString("postName"));
					p.setType(object.getString("type"));
					if(UserManager.getUser()!=null){
					if(UserManager.getUser().getGangwei().equals(p.getPostName())){
						p.setIsCheck(true);
						}
					}
					list.add(p);
				}
				return list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
