/*
 * Static helpers that post a form of name-value pairs through HttpPostUtile.GetResult to an
 * endpoint from MyConst.URI and decode the reply with JSonDecode. Every call first sends the
 * current user's access token, so UserManager.getUser() must return a user before any of them
 * runs. The profile updates and the field list check the reply's numeric code, while the bank-card
 * calls rely on isSuccess. Errors and parse exceptions are printed and turned into false or null
 * instead of being thrown.
 */
package com.midebex.cjdg.myinfo;

import android.text.TextUtils;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.BankCardInfo;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.UserInfoEdit;
import com.midebex.cjdg.info.UserInfoResponse;
import com.midebex.cjdg.login.HTTPLogin;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class HttpMyInfo {

	/**
	 * Sends the full profile form and returns true only when the reply code is 102 and
	 * HTTPLogin.getUserInfo() then returns non-null; any other code or any exception gives false.
	 */
	public static boolean updateUser(UserInfoEdit info) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("headPic",info.getHeadPic()));
		params.add(new NameValuePair("nikeName", info.getNikeName()));
		params.add(new NameValuePair("qq", info.getQq()));
		params.add(new NameValuePair("wx", info.getWx()));
		params.add(new NameValuePair("name", info.getName()));
		params.add(new NameValuePair("tel", info.getPhoneNum()));
		params.add(new NameValuePair("gender", info.getGender()));
		params.add(new NameValuePair("birthDay", info.getBirthday()));
		params.add(new NameValuePair("belongStore", info.getStoreName()));
		params.add(new NameValuePair("post", info.getPostId()));
		params.add(new NameValuePair("storeId", info.getStoreId()));
		params.add(new NameValuePair("authCode", info.getAuthCode()));
		params.add(new NameValuePair("email",info.getEmail()));
		params.add(new NameValuePair("userCode",info.getUserCode()));
		params.add(new NameValuePair("entryOperationTime",info.getEntryOperationTime()));
		params.add(new NameValuePair("orgType",info.getOrgType()));
		params.add(new NameValuePair("businessTel",info.getBusinessTel()));
		// telType is sent only when it is non-empty, so a blank value leaves that field out of the
		// form entirely.
		if (!TextUtils.isEmpty(info.getTelType())) {
			params.add(new NameValuePair("telType",info.getTelType()));
		}
		String result = HttpPostUtile
				.GetResult(MyConst.URI.LOGIN.UPDATAUSER, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.getCode() == 102) {
				if (HTTPLogin.getUserInfo() != null) {
					return true;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * 修改用户信息
	 * 
	 * @param info
	 * @return
	 */
	public static UserInfoResponse updateUserInfo(UserInfoEdit info) {
		// Sends the same form as updateUser without businessTel or telType, and returns a response
		// object instead of a boolean.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("headPic", info.getHeadPic()));
		params.add(new NameValuePair("nikeName", info.getNikeName()));
		params.add(new NameValuePair("qq", info.getQq()));
		params.add(new NameValuePair("wx", info.getWx()));
		params.add(new NameValuePair("name",  info.getName()));
		params.add(new NameValuePair("tel",  info.getPhoneNum()));
		params.add(new NameValuePair("gender",  info.getGender()));
		params.add(new NameValuePair("birthDay", info.getBirthday()));
		params.add(new NameValuePair("belongStore", info.getStoreName()));
		params.add(new NameValuePair("post", info.getPostId()));
		params.add(new NameValuePair("storeId", info.getStoreId()));
		params.add(new NameValuePair("authCode", info.getAuthCode()));
		params.add(new NameValuePair("email", info.getEmail()));
		params.add(new NameValuePair("userCode",info.getUserCode()));
		// 入职时间
		params.add(new NameValuePair("entryOperationTime",
				info.getEntryOperationTime()));
		params.add(new NameValuePair("orgType",
				info.getOrgType()));

		String result = HttpPostUtile
				.GetResult(MyConst.URI.LOGIN.UPDATAUSER, params);
		UserInfoResponse remsg = null;
		try {
			JSonDecode json = new JSonDecode(result);
			// Code 102 with a non-null HTTPLogin.getUserInfo() yields a new response carrying only
			// code 102; code 101 parses the whole reply into UserInfoResponse with Gson; any other
			// case returns null.
			if (json.getCode() == 102) {
				if (HTTPLogin.getUserInfo() != null) {
					remsg = new UserInfoResponse();
					remsg.setCode(102);
				}
			} else if (json.getCode() == 101) {
				remsg = new Gson().fromJson(result, UserInfoResponse.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return remsg;
	}

	/**
	 * Returns the reply object's entries as a string map for the given type, or null when the code
	 * is not 102 or the request fails.
	 */
	public static Map<String, String> fieldlist(String type) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("type", type));

		String result = HttpPostUtile
				.GetResult(MyConst.URI.LOGIN.FIELDLIST, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.getCode() == 102) {
				Map<String, String> map = new HashMap<String, String>();
				MyJSONObject array = json.getObject();
				// Each key of the reply object is copied with its value read as a string, so an
				// object {"a":"x"} gives the map a → x.
				Iterator<String> iterator = array.keys();
				while (iterator.hasNext()) {
					String key = iterator.next();
					String value = array.getString(key);
					map.put(key, value);
				}
				return map;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 描述:保存用户银行卡信息
	 *
	 * 输入参数:@param bankCard 银行卡
	 * 输入参数:@param bankCardFirstPic 信用卡正面照
	 * 输入参数:@param idCardName 银行预留身份证姓名
	 * 输入参数:@param idCard 银行预留身份证
	 * 输入参数:@param idCardFirstPic 身份证正面照
	 * 输入参数: @param desc 银行名称
	 */
	public static boolean addUserBankInfo(String bankCard, String bankCardFirstPic,
			 String idCardName, String idCard, String idCardFirstPic, String desc) {
		// Returns true only when JSonDecode reports success; a failed request or a reply that
		// can't be parsed gives false.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("bankCard", bankCard));
		params.add(new NameValuePair("bankCardFirstPic", bankCardFirstPic));
		params.add(new NameValuePair("idCardName", idCardName));
		params.add(new NameValuePair("idCard", idCard));
		params.add(new NameValuePair("idCardFirstPic", idCardFirstPic));
		params.add(new NameValuePair("desc", desc));

		String result = HttpPostUtile
				.GetResult(MyConst.URI.BankCard.ADDUSERBANKINFO, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	/**
	 * 描述:获取用户银行卡信息
	 *
	 * 输入参数:@param page 第几页
	 * 输入参数:@param rows 每页记录数
	 */
	public static List<BankCardInfo> getUserBankList(String page, String rows) {
		// Returns null on failure but an empty list when the reply array is empty, so callers can
		// tell the two apart.
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("rows", rows));

		String result = HttpPostUtile
				.GetResult(MyConst.URI.BankCard.GETUSERBANKLIST, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.isSuccess()) {
				List<BankCardInfo> bankCards = new ArrayList<BankCardInfo>();
				MyJSONArray array = json.getArray();
				// Each array element becomes one BankCardInfo, built in the order the server
				// returned them.
				for (int i = 0; i < array.length() ; i++) {
					BankCardInfo bankCardInfo = new BankCardInfo();
					MyJSONObject bankCardObj = array.getJSONObject(i);
					bankCardInfo.setBankCard(bankCardObj.getString("bankCard"));
					bankCardInfo.setBankCardFirstPic(bankCardObj.getString("bankCardFirstPic"));
					// The server's descStr field is stored as desc, which AdapterCardList shows as
					// the bank name.
					bankCardInfo.setDesc(bankCardObj.getString("descStr"));
					bankCardInfo.setIdCardName(bankCardObj.getString("idCardName"));
					bankCardInfo.setIdCard(bankCardObj.getString("idCard"));
					bankCardInfo.setId(bankCardObj.getString("id"));
					bankCards.add(bankCardInfo);
				}
				return bankCards;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The record to change is picked by id, and the card number and ID values sent alongside
	 * replace the stored ones.
	 */
	public static boolean updateUserBankInfo(String bankCard, String idCardName, String idCard, String id) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("bankCard", bankCard));
		params.add(new NameValuePair("id", id));
		params.add(new NameValuePair("idCardName", idCardName));
		params.add(new NameValuePair("idCard", idCard));
		
		String result = HttpPostUtile
				.GetResult(MyConst.URI.BankCard.UPDATEUSERBANKINFO, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * The card to delete is identified only by its card number, not by the record id used for
	 * updates.
	 */
	public static boolean delUserBankInfo(String bankCard) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new NameValuePair("bankCard", bankCard));
		
		String result = HttpPostUtile
				.GetResult(MyConst.URI.BankCard.DELUSERBANKINFO, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.isSuccess()) {
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
}
