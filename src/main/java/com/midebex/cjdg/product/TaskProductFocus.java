/*
 * Task that passes the good id and status from its setters to HttpProduct.focusProduct and returns
 * that call's result directly.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseTask;

public class TaskProductFocus extends BaseTask {

	private String status;
	private String goodId;

	public void setGoodId(String goodId) {
		this.goodId = goodId;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	@Override
	public Object getResult() {
		return HttpProduct.focusProduct(goodId, status);
	}

}
