/*
 * Static network calls for the scan screens. Each one builds a list of form parameters that
 * includes the current user's access token, posts it with HttpPostUtile.GetResult on the calling
 * thread, wraps the reply in JSonDecode and maps the payload onto app beans. Success is tested
 * either as result code 102 or as json.isSuccess(). The caller gets null when the request fails or
 * parsing fails. The shared getCommodity and getCommodityList helpers parse with Gson, while the
 * older methods copy fields by hand. The calls block, so the tasks shown run them from
 * doInBackground.
 */
package com.midebex.cjdg.zxing;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.ForumTopicResponseBean;
import com.midebex.cjdg.info.FourmInfo;
import com.midebex.cjdg.info.InfoAttribute;
import com.midebex.cjdg.info.InfoCommodity;
import com.midebex.cjdg.info.InfoHeadPic;
import com.midebex.cjdg.info.InfoScanCommodityDetail;
import com.midebex.cjdg.info.LablesImgInfo;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.ProductBean;
import com.midebex.cjdg.label.SingleLabelTagEntity;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.httputil.MyJSONArray;
import com.midebex.cjdg.util.httputil.MyJSONObject;
import com.midebex.cjdg.util.utilmanager.UserManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class HttpZxing {
	/**
	 * 获取管理后台url
	 */
	public static String getScanManageInfo(int type) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("type", type + ""));
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Zxing.GETSCANMANAGERINFO, params);
		// Stays null unless the code is 102 and the url field parses. Exceptions are swallowed, so
		// a failure and a missing url look the same to the caller.
		String url = null;
		try {
			JSonDecode json = new JSonDecode(result);
			// Here success is the literal code 102 and not isSuccess().
			if (102 == json.getCode()) {
				MyJSONObject object = json.getObject();
				url = object.getString("url");
			}
		} catch (Exception e) {
		}
		return url;
	}

	/**
	 * 获取商品信息 getProduct
	 */
	public static InfoScanCommodityDetail getProduct(String id, String barCode) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("type", "5"));
		// The product id wins. barCode is sent only when id is null, and a null barCode is sent as
		// the text "null" because null + "" gives "null".
		if (id != null) {
			params.add(new NameValuePair("prodId", id + ""));
		} else {
			params.add(new NameValuePair("barCode", barCode + ""));
		}
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(MyConst.URI.Zxing.GETPRODUCT, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.isSuccess()) {
				MyJSONObject object = json.getObject();
				InfoScanCommodityDetail info = new InfoScanCommodityDetail();
				info.setProductName(object.getString("productName"));
				info.setCreateTime(object.getString("createTime"));
				info.setProductPic(object.getString("productPic"));
				// 详情
				List<InfoAttribute> detaailList = new ArrayList<>();
				MyJSONArray attributeBeans = object.getJSONArray("attributeBeans");
				if (attributeBeans != null) {
					for (int i = 0; i < attributeBeans.length(); i++) {
						MyJSONObject jsonobject = attributeBeans.getJSONObject(i);
						// Parsing stops at the first attribute whose name equals this constant.
						// That entry and every one after it are left out of the detail list.
						if ("\u56fe\u7247".equals(jsonobject.getString("attrName"))) {
							break;
						}
						InfoAttribute infoDetail = new InfoAttribute();
						infoDetail.setAttrName(jsonobject.getString("attrName"));
						infoDetail.setAttrValue(jsonobject.getString("attrValue"));
						// The adapter later uses attrType to choose the row style, where 1 means a
						// single text line.
						infoDetail.setAttrType(jsonobject.getInt("attrType"));
						detaailList.add(infoDetail);
					}
				}
				info.setAttributeBeans(detaailList);
				// 图
				MyJSONArray productPics = object.getJSONArray("productPics");
				List<InfoHeadPic> piclist = new ArrayList<>();
				if (productPics != null) {
					for (int i = 0; i < productPics.length(); i++) {
						MyJSONObject jsonobject = productPics.getJSONObject(i);
						InfoHeadPic infoPic = new InfoHeadPic();
						// Each picture object holds its path under prodPic, which is stored as the
						// head picture path.
						infoPic.setPicPath(jsonobject.getString("prodPic"));
						piclist.add(infoPic);
					}
				}
				info.setProductPics(piclist);
				return info;
			}
		} catch (Exception e) {
		}
		// Reached when isSuccess() is false or when any exception is thrown while parsing.
		return null;
	}

	/**
	 * 获取商品绑定的帖子圈
	 */
	public static List<FourmInfo> getBbsActivityByGoodsId(String id, String page, String limit) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("goodsId", id));
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("rows", limit));
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		// Posts goodsId, page and rows (page size) and expects a result array of forum activities.
		String result = HttpPostUtile.GetResult(MyConst.URI.Zxing.GETBBSACTIVITYBYGOODSID, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (102 == json.getCode()) {
				MyJSONArray arr = json.getArray();
				List<FourmInfo> infos = new ArrayList<>();
				for (int i = 0; i < arr.length(); i++) {
					FourmInfo info = new FourmInfo();
					MyJSONObject json2 = arr.getJSONObject(i);
					info.setActivityDescription(json2.getString("activityDescription"));
					info.setActivityFavour(json2.getInt("activityFavour"));
					info.setActivityId(json2.getString("activityId"));
					info.setCreateDate(json2.getTime("createDate"));
					info.setCreateUser(json2.getString("createUser"));
					info.setFavourId(json2.getInt("favourId"));
					info.setHeadPic(json2.getString("headPic"));
					info.setName(json2.getString("name"));
					info.setNum(json2.getInt("num"));
					// 绑定话题
					MyJSONArray topics = json2.getJSONArray("topics");
					List<ForumTopicResponseBean> topicList = new ArrayList<>();
					if (topics != null) {
						for (int j = 0; j < topics.length(); j++) {
							ForumTopicResponseBean bean = new ForumTopicResponseBean();
							MyJSONObject topic = topics.getJSONObject(j);
							bean.setTopicId(topic.getString("topicId"));
							// The topic name is wrapped in '#' signs for display, so "sale"
							// becomes "#sale#".
							bean.setTopicName("#" + topic.getString("topicName") + "#");
							topicList.add(bean);
						}
					}
					// 绑定标签
					MyJSONArray imgs = json2.getJSONArray("imgs");
					List<LablesImgInfo> listimage = new ArrayList<>();
					for (int j = 0; j < imgs.length(); j++) {
						LablesImgInfo infoImg = new LablesImgInfo();
						MyJSONObject imgJson = imgs.getJSONObject(j);
						infoImg.setUrl(imgJson.getString("imgUrl"));
						List<SingleLabelTagEntity> tagsList = new ArrayList<>();// 标签集合
						MyJSONArray arrayTag = imgJson.getJSONArray("tags");
						if (arrayTag != null) {
							for (int t = 0; t < arrayTag.length(); t++) {
								MyJSONObject tag = arrayTag.getJSONObject(t);
								// Each tag's seven string fields go through infoImg.getTags to
								// build one label entity.
								tagsList.add(infoImg.getTags(tag.getString("tagId"), tag.getString("coordX"), tag.getString("coordY"), tag.getString("tagType"), tag.getString("tagName"), tag.getString("prodId"), tag.getString("assoCode")));
							}
							// hasTags is set only when at least one tag exists. An empty tags
							// array leaves the image without tags.
							if (arrayTag.length() > 0) {
								infoImg.setHasTags(true);
							}
						}
						infoImg.setTags(tagsList);
						listimage.add(infoImg);
					}
					info.setTopicList(topicList);
					info.setImage_list(listimage);
					infos.add(info);
				}
				// An empty result array gives an empty list here, unlike the product list methods
				// below.
				return infos;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 按筛选条件获取商品列表
	 * 
	 * @param cliId
	 *            筛选条件
	 * @param page
	 *            页码
	 * @param rows
	 *            每页数量
	 */
	public static List<ProductBean> getByBarCode(String cliId, String page, String rows) {

		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		list.add(new NameValuePair("page", page));
		list.add(new NameValuePair("rows", rows));
		list.add(new NameValuePair("filter", cliId));
		// Filter search posts to GETLISTBYFILTER and copies seven fields of each product by hand
		// into a ProductBean.
		String result = HttpPostUtile.GetResult(MyConst.URI.Product.GETLISTBYFILTER, list);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.isSuccess()) {
				MyJSONArray array = json.getArray();
				List<ProductBean> listInfo = new ArrayList<>();
				// An empty page gives null, the same value as a failed request, so callers see "no
				// products" and "error" the same way.
				if (array.length() == 0)
					return null;
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					ProductBean info = new ProductBean();
					info.setFabId(object.getString("fabId"));
					info.setGoodsId(object.getString("goodsId"));
					info.setCateId(object.getString("cateId"));
					info.setGoodsName(object.getString("goodsName"));
					info.setGoodsCode(object.getString("goodsCode"));
					info.setTagPrice(object.getString("tagPrice"));
					info.setGoodsImg(object.getString("goodsImg"));
					listInfo.add(info);
				}
				return listInfo;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 按条形码获取商品列表
	 * 
	 * @param barCode
	 *            条形码
	 * @param page
	 *            页码
	 * @param rows
	 *            每页数量
	 */
	public static List<ProductBean> getByScanCode(String barCode, String page, String rows) {

		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		list.add(new NameValuePair("page", page));
		list.add(new NameValuePair("rows", rows));
		list.add(new NameValuePair("barCode", barCode));
		// Same parsing as getByBarCode, but the bar code goes to the GETLISTBYSCAN endpoint.
		String result = HttpPostUtile.GetResult(MyConst.URI.Product.GETLISTBYSCAN, list);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.isSuccess()) {
				MyJSONArray array = json.getArray();
				List<ProductBean> listInfo = new ArrayList<>();
				if (array.length() == 0)
					return null;
				for (int i = 0; i < array.length(); i++) {
					MyJSONObject object = array.getJSONObject(i);
					ProductBean info = new ProductBean();
					info.setFabId(object.getString("fabId"));
					info.setGoodsId(object.getString("goodsId"));
					info.setCateId(object.getString("cateId"));
					info.setGoodsName(object.getString("goodsName"));
					info.setGoodsCode(object.getString("goodsCode"));
					info.setTagPrice(object.getString("tagPrice"));
					info.setGoodsImg(object.getString("goodsImg"));
					listInfo.add(info);
				}
				return listInfo;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Posts the parameters (with the access token) and reads the reply's dataObject as products;
	 * null on any failure or an empty list.
	 */
	private static List<InfoCommodity> getCommodityList(String url, List<NameValuePair> params) {
		// The token is added to the caller's own list, so reusing that list would send the token
		// twice.
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(url, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.isSuccess()) {
				// The anonymous TypeToken subclass keeps the generic List<InfoCommodity> type so
				// that Gson can build the right element type.
				List<InfoCommodity> list = new Gson().fromJson(json.getData(),
						new TypeToken<List<InfoCommodity>>() {
						}.getType());
				// A null or empty list both become null, matching the convention of the other list
				// methods.
				return list == null || list.isEmpty() ? null : list;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** Like getCommodityList, for a reply whose dataObject is one product. */
	private static InfoCommodity getCommodity(String url, List<NameValuePair> params) {
		params.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		String result = HttpPostUtile.GetResult(url, params);
		try {
			JSonDecode json = new JSonDecode(result);
			if (json.isSuccess()) {
				// The whole data payload maps onto one InfoCommodity by Gson field names.
				return new Gson().fromJson(json.getData(), InfoCommodity.class);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/** 按条形码获取商品 */
	public static InfoCommodity getGoodsByBarCode(String barCode) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("barCode", barCode));
		// The three detail lookups share PRODUCTDETAIL and differ only in which key (barCode,
		// goodsId or fabId) names the product.
		return getCommodity(MyConst.URI.Product.PRODUCTDETAIL, params);
	}

	/** 按货品id获取商品 */
	public static InfoCommodity getGoodsByGoodsId1(String goodsId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("goodsId", goodsId));
		return getCommodity(MyConst.URI.Product.PRODUCTDETAIL, params);
	}

	/** 按商品id获取商品 */
	public static InfoCommodity getGoodsByFABId(String fabId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("fabId", fabId));
		return getCommodity(MyConst.URI.Product.PRODUCTDETAIL, params);
	}

	/** 靠比商品 */
	public static List<InfoCommodity> getAssoGoodsByFabId(String fabId) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("fabId", fabId));
		// Related products come from RELATIONProduct, keyed by fabId.
		return getCommodityList(MyConst.URI.Product.RELATIONProduct, params);
	}

	/** 按筛选条件获取商品列表 */
	public static List<InfoCommodity> getListByFilter(String filter, String page, String rows) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("filter", filter));
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("rows", rows));
		// Same endpoint as getByBarCode, but parsed with Gson into InfoCommodity and not into
		// ProductBean.
		return getCommodityList(MyConst.URI.Product.GETLISTBYFILTER, params);
	}

	/** 商品广场列表 */
	public static List<InfoCommodity> getProdList(String page, String rows) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("rows", rows));
		// Only paging is sent, as page and rows, so every caller sees the same product list.
		return getCommodityList(MyConst.URI.Zxing.GETPRODBRODELIST, params);
	}

	/** 相关货品: the goods of a bar code (or name) */
	public static List<InfoCommodity> getGoodsList(String barCode, String name, String page, String rows) {
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("barCode", barCode));
		// Both barCode and name are always added, whichever of them the caller actually filled in.
		params.add(new NameValuePair("name", name));
		params.add(new NameValuePair("page", page));
		params.add(new NameValuePair("rows", rows));
		return getCommodityList(MyConst.URI.Zxing.GETGOODSLIST, params);
	}
}
