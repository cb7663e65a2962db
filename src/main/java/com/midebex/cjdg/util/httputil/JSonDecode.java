/*
 * Wraps one server reply. Each constructor parses the JSON text, caches its code, userStatus,
 * dataType and status fields, and then posts to the shared BaseHandler for the kicked-off,
 * not-logged-in and failure codes, so building an instance has side effects. Failure tips come
 * from value or msg and are dropped when they match a known no-data text. The accessors then read
 * the dataObject field, or any named field, as a wrapped object, array, string or int. A missing
 * field falls back to the MyJSONObject defaults.
 */
package com.midebex.cjdg.util.httputil;

import android.app.Activity;
import android.os.Message;

import com.midebex.cjdg.BaseHandler;
import com.midebex.cjdg.util.UtileUse;

import org.json.JSONException;

public class JSonDecode
{
	private MyJSONObject obj;
	private int code;
	private int status;
	private int userStatus;
	private int dataType;

	public static final int STATUS_USER_UPDATE = 1;// 用户对象更改了
	public static final int CODE_SUCCESS = 102;
	public static final int CODE_FAILD = 101;
	private static final int DATA_TYPE_OBJECT = 101;

	/** 用户被踢下线 */
	public static final int CODE_ELIMINATE = 1003;
	/** 用户登陆失败，重试 */
	public static final int CODE_LOGINFAIL = 1002;
	/** 用户已被锁定 */
	public static final int CODE_LOCK = 403;
	/** 用户密码已修改，请重新登录 */
	public static final int CODE_CHANGE_PWD = 401;
	/** 没有登陆 */
	private static final int CODE_NOLOGING = 1001;

	public static final int NET_FAILE = 205;

	/**
	 * The one-argument constructor posts nothing when a failure tip equals any of these texts.
	 */
	static final String[] NO_TIPS_STR = { "无数据", "没有任务数据", "该企业无水印权限", "没有数据" };

	/**
	 * The activity is ignored, so this behaves exactly like the one-argument constructor.
	 */
	public JSonDecode(String res, Activity activity) throws JSONException
	{
		this(res);

	}

	public JSonDecode(String res) throws JSONException
	{
		obj = new MyJSONObject(res);
		// Each of these reads 0 when the key is missing or not numeric, so a reply without code
		// falls through every branch below.
		code = obj.getInt("code");
		userStatus = obj.getInt("userStatus");
		dataType = obj.getInt("dataType");
		status = obj.getInt("status");
		// Remote means kicked offline and relogoin means not logged in; both are sent with no
		// payload.
		if (CODE_ELIMINATE == code)
		{
			if (BaseHandler.getHander() != null)
				BaseHandler.getHander().sendEmptyMessage(BaseHandler.Remote);
		}
		else if (CODE_NOLOGING == code)
		{
			if (BaseHandler.getHander() != null)
				BaseHandler.getHander().sendEmptyMessage(BaseHandler.relogoin);
		}
		else if (CODE_FAILD == code || CODE_LOCK == code || CODE_CHANGE_PWD == code || CODE_LOGINFAIL == code)
		{
			// Here the failure details come from the nested dataObject, not from the top-level
			// reply.
			MyJSONObject object = getObject();
			if (object == null)
				return;

			Message msg = Message.obtain();
			msg.what = BaseHandler.Fail_Code;
			// value wins over msg; if neither is non-empty, msg.obj stays null and nothing is
			// posted.
			if (UtileUse.notEmpty(object.getString("value")))
			{
				msg.obj = object.get("value");
			}
			else if (UtileUse.notEmpty(object.getString("msg")))
			{
				msg.obj = object.get("msg");
			}

			if (msg.obj != null)
			{
				for (int i = 0; i < NO_TIPS_STR.length; i++)
				{
					String tip = (String) msg.obj;
					if (NO_TIPS_STR[i].equals(tip))
					{
						return;
					}
				}
				
				// The Fail_Code tip is posted 100 ms later.
				if (BaseHandler.getHander() != null)
					BaseHandler.getHander().sendMessageDelayed(msg, 100);
					
				}
		}
	}

	/**
	 * Decodes like the one-argument form, with these differences: CODE_LOGINFAIL is not treated as
	 * a failure, value and msg are read from the top level, flag false suppresses the failure
	 * message, a different pair of tips is filtered, and the message is sent without delay.
	 */
	public JSonDecode(String res, boolean flag) throws JSONException
	{
		obj = new MyJSONObject(res);
		code = obj.getInt("code");
		userStatus = obj.getInt("userStatus");
		dataType = obj.getInt("dataType");
		status = obj.getInt("status");
		if (CODE_ELIMINATE == code)
		{
			if (BaseHandler.getHander() != null)
				BaseHandler.getHander().sendEmptyMessage(BaseHandler.Remote);
		}
		else if (CODE_NOLOGING == code)
		{
			if (BaseHandler.getHander() != null)
				BaseHandler.getHander().sendEmptyMessage(BaseHandler.relogoin);
		}
		else if (CODE_FAILD == code || CODE_LOCK == code || CODE_CHANGE_PWD == code)
		{
			if (!flag)
				return;
			Message msg = Message.obtain();
			msg.what = BaseHandler.Fail_Code;
			if (UtileUse.notEmpty(obj.getString("value")))
			{
				msg.obj = obj.get("value");
			}
			else if (UtileUse.notEmpty(obj.getString("msg")))
			{
				msg.obj = obj.get("msg");
			}
			if (msg.obj != null && !"没有任务数据".equals((String) msg.obj) && !"该用户不存在。".equals((String) msg.obj))
			{
				if (BaseHandler.getHander() != null)
					BaseHandler.getHander().sendMessage(msg);
			}
		}
	}

	/**
	 * Parses dataObject as an object; a missing or non-object dataObject gives the placeholder
	 * object, not null.
	 */
	public MyJSONObject getObject()
	{
		String res = obj.getString("dataObject");
		MyJSONObject mObj = new MyJSONObject(res);
		return mObj;
	}
	
	/**
	 * 返回Object类型的int
	 * @return dataObject
	 */
	public int getIntObject(){
		int res = 0;
		if(dataType==DATA_TYPE_OBJECT){
			res=obj.getInt("dataObject");
		}
		return res;
	}

	/**
	 * A missing or non-array dataObject yields an empty array.
	 */
	public MyJSONArray getArray()
	{
		String res = obj.getString("dataObject");
		MyJSONArray mArr = new MyJSONArray(res);
		return mArr;
	}

	public int getCode()
	{
		return code;
	}

	public int getStatus()
	{
		return status;
	}

	public boolean isSuccess()
	{
		return code == CODE_SUCCESS;
	}

	public boolean isFail()
	{
		return code == CODE_FAILD;
	}

	public String getData() throws JSONException
	{
		String data = obj.getString("dataObject");
		return data;
	}

	public String toString()
	{
		return obj.toString();
	}

	public MyJSONObject getCustomObject(String name)
	{
		String res = obj.getString(name);
		MyJSONObject mObj = new MyJSONObject(res);
		return mObj;
	}
	
	/**
	 * A missing field returns a fresh plain Object rather than null.
	 */
	public Object getCustomFiled(String name)
	{
		Object res = obj.get(name);
		return res;
	}

	public MyJSONArray getCustomArray(String name)
	{
		String res = obj.getString(name);
		MyJSONArray mArr = new MyJSONArray(res);
		return mArr;
	}

}
