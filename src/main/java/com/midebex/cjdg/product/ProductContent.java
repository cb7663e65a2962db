package com.midebex.cjdg.product;

import java.io.Serializable;
import java.util.List;
import java.util.ArrayList;

/** What the product list screens search for (ActivityProductSearch/Capture -> ActivityProductSearchData -> FragmentProductListData): a scanned code, the attribute and search JSON, a filter, or a ready list of products. */
public class ProductContent implements Serializable {

	private List<com.midebex.cjdg.info.ProductBean> list;
	private String code;
	private String attrJson;
	private String searchJson;
	private String filter;

	public String getCode() {
		return code;
	}

	public List<com.midebex.cjdg.info.ProductBean> getList() {
		return list;
	}

	public String getFilter() {
		return filter;
	}

	public String getAttrJson() {
		return attrJson;
	}

	public String getSearchJson() {
		return searchJson;
	}

	public void setList(List<com.midebex.cjdg.info.ProductBean> list) {
		this.list = list;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setAttrJson(String attrJson) {
		this.attrJson = attrJson;
	}

	public void setSearchJson(String searchJson) {
		this.searchJson = searchJson;
	}

	public void setFilter(String filter) {
		this.filter = filter;
	}

}
