/*
 * Wraps the user management HTTP calls. Each method posts form pairs that start with the logged-in
 * user's access token, calls resetDyma before reading the endpoint constant, and decodes the JSON
 * reply. A reply code of 102 counts as success: list methods then parse the body with Gson and
 * return its dataObject, and boolean methods return true. Any other code, or an exception while
 * decoding or parsing, which is only printed, gives null or false, so callers cannot tell a failed
 * call from an unparsable one.
 */
package com.midebex.cjdg.usermanager;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.UserManagerLeaveResponse;
import com.midebex.cjdg.info.UserManagerOrgResponseBean;
import com.midebex.cjdg.info.UserManagerRequestEntity;
import com.midebex.cjdg.info.UserManagerUserBean;
import com.midebex.cjdg.info.UserManagerUserResponseBean;
import com.midebex.cjdg.util.UtileUse;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * desc:用户管理
 */

public class HttpUserManager {
	
	/**
	 * Fetches a page of users filtered by searchName; page and rows are sent as decimal strings.
	 */
	public static List getUserList(UserManagerRequestEntity requestEntity) {
		List params = new ArrayList();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("searchName", requestEntity.getSearchName()));
		params.add(new NameValuePair("page", requestEntity.getPage() + ""));
		params.add(new NameValuePair("rows",requestEntity.getRows()+""));

		MyConst.resetDyma();
		String json = HttpPostUtile.GetResult(MyConst.URI.DynamicURL.USERLIST, params);
		try {
			final JSonDecode jsonDecode= new JSonDecode(json);
			final int jsonCode = jsonDecode.getCode();
			if (jsonCode == 102) {
				Gson gson = new Gson();
                UserManagerUserResponseBean  userResponse = gson.fromJson(json, UserManagerUserResponseBean.class);
				return userResponse.getDataObject();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Fetches a page of organisations filtered by searchOrgCodeName, parsed as an organisation
	 * response rather than a user response.
	 */
	public static List getShopList(UserManagerRequestEntity requestEntity) {
		List params = new ArrayList();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("searchOrgCodeName", requestEntity.getSearchOrgCodeName()));
		params.add(new NameValuePair("page", requestEntity.getPage() + ""));
		params.add(new NameValuePair("rows",requestEntity.getRows()+""));
		MyConst.resetDyma();
		String json = HttpPostUtile.GetResult(MyConst.URI.DynamicURL.SHOPLIST, params);
		try {
			final JSonDecode jsonDecode= new JSonDecode(json);
			final int jsonCode = jsonDecode.getCode();
			if (jsonCode == 102) {
				Gson gson = new Gson();
                UserManagerOrgResponseBean orgResponseBean = gson.fromJson(json, UserManagerOrgResponseBean.class);
				return orgResponseBean.getDataObject();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Fetches a page of users from the leave-list endpoint, filtered by searchName and parsed into
	 * the leave response type.
	 */
	public static List getLeaveList(UserManagerRequestEntity requestEntity) {
		List params = new ArrayList();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("page", requestEntity.getPage() + ""));
		params.add(new NameValuePair("rows",requestEntity.getRows()+""));
		params.add(new NameValuePair("searchName",requestEntity.getSearchName()));
		MyConst.resetDyma();
		String json = HttpPostUtile.GetResult(MyConst.URI.DynamicURL.FINDLEAVEOKUSERLIST, params);
		try {
			final JSonDecode jsonDecode= new JSonDecode(json);
			final int jsonCode = jsonDecode.getCode();
			if (jsonCode == 102) {
				Gson gson = new Gson();
                UserManagerLeaveResponse  userResponse = gson.fromJson(json, UserManagerLeaveResponse.class);
				return userResponse.getDataObject();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * The password is sent only as its MD5 hash under "pwd"; a code of 102 means it matched.
	 */
	public static boolean checkUserPassword(String password) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("pwd", UtileUse.getMD5(password)));
		MyConst.resetDyma();
		String json = HttpPostUtile.GetResult(MyConst.URI.DynamicURL.CHECKUSERPWD, params);
		try {
			final JSonDecode jsonDecode= new JSonDecode(json);
			final int jsonCode = jsonDecode.getCode();
			if (jsonCode == 102) {
				return true;
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Sends the leave time as a millisecond number string, the comma-joined user ids and the
	 * entity's leave reason; true only on code 102.
	 */
	public static boolean leaveUser(UserManagerRequestEntity requestEntity) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("leaveTime", requestEntity.getLeaveTime()+""));
		params.add(new NameValuePair("leaveUser", requestEntity.getLeaveUser()));
		params.add(new NameValuePair("leaveReason", requestEntity.getLeaveReason()));
		
		MyConst.resetDyma();
		String json = HttpPostUtile.GetResult(MyConst.URI.DynamicURL.LEAVEUSER, params);
		try {
			final JSonDecode jsonDecode= new JSonDecode(json);
			final int jsonCode = jsonDecode.getCode();
			if (jsonCode == 102) {
				return true;
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Like getUserList, but also sends sysOrgId to limit the users to one organisation and posts
	 * to the find-user endpoint.
	 */
	public static List<UserManagerUserBean> shopListUser(UserManagerRequestEntity requestEntity){
		List params = new ArrayList();
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		params.add(new NameValuePair("sysOrgId", requestEntity.getSysOrgId()));
		params.add(new NameValuePair("page", requestEntity.getPage() + ""));
		params.add(new NameValuePair("rows",requestEntity.getRows()+""));
		params.add(new NameValuePair("searchName",requestEntity.getSearchName()));
		MyConst.resetDyma();
		String json = HttpPostUtile.GetResult(MyConst.URI.DynamicURL.FINDUSER, params);
		try {
			final JSonDecode jsonDecode= new JSonDecode(json);
			final int jsonCode = jsonDecode.getCode();
			if (jsonCode == 102) {
				Gson gson = new Gson();
                UserManagerUserResponseBean userResponseBean = gson.fromJson(json, UserManagerUserResponseBean.class);
				return userResponseBean.getDataObject();
			}
		} catch (final Exception e) {
			e.printStackTrace();
		}
		return null;
		
	}
}
