/*
 * Task whose result is the first-level product category data from HttpProduct.getBigProductType.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseTask;

public class TaskGetBigType extends BaseTask {
    @Override
    public Object getResult() {
        return HttpProduct.getBigProductType();
    }
}
