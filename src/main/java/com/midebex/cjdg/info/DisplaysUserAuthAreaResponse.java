/*
 * Wraps a list of DisplaysUserAuthArea. The accessors are named getValue and setValue, so
 * accessor-based mapping sees a property called value while field-based mapping sees dataObject.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class DisplaysUserAuthAreaResponse implements Serializable {
	private List<DisplaysUserAuthArea> dataObject;

	public List<DisplaysUserAuthArea> getValue() {
		return dataObject;
	}

	public void setValue(List<DisplaysUserAuthArea> dataObject) {
		this.dataObject = dataObject;
	}

}
