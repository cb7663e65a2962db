/*
 * Task whose result is the product configuration types from HttpProduct.getConfigType.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseTask;

public class TaskGetProductConfig extends BaseTask {
    @Override
    public Object getResult() {
        return HttpProduct.getConfigType();
    }
}
