/*
 * Holds a list of QaInvitedAnswerBean under dataObject, stored and returned by reference and null
 * until the setter runs.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class QaInviteAnswerResponseBean implements Serializable{
	private List<QaInvitedAnswerBean> dataObject;
	public List<QaInvitedAnswerBean> getDataObject() {
		return dataObject;
	}
	public void setDataObject(List<QaInvitedAnswerBean> dataObject) {
		this.dataObject = dataObject;
	}
	
}
