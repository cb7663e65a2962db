/*
 * Holds a list of QaUserPriviRangeBean under dataObject; the getter returns that same list, null
 * until the setter has run.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class QaUserPriviRangeResponseBean implements Serializable{
	private List<QaUserPriviRangeBean> dataObject;

	public List<QaUserPriviRangeBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<QaUserPriviRangeBean> dataObject) {
		this.dataObject = dataObject;
	}
	
	
}
