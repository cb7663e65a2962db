/*
 * Carries the list of LoginGoldenEggsBean entries under dataObject; the list is stored as passed,
 * not copied.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LoginGoldenEggsResponseBean   implements Serializable {

	private List<LoginGoldenEggsBean> dataObject;

	public List<LoginGoldenEggsBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<LoginGoldenEggsBean> dataObject) {
		this.dataObject = dataObject;
	}


}
