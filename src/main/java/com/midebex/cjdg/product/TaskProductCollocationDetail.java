/*
 * Task that takes a fab id and a collocation id in its constructor and returns a typed
 * ProductCollocationDetailObj from HttpProduct.collocationDetail, with no setters to call first.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.ProductCollocationDetailObj;

public class TaskProductCollocationDetail extends BaseAppTask<Void, Void, ProductCollocationDetailObj> {
    private String fabIdl;
    private String collocationId;

    public TaskProductCollocationDetail(String fabId, String collocationId) {
        this.fabIdl = fabId;
        this.collocationId = collocationId;
    }

    @Override
    public ProductCollocationDetailObj getResult() {
        return HttpProduct.collocationDetail(fabIdl,collocationId);
    }

}
