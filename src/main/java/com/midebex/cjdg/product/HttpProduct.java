/*
 * Static request helpers that post form parameters to the product, scan and collocation endpoints
 * held in MyConst.URI and turn the JSON reply into beans. Each method builds a NameValuePair list
 * that includes the current user's access token from UserManager, sends it through
 * HttpPostUtile.GetResult, and reads the reply's code with JSonDecode. For most methods, only code
 * 102 leads to a Gson mapping of the whole reply into a response wrapper, and that wrapper's
 * getDataObject is returned. Other codes and caught exceptions end in null, or in false for
 * focusProduct. The methods keep no shared state, so they can be called in any order.
 */
package com.midebex.cjdg.product;

import android.text.TextUtils;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.info.ProductAttrsDetailBean;
import com.midebex.cjdg.info.ProductAttrsDetailResponseBean;
import com.midebex.cjdg.info.ProductBean;
import com.midebex.cjdg.info.ProductBigTypeBean;
import com.midebex.cjdg.info.ProductBigTypeResponseBean;
import com.midebex.cjdg.info.ProductCollocationDetailObj;
import com.midebex.cjdg.info.ProductCollocationDetailResponse;
import com.midebex.cjdg.info.ProductCollocationListBean;
import com.midebex.cjdg.info.ProductCollocationListResponse;
import com.midebex.cjdg.info.ProductDetailBean;
import com.midebex.cjdg.info.ProductDetailForumBean;
import com.midebex.cjdg.info.ProductDetailForumResponseBean;
import com.midebex.cjdg.info.ProductDetailResponseBean;
import com.midebex.cjdg.info.ProductListRequestEntity;
import com.midebex.cjdg.info.ProductMiddleResponseBean;
import com.midebex.cjdg.info.ProductMiddleTypeBean;
import com.midebex.cjdg.info.ProductRelationBean;
import com.midebex.cjdg.info.ProductRelationResponseBean;
import com.midebex.cjdg.info.ProductResponseBean;
import com.midebex.cjdg.info.ProductScan;
import com.midebex.cjdg.info.ProductTabBean;
import com.midebex.cjdg.info.ProductTabResponseBean;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * HttpProduct 描述: 商品http访问接口
 */
public class HttpProduct {
	// 根据过滤条件查询
	public static List<ProductBean> getProductList(ProductListRequestEntity requestEntity) {
		// Page, rows and filter are always sent, but status is added only when it is set, so for a
		// null or empty status the server sees no status key at all.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// A current user is needed. This line is outside the try, so an exception from getUser()
		// or getAccessToken() reaches the caller instead of becoming a null result.
		list.add(new NameValuePair(ProductKey.accessToken, UserManager.getUser().getAccessToken()));
		// Numbers become strings by concatenation. For example, page 2 and rows 20 are sent as "2"
		// and "20".
		list.add(new NameValuePair(ProductKey.PAGE, requestEntity.getPage() + ""));
		list.add(new NameValuePair(ProductKey.ROWS, requestEntity.getRows() + ""));
		list.add(new NameValuePair(ProductKey.filter, requestEntity.getFilter()));
		if (!TextUtils.isEmpty(requestEntity.getStatus())) {
			list.add(new NameValuePair(ProductKey.status, requestEntity.getStatus()));
		}
		// GetResult returns the reply text, which is parsed twice: once by JSonDecode to read the
		// code, and once in full by Gson.
		String request = HttpPostUtile.GetResult(MyConst.URI.Product.GETLISTBYFILTER, list);
		JSonDecode jsonde;
		try {
			jsonde = new JSonDecode(request);
			int state = jsonde.getCode();
			// Any code other than 102 skips the mapping and falls through to the final null.
			if (state == 102) {
				return new Gson().fromJson(request, ProductResponseBean.class).getDataObject();
			}
		} catch (Exception e) {
			// Parse and mapping errors are printed and also end in null, so a caller cannot tell a
			// failed reply from a non-102 code.
			e.printStackTrace();
		}
		return null;
	}

	// 条码商品查询 扫描接口
	public static ProductScan getScanManageInfo(ProductScan scan) {
		// The given scan is filled in rather than replaced. On code 102 its url is set from the
		// reply, on any other code it comes back unchanged, and on an exception null is returned.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// The scan type goes first and the token second. The type is turned into a string by
		// concatenation.
		list.add(new NameValuePair("type", scan.getType() + ""));
		list.add(new NameValuePair(ProductKey.accessToken, UserManager.getUser().getAccessToken()));
		String resultJson = HttpPostUtile.GetResult(MyConst.URI.Zxing.GETSCANMANAGERINFO, list);
		try {
			JSonDecode jsonde = new JSonDecode(resultJson);
			int state = jsonde.getCode();
			if (state == 102) {
				com.midebex.cjdg.util.httputil.MyJSONObject ob = jsonde.getObject();
				scan.setUrl(ob.getString("url"));
			}
		} catch (Exception e) {
			// Here an exception gives null, while a non-102 code still returns the scan. A null
			// result therefore marks a failed call.
			return null;
		}
		return scan;
	}

	// 根据扫描的条形码查询商品列表
	public static Object getProductListByScan(ProductListRequestEntity requestEntity) {
		// The return type is Object because two codes give different results. Code 102 gives the
		// mapped list from getDataObject, and code 101 gives getValue from the same wrapper, so
		// callers must check the runtime type before using the result.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair(ProductKey.accessToken, UserManager.getUser().getAccessToken()));
		list.add(new NameValuePair(ProductKey.PAGE, requestEntity.getPage() + ""));
		list.add(new NameValuePair(ProductKey.ROWS, requestEntity.getRows() + ""));
		// The barcode takes the place of the filter used by getProductList. Paging and the
		// optional status work the same way.
		list.add(new NameValuePair(ProductKey.BARCODE, requestEntity.getBarCode()));
		if (!TextUtils.isEmpty(requestEntity.getStatus())) {
			list.add(new NameValuePair(ProductKey.status, requestEntity.getStatus()));
		}
		String request = HttpPostUtile.GetResult(MyConst.URI.Product.GETLISTBYSCAN, list);
		JSonDecode jsonde;
		try {
			jsonde = new JSonDecode(request);
			int state = jsonde.getCode();
			if (state == 102) {
				return new Gson().fromJson(request, ProductResponseBean.class).getDataObject();
			} else if (state == 101) {
				return new Gson().fromJson(request, ProductResponseBean.class).getValue();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static ProductDetailBean getProductDetail(String fabId) {
		// Fetches one product by fabId. The catch is empty, so parsing failures return null with
		// nothing logged.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair(ProductKey.accessToken, UserManager.getUser().getAccessToken()));
		list.add(new NameValuePair(ProductKey.FABID, fabId));
		String request = HttpPostUtile.GetResult(MyConst.URI.Product.PRODUCTDETAIL, list);
		JSonDecode jsonde = null;
		try {
			jsonde = new JSonDecode(request);
			int state = jsonde.getCode();
			if (state == 102) {
				return new Gson().fromJson(request, ProductDetailResponseBean.class).getDataObject();
			}
		} catch (Exception e) {
		}
		return null;
	}

	public static List<ProductRelationBean> getRelationProduct(String fabricId) {
		// Uses the same request shape as getProductDetail but maps the reply through
		// ProductRelationResponseBean.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair(ProductKey.accessToken, UserManager.getUser().getAccessToken()));
		list.add(new NameValuePair(ProductKey.FABID, fabricId));

		String request = HttpPostUtile.GetResult(MyConst.URI.Product.RELATIONProduct, list);
		JSonDecode jsonde = null;
		try {
			jsonde = new JSonDecode(request);
			int state = jsonde.getCode();
			if (state == 102) {
				return new Gson().fromJson(request, ProductRelationResponseBean.class).getDataObject();
			}
		} catch (Exception e) {
		}
		return null;
	}

	public static List<ProductBigTypeBean> getBigProductType() {
		// Only the access token is sent, and the reply is mapped through
		// ProductBigTypeResponseBean.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair(ProductKey.accessToken, UserManager.getUser().getAccessToken()));

		String request = HttpPostUtile.GetResult(MyConst.URI.Product.GETENTRELEASEFILTER, list);
		JSonDecode jsonde = null;
		try {
			jsonde = new JSonDecode(request);
			int state = jsonde.getCode();
			if (state == 102) {
				return new Gson().fromJson(request, ProductBigTypeResponseBean.class).getDataObject();
			}
		} catch (Exception e) {
		}
		return null;
	}

	public static List<ProductMiddleTypeBean> getMiddleProductType(String cateType, String parentCode) {
		// Both cateType and parentCode are sent as given, without the emptiness check that status
		// gets in other methods.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair(ProductKey.accessToken, UserManager.getUser().getAccessToken()));
		list.add(new NameValuePair(ProductKey.CATETYPE, cateType));
		list.add(new NameValuePair(ProductKey.PARENTCODE, parentCode));
		String request = HttpPostUtile.GetResult(MyConst.URI.Product.GETPRODCATELIST, list);
		JSonDecode jsonde = null;
		try {
			jsonde = new JSonDecode(request);
			int state = jsonde.getCode();
			if (state == 102) {
				return new Gson().fromJson(request, ProductMiddleResponseBean.class).getDataObject();
			}
		} catch (Exception e) {
		}
		return null;
	}

	public static List<ProductBean> getMultipleSearch(JSONObject filterJson, String attrJson, int page, String status) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair(ProductKey.accessToken, UserManager.getUser().getAccessToken()));
		list.add(new NameValuePair(ProductKey.PAGE, page + ""));
		// Rows is fixed at 10, so the caller controls only which page is requested.
		list.add(new NameValuePair(ProductKey.ROWS, "10"));
		// filterJson is serialized with JSONObject.toString. A null filterJson throws here, before
		// the try, and the exception reaches the caller.
		list.add(new NameValuePair(ProductKey.filterjson, filterJson.toString()));
		if (!TextUtils.isEmpty(status)) {
			list.add(new NameValuePair(ProductKey.status, status));
		}
		// attrJson is optional and is sent under a literal key that ProductKey does not define.
		if (!TextUtils.isEmpty(attrJson)) {
			list.add(new NameValuePair("attrJson", attrJson));
		}
		String request = HttpPostUtile.GetResult(MyConst.URI.Product.GETBYFILTERCONDITION, list);
		JSonDecode jsonde;
		try {
			jsonde = new JSonDecode(request);
			int state = jsonde.getCode();
			if (state == 102) {
				return new Gson().fromJson(request, ProductResponseBean.class).getDataObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static List<ProductTabBean> getTabs(String goodsCode) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair(ProductKey.accessToken, UserManager.getUser().getAccessToken()));
		// The goods code is sent under a literal "goodsCode" key rather than a ProductKey
		// constant.
		list.add(new NameValuePair("goodsCode", goodsCode));
		String resultJson = HttpPostUtile.GetResult(MyConst.URI.Product.GETTABLABEL, list);
		JSonDecode jsonde;
		try {
			jsonde = new JSonDecode(resultJson);
			int state = jsonde.getCode();
			if (state == 102) {
				return new Gson().fromJson(resultJson, ProductTabResponseBean.class).getDataObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取tab 的详细内容
	 * 
	 * @param columnId
	 *            主题id
	 * @return 页签
	 */
	public static List<ProductTabBean> getTabDetail(String columnId) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair(ProductKey.accessToken, UserManager.getUser().getAccessToken()));
		// The column id goes under the key "id", not under ProductKey.columnId.
		list.add(new NameValuePair("id", columnId));
		String resultJson = HttpPostUtile.GetResult(MyConst.URI.Product.GETPRODUCTDETAIL, list);
		JSonDecode jsonde;
		try {
			jsonde = new JSonDecode(resultJson);
			int state = jsonde.getCode();
			if (state == 102) {
				new Gson();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 获取页签下的论坛内容
	 * 
	 * @param columnId
	 *            主题id
	 * @return 论坛列表
	 */
	public static List<ProductDetailForumBean> getTabForum(String goodsCode, int pagenum, String goodsId,
			String columnId) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		// Sends the column, the goods id, the page and a fixed 10 rows. For example, pagenum 2
		// sends page "2" with rows "10".
		list.add(new NameValuePair(ProductKey.accessToken, UserManager.getUser().getAccessToken()));
		list.add(new NameValuePair(ProductKey.columnId, columnId));
		list.add(new NameValuePair(ProductKey.goodsId, goodsId));
		list.add(new NameValuePair(ProductKey.PAGE, pagenum + ""));
		list.add(new NameValuePair(ProductKey.ROWS, 10 + ""));
		// goodsCode is sent under the fabId key, not under a goods code key.
		list.add(new NameValuePair(ProductKey.FABID, goodsCode));
		String resultJson = HttpPostUtile.GetResult(MyConst.URI.Product.GETINNERFORUM, list);
		JSonDecode jsonde;
		try {
			jsonde = new JSonDecode(resultJson);
			int state = jsonde.getCode();
			if (state == 102) {
				return new Gson().fromJson(resultJson, ProductDetailForumResponseBean.class).getDataObject();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 首页--》 配置
	 * 
	 * @return 一级属性
	 */
	public static List<ProductBigTypeBean> getConfigType() {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair(ProductKey.accessToken, UserManager.getUser().getAccessToken()));
		// The type parameter is fixed at "1".
		list.add(new NameValuePair("type", "1"));

		String request = HttpPostUtile.GetResult(MyConst.URI.Product.LIST, list);
		JSonDecode jsonde = null;
		try {
			jsonde = new JSonDecode(request);
			int state = jsonde.getCode();
			if (state == 102) {
				ProductBigTypeResponseBean bigTypeBean = new Gson().fromJson(request,
						ProductBigTypeResponseBean.class);
				// Without this check, a null wrapper would throw inside the try and still end in
				// null, only with a stack trace printed.
				if (bigTypeBean != null) {
					return bigTypeBean.getDataObject();
				} else {
					return null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 配置一级
	 * 
	 * @param attrId
	 *            所属属性id
	 * @return
	 */
	public static List<ProductAttrsDetailBean> getConfigTypeList(String attrId) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair(ProductKey.accessToken, UserManager.getUser().getAccessToken()));
		list.add(new NameValuePair("attrId", attrId));
		String request = HttpPostUtile.GetResult(MyConst.URI.Product.GETOPTIONS, list);
		JSonDecode jsonde;

		try {
			jsonde = new JSonDecode(request);
			int state = jsonde.getCode();
			if (state == 102) {
				ProductAttrsDetailResponseBean response = new Gson().fromJson(request,
						ProductAttrsDetailResponseBean.class);
				// The same null guard as in getConfigType: it returns null directly instead of
				// going through the caught exception.
				if (response != null) {
					return response.getDataObject();
				} else {
					return null;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static boolean focusProduct(String fabId, String status) {
		// Posts a focus change and reports only whether the reply code was 102. The reply body is
		// never mapped.
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair(ProductKey.accessToken, UserManager.getUser().getAccessToken()));
		// fabId is sent under the literal goodId key, which matches ProductKey.goodId. status is
		// sent even when it is empty.
		list.add(new NameValuePair("goodId", fabId));
		list.add(new NameValuePair(ProductKey.status, status));

		String request = HttpPostUtile.GetResult(MyConst.URI.Product.goodsFocus, list);
		JSonDecode jsonde = null;
		try {
			jsonde = new JSonDecode(request);
			int state = jsonde.getCode();
			if (state == 102) {
				return true;
			}
		} catch (Exception e) {
		}
		return false;
	}

	public static List<ProductCollocationListBean> collocationList(String fabId) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair(ProductKey.accessToken, UserManager.getUser().getAccessToken()));
		// The literal "fabId" key here has the same value as ProductKey.FABID.
		list.add(new NameValuePair("fabId", fabId));

		String request = HttpPostUtile.GetResult(MyConst.URI.Product.APPINFOLIST, list);

		try {
			JSonDecode jsonde = new JSonDecode(request);
			int state = jsonde.getCode();
			if (state == 102) {
				return new Gson().fromJson(request, ProductCollocationListResponse.class).getDataObject();
			}
		} catch (Exception e) {
		}
		return null;
	}

	public static ProductCollocationDetailObj collocationDetail(String fabId, String collocationID) {
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new NameValuePair(ProductKey.accessToken, UserManager.getUser().getAccessToken()));
		list.add(new NameValuePair("fabId", fabId));
		// The fabId and the collocation id together pick one collocation. The empty catch hides
		// parsing failures.
		list.add(new NameValuePair("collocationId", collocationID));

		String request = HttpPostUtile.GetResult(MyConst.URI.Product.APPINFO, list);
		JSonDecode jsonde = null;
		try {
			jsonde = new JSonDecode(request);
			int state = jsonde.getCode();
			if (state == 102) {
				ProductCollocationDetailResponse bean = new Gson().fromJson(request,
						ProductCollocationDetailResponse.class);
				if (bean != null) {
					return bean.getDataObject();
				} else {
					return null;
				}
			}
		} catch (Exception e) {
		}
		return null;
	}
}
