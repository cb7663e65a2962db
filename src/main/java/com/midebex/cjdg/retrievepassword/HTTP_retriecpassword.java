/*
 * Posts the three password-recovery requests and turns each JSON reply into one string. The string
 * is "102" when the server reports success, otherwise the reply's msg field, or a fixed failure
 * text when decoding fails. The methods block on the network and are called from the AsyncTask
 * background threads in this package.
 */
package com.midebex.cjdg.retrievepassword;

import android.app.Activity;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

public class HTTP_retriecpassword
{
	public static final String retriecpassword(String authcode, String phone,
			String password, Activity act)
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("authcode", authcode));
		params.add(new BasicNameValuePair("phone", phone));
		params.add(new BasicNameValuePair("password", password));
		// flag "1" is sent with every reset request; the authcode key here is lower-case, unlike
		// checkPhone's authCode.
		params.add(new BasicNameValuePair("flag", "1"));
		String retSrc = HttpPostUtile.GetResult(
				MyConst.URI.Getdata.RETRIECEPASSWORD, params);
		// Stays as the returned value whenever decoding or reading msg throws, so a failure still
		// yields text the activity can show.
		String jstr = "连接失败，请检查网络";
		try
		{
			JSonDecode jsonD = new JSonDecode(retSrc, act);
			if (jsonD.getCode() == 102)
			{
				jstr = "102";
			}
			else
			{
				jstr = jsonD.getObject().getString("msg");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return jstr;

	}

	public static final String checkPhone(String authcode, String phone,
			Activity act)
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("authCode", authcode));
		params.add(new BasicNameValuePair("phone", phone));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.CHECKPHONE,
				params);
		String jstr = "连接失败，请检查网络";
		try
		{
			JSonDecode jsonD = new JSonDecode(retSrc, act);
			if (jsonD.getCode() == 102)
			{
				jstr = "102";
			}
			else
			{
				jstr = jsonD.getObject().getString("msg");
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return jstr;

	}

	public static String Phon_verificationcode(String phon)
	{
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("phone", phon));
		String retSrc = HttpPostUtile.GetResult(MyConst.URI.register.PAW_CODE,
				params);
		String msg = "发送验证码失败";
		try
		{
			JSonDecode jsonD = new JSonDecode(retSrc, null);
			// Success is read through isSuccess here rather than a code of 102, but the same "102"
			// string is returned, so the activity's check is the same for all three calls.
			if (jsonD.isSuccess())
			{
				msg = "102";
			}
			else
			{
				msg = jsonD.getObject().getString("msg");
			}
		}
		catch (Exception e)
		{
		}
		return msg;
	}

}
