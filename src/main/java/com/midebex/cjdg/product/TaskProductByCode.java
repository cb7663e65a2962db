/*
 * Task whose result is HttpProduct.getProductListByScan for the request entity set on it; the
 * getter hands back that same entity reference.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.ProductListRequestEntity;

/**
 * 扫码获取商品列表
 */
public class TaskProductByCode extends BaseTask {
    private ProductListRequestEntity entity;

    public ProductListRequestEntity getEntity() {
        return entity;
    }

    public void setEntity(ProductListRequestEntity entity) {
        this.entity = entity;
    }

    @Override
    public Object getResult() {
        return HttpProduct.getProductListByScan(entity);
    }

}
