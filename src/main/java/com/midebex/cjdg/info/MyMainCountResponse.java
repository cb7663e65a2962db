/*
 * Wraps one MyMainCountData under dataObject, null until setDataObject is called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class MyMainCountResponse  implements Serializable {


	MyMainCountData dataObject;

	public MyMainCountData getDataObject() {
		return dataObject;
	}

	public void setDataObject(MyMainCountData dataObject) {
		this.dataObject = dataObject;
	}

}
