/*
 * Holds a list of ProfessionalBean under dataObject; writing it with Java serialization also
 * writes each ProfessionalBean and the CreateTime values they hold.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class ProfessionalResponseBean implements Serializable {
	private List<ProfessionalBean> dataObject;

	public List<ProfessionalBean> getDataObject() {
		return dataObject;
	}

	public void setDataObject(List<ProfessionalBean> dataObject) {
		this.dataObject = dataObject;
	}
	
	
	
}
