/*
 * Task that loads the products related to the given fabId through HttpProduct.getRelationProduct;
 * fabId must be set before it runs.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseTask;

public class TaskGetRelationProduct extends BaseTask {
    private String fabId;

    public void setFabId(String fabId) {
        this.fabId = fabId;
    }

    @Override
    public Object getResult() {
        return HttpProduct.getRelationProduct(fabId);
    }
}
