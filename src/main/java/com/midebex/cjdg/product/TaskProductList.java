/*
 * Task whose result is HttpProduct.getProductList for the request entity set through setEntity; if
 * it was never set, null is passed.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.ProductListRequestEntity;

public class TaskProductList extends BaseTask {

	private ProductListRequestEntity entity;

	public void setEntity(ProductListRequestEntity entity) {
		this.entity = entity;
	}

	@Override
	public Object getResult() {
		return HttpProduct.getProductList(entity);
	}

}
