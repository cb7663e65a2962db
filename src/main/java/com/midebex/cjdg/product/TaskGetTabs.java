/*
 * Task whose result is HttpProduct.getTabs for the good code given to setGoodCode; if it was never
 * set, null is passed.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseTask;

public class TaskGetTabs extends BaseTask {

	private String goodCode;

	public void setGoodCode(String goodCode) {
		this.goodCode = goodCode;
	}

	@Override
	public Object getResult() {
		return HttpProduct.getTabs(goodCode);
	}

}
