/*
 * Task that loads the configuration type list for one attribute id through
 * HttpProduct.getConfigTypeList; attrId must be set first.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseTask;

public class TaskGetProductGonfigList extends BaseTask {

    private String attrId;

    public void setAttrId(String attrId) {
        this.attrId = attrId;
    }

    @Override
    public Object getResult() {
        return HttpProduct.getConfigTypeList(attrId);
    }
}
