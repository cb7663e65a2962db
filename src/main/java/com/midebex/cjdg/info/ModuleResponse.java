/*
 * Carries a list of ModuleInfo entries under dataObject, stored as passed and null until set.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ModuleResponse implements Serializable {

	List<ModuleInfo> dataObject;

	public List<ModuleInfo> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<ModuleInfo> dataObject) {
		this.dataObject = dataObject;
	}

}
