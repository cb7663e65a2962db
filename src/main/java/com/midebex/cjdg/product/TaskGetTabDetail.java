/*
 * Task whose result is HttpProduct.getTabDetail for the fab id set beforehand through setFabId.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseTask;

public class TaskGetTabDetail extends BaseTask {

	private String fabId;

	public void setFabId(String fabId) {
		this.fabId = fabId;
	}

	@Override
	public Object getResult() {
		return HttpProduct.getTabDetail(fabId);
	}

}
