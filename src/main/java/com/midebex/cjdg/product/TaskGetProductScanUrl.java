/*
 * Task that passes a ProductScan, set beforehand, to HttpProduct.getScanManageInfo and returns
 * whatever that call gives back.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseTask;
import com.midebex.cjdg.info.ProductScan;

public class TaskGetProductScanUrl extends BaseTask {

    private ProductScan productScan;

    public void setProductScan(ProductScan productScan) {
        this.productScan = productScan;
    }

    @Override
    public Object getResult() {
        return HttpProduct.getScanManageInfo(productScan);
    }
}
