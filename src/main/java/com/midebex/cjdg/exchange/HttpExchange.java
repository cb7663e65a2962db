package com.midebex.cjdg.exchange;

import com.midebex.cjdg.MyConst;
import com.midebex.cjdg.info.InfoExchange;
import com.midebex.cjdg.info.NameValuePair;
import com.midebex.cjdg.util.httputil.HttpPostUtile;
import com.midebex.cjdg.util.httputil.JSonDecode;
import com.midebex.cjdg.util.utilmanager.UserManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * The gold-shop requests (MyConst.URI.Exchange): product list, news-related products, product detail, the
 * user's bought count, exchanging, and the user's delivery addresses. Like the app's other Http classes: the
 * access token goes first, code 102 is success; on failure the list/value methods return null and the
 * boolean ones false.
 */
public class HttpExchange {

	private static List<NameValuePair> params() {
		List<NameValuePair> list = new ArrayList<>();
		list.add(new NameValuePair("accessToken", UserManager.getUser().getAccessToken()));
		return list;
	}

	private static JSonDecode post(String url, List<NameValuePair> params) {
		try {
			JSonDecode decode = new JSonDecode(HttpPostUtile.GetResult(url, params));
			return decode.getCode() == 102 ? decode : null;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	private static List<InfoExchange> products(String url, List<NameValuePair> params) {
		JSonDecode decode = post(url, params);
		try {
			return decode == null ? null
					: new Gson().fromJson(decode.getArray().toString(), new TypeToken<List<InfoExchange>>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** One page of the shop's products, sorted by orderby and filtered by the exchange/hot/zero flags. */
	public static List<InfoExchange> exchangeProductList(String page, String rows, int type, String orderby,
			String exchangeFlag, String hotFlag, String zeroFlag) {
		List<NameValuePair> p = params();
		p.add(new NameValuePair("page", page));
		p.add(new NameValuePair("rows", rows));
		p.add(new NameValuePair("type", "" + type));
		p.add(new NameValuePair("orderby", orderby));
		p.add(new NameValuePair("exchangeFlag", exchangeFlag));
		p.add(new NameValuePair("hotFlag", hotFlag));
		p.add(new NameValuePair("zeroFlag", zeroFlag));
		return products(MyConst.URI.Exchange.EXCHANGEPRODUCTLIST, p);
	}

	/** One page of the user's exchange history. */
	public static List<InfoExchange> getLogsProduct(String page, String rows) {
		List<NameValuePair> p = params();
		p.add(new NameValuePair("page", page));
		p.add(new NameValuePair("rows", rows));
		return products(MyConst.URI.Exchange.GETLOGSPRODICT, p);
	}

	/** The product's intro text (the answer's dataObject), which ActivityCommodityDetail shows. */
	public static String getExchangeProductInfo(String productId) {
		List<NameValuePair> p = params();
		p.add(new NameValuePair("productId", productId));
		JSonDecode decode = post(MyConst.URI.Exchange.GETEXCHANGEPRODUCTINFO, p);
		try {
			return decode == null ? null : decode.getData();
		} catch (Exception e) {
			return null;
		}
	}

	/** How many of the product the user has exchanged already. */
	public static Integer getBuyGoodsNumber(String productId) {
		List<NameValuePair> p = params();
		p.add(new NameValuePair("productId", productId));
		JSonDecode decode = post(MyConst.URI.Exchange.GETBUYGOODSNUMBER, p);
		try {
			return decode == null ? null : decode.getIntObject();
		} catch (Exception e) {
			return null;
		}
	}

	/** Exchanges num of the product for gold, delivered to the given address (id 0 and nulls: no delivery). */
	public static ActivityCommodityDetail.ExchangeModel exchangeProduct(String remark, String num, String productId,
			int addressId, String name, String address, String phone) {
		List<NameValuePair> p = params();
		p.add(new NameValuePair("remark", remark));
		p.add(new NameValuePair("num", num));
		p.add(new NameValuePair("productId", productId));
		p.add(new NameValuePair("addressId", "" + addressId));
		p.add(new NameValuePair("name", name));
		p.add(new NameValuePair("address", address));
		p.add(new NameValuePair("phone", phone));
		try {
			return new Gson().fromJson(HttpPostUtile.GetResult(MyConst.URI.Exchange.DUIHUANSHANGPIN, p),
					ActivityCommodityDetail.ExchangeModel.class);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** The user's delivery addresses, the default one first. */
	public static List<DeliveryAddInfo> getAllAddressDelivery() {
		JSonDecode decode = post(MyConst.URI.Exchange.GETEXCHANGGETADDADDRESS, params());
		try {
			return decode == null ? null
					: new Gson().fromJson(decode.getArray().toString(), new TypeToken<List<DeliveryAddInfo>>() {
					}.getType());
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Adds (id 0) or changes an address; state 1 makes it the default. */
	public static Boolean addressUpdate(int id, String name, String phone, String address, int state) {
		List<NameValuePair> p = params();
		if (id != 0) {
			p.add(new NameValuePair("id", "" + id));
		}
		p.add(new NameValuePair("name", name));
		p.add(new NameValuePair("phoneNum", phone));
		p.add(new NameValuePair("addString", address));
		p.add(new NameValuePair("state", "" + state));
		return post(id == 0 ? MyConst.URI.Exchange.GETEXCHANGADDADDRESS : MyConst.URI.Exchange.UPDATAEXCHANGGETADDADDRESS, p) != null;
	}

	/** Deletes an address. */
	public static boolean addressDelete(int id) {
		List<NameValuePair> p = params();
		p.add(new NameValuePair("id", "" + id));
		return post(MyConst.URI.Exchange.DELETEEXCHANGGETADDADDRESS, p) != null;
	}
}
