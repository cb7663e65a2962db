/*
 * Static HTTP helpers for the market feedback screens. Each one posts the current user's access
 * token plus its own parameters through HttpPostUtile.GetResult and decodes the reply with
 * JSonDecode. Two of them read lists from the response array. The other two submit data and return
 * 102 when the response code is 102, otherwise 1. addFeedbackDetail also stores the returned
 * feedbackId in Compete_activity.findID, which that activity later sends with its entries.
 */
package com.midebex.cjdg.market;

import android.app.Activity;

import com.midebex.cjdg.common.HttpPostUtile;
import com.midebex.cjdg.common.JSonDecode;
import com.midebex.cjdg.common.MyConst;
import com.midebex.cjdg.common.MyJSONArray;
import com.midebex.cjdg.common.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;

public class HTTP_market {

	/**
	 * 获取模板列表
	 * 
	 * @return
	 */
	public static List<FormworkInfo> getListFor(Activity c, final String appId) {

		// If no item is named "竞品信息", this blank item is still appended, so the returned list
		// always ends with exactly one competitor item.
		FormworkInfo jinpin = new FormworkInfo(); // 把竞品信息放在最后的item上
		List<FormworkInfo> list = new ArrayList<FormworkInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));

		params.add(new BasicNameValuePair("appId", appId));

		String retrc = HttpPostUtile.GetResult(MyConst.URI.Getdata.GETMOBAN,
				params);

		// Any parse error ends the loop and is printed. Items read before it are kept.
		try {
			JSonDecode jSonDecode = new JSonDecode(retrc, c);
			MyJSONArray array = jSonDecode.getArray();
			for (int i = 0; i < array.length(); i++) {
				FormworkInfo info = new FormworkInfo();
				MyJSONObject object = array.getJSONObject(i);

				info.setFor_Id(object.getString("attributeId"));
				info.setFor_name(object.getString("attributeName")); // 模板标题根据name来判断
				info.setTxttype(object.getInt("attributeType"));
				info.setAdd_name(object.getString("attributeValue"));
				info.setFor_jinp(object.getInt("type"));

				if (info.getFor_name().equals("竞品信息")) {

					// Moves the competitor item to the end: for example, a response [A, 竞品信息, B]
					// gives [A, B, 竞品信息]. If the name appears twice, the last one is used.
					jinpin = info;
				} else {

					list.add(info);
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		list.add(jinpin);
		return list;
	}

	/**
	 * 获取竞品信息的列表
	 * 
	 * @return
	 */
	public static List<CompeteInfo> getListCompete(Activity c, final String appId) {
		List<CompeteInfo> list = new ArrayList<CompeteInfo>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		params.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));

		params.add(new BasicNameValuePair("appId", appId));

		String retrc = HttpPostUtile.GetResult(
				MyConst.URI.Getdata.GETCOMPETINFOLIST, params);

		try {
			JSonDecode jSonDecode = new JSonDecode(retrc, c);
			MyJSONArray array = jSonDecode.getArray();
			for (int i = 0; i < array.length(); i++) {
				CompeteInfo info = new CompeteInfo();
				MyJSONObject object = array.getJSONObject(i);

				// Maps the keys brand, livesness and money to name, type and jnum. A parse error
				// returns the entries read up to that point.
				info.setName(object.getString("brand"));
				info.setType(object.getString("livesness"));
				info.setJnum(object.getString("money"));
				list.add(info);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 添加竞品信息
	 * 
	 * @param curObject
	 * @return 成功返回102，否则返回1
	 */
	public static int addCompete(Activity c, final String curObject,
			final int feedbackId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new BasicNameValuePair("curObject", curObject));
		// The id is sent as its decimal string, for example 0 becomes "0".
		params.add(new BasicNameValuePair("feedbackId", feedbackId + ""));

		String response = HttpPostUtile.GetResult(
				MyConst.URI.Getdata.ADDCPMPETINFO, params);

		try {
			JSonDecode js = new JSonDecode(response, c);
			int status = js.getCode();

			// Any code other than 102, or any exception while decoding, gives a return of 1.
			if (status == 102) {
				System.out.println("添加竞品信息成功了");
				return 102;
			}

			status = js.getCode();
		} catch (Exception e) {
		}
		return 1;
	}

	/**
	 * 添加模板主框之后获取反馈id.
	 * 
	 * @param activity
	 * @param curObject
	 * @return 成功返回102，否则返回1
	 */
	public static int addFeedbackDetail(Activity activity,
			final String curObject) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		params.add(new BasicNameValuePair("curObject", curObject));

		String response = HttpPostUtile.GetResult(MyConst.URI.Getdata.ADDFEEDBACKDETAIL,
				params);

		try {
			JSonDecode js = new JSonDecode(response, activity);
			int status = js.getCode();

			if (status == 102) {
				System.out.println("提交反馈模板。。成功了。");
				// Parses the raw response again to reach dataObject. If feedbackId is missing, the
				// exception leaves findID unchanged and the method returns 1.
				JSONObject objs = new JSONObject(response);
				JSONObject obj = objs.getJSONObject("dataObject");
				Compete_activity.findID =obj.getInt("feedbackId"); // 获取这条信息的ID
				return 102;
			}

			status = js.getCode();
		} catch (Exception e) {
		}
		return 1;
	}

}
