/*
 * Holds the body of a patrol report response: a list of requested shops in rows, a list of report
 * items in data, and a total in counts.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class CruiseShopReportObjectBean implements Serializable {
	// {"datas":"null","counts":5}
	private List<CruiseRequestedShopBean> rows;
	/**
	 * Kept as a String even though the sample payload above carries a number.
	 */
	private String counts;
	private List<CruiseShopReportItemBean> data;

	public List<CruiseRequestedShopBean> getRows() {
		return rows;
	}

	public void setRows(List<CruiseRequestedShopBean> rows) {
		this.rows = rows;
	}

	public String getCounts() {
		return counts;
	}

	public void setCounts(String counts) {
		this.counts = counts;
	}

	public List<CruiseShopReportItemBean> getData() {
		return data;
	}

	public void setData(List<CruiseShopReportItemBean> data) {
		this.data = data;
	}

}
