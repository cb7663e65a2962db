/*
 * Holds one MainSignRuleBean payload under dataObject, which is null until setDataObject is
 * called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class MainSignRuleResponseBean implements Serializable {

	private MainSignRuleBean  dataObject;

	public MainSignRuleBean getDataObject() {
		return dataObject;
	}

	public void setDataObject(MainSignRuleBean dataObject) {
		this.dataObject = dataObject;
	}

}
