/*
 * Parses a server reply made of code, userStatus, dataType, status and dataObject, and handles
 * failure codes while it is being built. Codes 1001 and 1003 call UtileLogin.reLogin. Any other
 * code except 102 sends the dataObject's value to BaseHander's handler as a Fail_Code message.
 * Callers check isSuccess and then read dataObject as text, object, array or int.
 */
package com.midebex.cjdg.common;

import android.app.Activity;
import android.os.Message;

import com.midebex.cjdg.base.BaseHander;
import com.midebex.cjdg.base.UtileLogin;

import org.json.JSONException;

/**
 * Json解析.<br/>
 * 快捷获取code, userStatus, status, dataObject和dataObject的数据类型. code为102时请求成功.
 * */
public class JSonDecode {
	private int userStatus;
	private int code;//	请求状态	101: request请求超时
	private int dataType;
	private int status;

	public int getDataType() {
		return dataType;
	}

	public int getUserStatus() {
		return userStatus;
	}

	public int getCode() {
		return code;
	}

	public int getStatus() {
		return status;
	}

	public boolean isSuccess() {
		return 102 == code;
	}

	public boolean isArray() {
		return 102 == dataType;
	}

	private MyJSONObject obj;

	public JSonDecode(String retSrc, Activity activity) throws JSONException, NOLoginException {
		this(retSrc);
	}

	public JSonDecode(String retSrc) throws JSONException, NOLoginException {
		super();
		obj = new MyJSONObject(retSrc);
		code = obj.getInt("code");
		// Missing fields read as -1 through MyJSONObject.getInt, so a reply without code is
		// neither a success nor a re-login.
		userStatus = obj.getInt("userStatus");
		dataType = obj.getInt("dataType");
		status = obj.getInt("status");

		// code为1003或1001时需重新登录
		if ((1003 == code || 1001 == code)) {
			UtileLogin.reLogin("" + code);
		}else if(102 != code){
			// 请求未成功时把value交给BaseHander显示
			MyJSONObject myObj = getObject();
			Message msg = Message.obtain();
			msg.what = BaseHander.Fail_Code;
			msg.obj = myObj.get("value");
			// A null value and two specific message texts are not sent, and nothing is sent while
			// no handler is registered.
			if (msg.obj != null && !"没有任务数据".equals((String) msg.obj)  && !"该用户不存在。".equals((String) msg.obj)) {
				if (BaseHander.getHander() != null)
					BaseHander.getHander().sendMessage(msg);
			}
		}
	}

	public MyJSONObject getObject() throws JSONException, NOLoginException {
		return new MyJSONObject(obj.getString("dataObject"));
	}
	public int getIntObject() throws JSONException, NOLoginException {
		// dataObject is read as an int only when dataType is 101; any other type gives 0.
		return dataType == 101 ? obj.getInt("dataObject") : 0;
	}
	public MyJSONArray getArray() throws JSONException, NOLoginException {
		return new MyJSONArray(obj.getString("dataObject"));
	}

	public String getData() throws JSONException {
		return obj.getString("dataObject");
	}
}
