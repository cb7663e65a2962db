/*
 * Serializable wrapper holding one TaskExampleInfoBean under dataObject, null until setDataObject
 * is called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class TaskExampleInfo implements Serializable{

	private TaskExampleInfoBean dataObject;

	public TaskExampleInfoBean getDataObject() {
		return dataObject;
	}

	public void setDataObject(TaskExampleInfoBean dataObject) {
		this.dataObject = dataObject;
	}
}
