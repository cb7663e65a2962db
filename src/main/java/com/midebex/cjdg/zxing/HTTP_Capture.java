/*
 * Calls the product endpoints. Each method builds form parameters that include the current user's
 * access token, posts them with HttpPostUtile.GetResult to a URI from MyConst, and decodes the
 * reply text with JSonDecode. A list reply becomes Commodiey_info items. A single product becomes
 * a Commodity_minute_info with its attributes and pictures. The scan-manage call yields one url
 * string. Failures come back as null or partial results rather than as exceptions.
 */
package com.midebex.cjdg.zxing;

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

public class HTTP_Capture {

	/**
	 * Returns the parsed items when the code is 102 and the body is an array. It returns an empty
	 * list when the code differs or the body is not an array, and null when anything in the try
	 * block throws, so one unreadable item discards the whole page.
	 */
	public static List<Commodiey_info> getFAB_TaskList(Activity activity,
			int page, int rows) {
		List<Commodiey_info> list = new ArrayList<Commodiey_info>();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("page", page + ""));
		params.add(new BasicNameValuePair("rows", rows + ""));
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(
				MyConst.URI.GetTask.GETPRODLIST, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			if (jsonDecode.getCode() == 102) {
				if (jsonDecode.isArray()) {
					MyJSONArray jsonArray = jsonDecode.getArray();
					for (int i = 0; i < jsonArray.length(); i++) {
						Commodiey_info info = new Commodiey_info();
						MyJSONObject json = jsonArray.getJSONObject(i);
						info.set_prod_Name(json.getString("prodName"));
						// Surrounding whitespace is removed from the picture path before the
						// adapter URL-encodes it.
						info.set_img_file(json.getString("pic").trim());
						info.set_prod_code(json.getString("prodCode"));
						info.set_jiage(json.getString("price"));
						info.set_prod_id(json.getString("prodId"));
						list.add(info);
					}
					System.out.println("list = sssss" + list.size());
					return list;
				}
			}
		} catch (Exception e) {
			list = null;
		}
		return list;

	}

	/**
	 * ifCond selects the lookup key: true sends prodId, false sends barCode. The method returns a
	 * filled info when the object has attributeBeans, and null on code 101 or on any exception. In
	 * every other case it returns the info as filled so far, which may be empty.
	 */
	public static Commodity_minute_info getProduct(Activity activity, int type,
			String prodId, String barCode, boolean ifCond) {
		Commodity_minute_info info = new Commodity_minute_info();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("type", type + ""));
		if (ifCond) {
			// Concatenating with "" sends a null prodId as the text "null".
			params.add(new BasicNameValuePair("prodId", prodId + ""));
		} else {
			params.add(new BasicNameValuePair("barCode", barCode + ""));
		}
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(
				MyConst.URI.GetTask.GETPRODUCT, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			if (jsonDecode.isSuccess()) {
				if (!jsonDecode.isArray()) {
					MyJSONObject jsonObject = jsonDecode.getObject();
					System.out.println("有有有 ====" + jsonObject.getString("productPic"));
					info.set_img_file(jsonObject.getString("productPic").trim());
					info.set_prod_Name(jsonObject.getString("productName"));
					info.set_prod_titme(jsonObject.getString("createTime"));
					MyJSONArray jsonArray = jsonObject
							.getJSONArray("attributeBeans");
					// Without attributeBeans the pictures are not read either, and the method
					// falls through with only the image, name and time set.
					if (jsonArray != null) {
						List<Commodiey_indetail_info> list = new ArrayList<Commodiey_indetail_info>();
						for (int i = 0; i < jsonArray.length(); i++) {

							Commodiey_indetail_info indetail_info = new Commodiey_indetail_info();
							MyJSONObject json = jsonArray.getJSONObject(i);
							indetail_info.setChege(false);
							// picture attributes are delivered through productPics instead
							if (!"图片".equals(json.getString("attrName"))) {
								indetail_info.setKey(json.getString("attrName"));
								// attrType decides which list the detail screen puts the entry in;
								// type 1 goes to the first list.
								indetail_info.setType(json.getInt("attrType"));
								indetail_info.setValue(json
										.getString("attrValue"));
								list.add(indetail_info);
							}

						}
						info.setList(list);
						List<String> list_im_file = new ArrayList<String>();
						MyJSONArray array = jsonObject
								.getJSONArray("productPics");
						// If productPics is missing, the exception raised here makes the method
						// return null.
						for (int i = 0; i < array.length(); i++) {
							String image_fle = array.getJSONObject(i)
									.getString("prodPic").trim();
							list_im_file.add(image_fle);
						}
						info.setImage_list(list_im_file);

						return info;

					}
				}

			} else {
				if (101 == jsonDecode.getCode()) {
					return null;
				}
			}

		} catch (Exception e) {
			info = null;
		}
		return info;
	}

	/**
	 * list stays null unless the reply reports success. A successful reply that is not an array
	 * gives an empty list. An exception part-way through returns the items collected before it.
	 */
	public static List<Commodiey_info> getProdBrodeList(Activity activity,
			String barCode, String page, String rows) {
		List<Commodiey_info> list = null;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("barCode", barCode));
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("rows", rows));
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));

		String retSrc = HttpPostUtile.GetResult(
				MyConst.URI.GetTask.GETPRODBRODELIST, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			if (jsonDecode.isSuccess()) {
				list = new ArrayList<Commodiey_info>();

				if (jsonDecode.isArray()) {
					MyJSONArray array = jsonDecode.getArray();
					for (int i = 0; i < array.length(); i++) {
						MyJSONObject obj = array.getJSONObject(i);
						Commodiey_info info = new Commodiey_info();
						info.set_prod_code(obj.getString("barcode"));
						info.set_prod_id(obj.getString("prodId"));
						info.set_prod_Name(obj.getString("prodName"));
						info.set_jiage(obj.getString("price"));
						info.set_prod_code(obj.getString("code"));
						info.set_img_file(obj.getString("prodPic"));
						list.add(info);
					}
				}
			}
		} catch (Exception e) {
		}
		return list;
	}

	/**
	 * Returns the reply object's url field when the code is 102, and null otherwise, including
	 * when decoding throws.
	 */
	public static String getScanManageInfo(Activity activity, int type) {
		String ret = null;
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("type", type + ""));
		params.add(new BasicNameValuePair("accessToken", UserManager.getUser()
				.getAccessToken()));
		String retSrc = HttpPostUtile.GetResult(
				MyConst.URI.GetTask.GETSCANMANAGERINFO, params);
		try {
			JSonDecode jsonDecode = new JSonDecode(retSrc, activity);
			if (jsonDecode.getCode() == 102) {
				ret = jsonDecode.getObject().getString("url");
			}
		} catch (Exception e) {
		}

		return ret;
	}

}
