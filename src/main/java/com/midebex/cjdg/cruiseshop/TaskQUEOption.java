/*
 * Fetches a list of options for the value type set through setValueType, via
 * HttpCruiseShop.getListOption.
 */
package com.midebex.cjdg.cruiseshop;

import com.midebex.cjdg.BaseTask;

public class TaskQUEOption extends BaseTask {

	private String ValueType;
	
	public void setValueType(String ValueType){
		this.ValueType = ValueType;
	}

	@Override
	public Object getResult() {
		return HttpCruiseShop.getListOption(ValueType);
	}

}
