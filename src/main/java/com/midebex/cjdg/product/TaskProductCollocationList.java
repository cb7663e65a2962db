/*
 * Task built with a fab id whose typed result is the ProductCollocationListBean list that
 * HttpProduct.collocationList returns for that id.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.ProductCollocationListBean;

import java.util.List;

public class TaskProductCollocationList extends BaseAppTask<Void, Void, List<ProductCollocationListBean>> {
    private String fabIdl;

    public TaskProductCollocationList(String fabId) {
        this.fabIdl = fabId;
    }

    @Override
    public List<ProductCollocationListBean> getResult() {
        return HttpProduct.collocationList(fabIdl);
    }

}
