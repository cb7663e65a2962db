/*
 * Wraps an area list response whose dataObject is a list of DisplaysFeedbackAreaBean entries, null
 * until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class DisplaysAreaListResponseBean implements Serializable {
	private List<DisplaysFeedbackAreaBean> dataObject;

	public void setDataObject(List<DisplaysFeedbackAreaBean> dataObject) {
		this.dataObject = dataObject;
	}

	public List<DisplaysFeedbackAreaBean> getDataObject() {
		return dataObject;
	}
}
