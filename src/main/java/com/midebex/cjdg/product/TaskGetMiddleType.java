/*
 * Task that fetches second-level category tags through HttpProduct.getMiddleProductType, using the
 * cateType and parentType set beforehand; ProductSearchDialog passes an empty cateType.
 */
package com.midebex.cjdg.product;

import com.midebex.cjdg.BaseTask;

public class TaskGetMiddleType extends BaseTask {
    private String cateType,parentType;

    public void setCateType(String cateType) {
        this.cateType = cateType;
    }

    public void setParentType(String parentType) {
        this.parentType = parentType;
    }

    @Override
    public Object getResult() {
        return HttpProduct.getMiddleProductType(cateType,parentType);
    }
}
