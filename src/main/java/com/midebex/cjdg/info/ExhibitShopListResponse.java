/*
 * Wraps an ExhibitShopListResponseBean as data; getData returns null until setData has been
 * called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ExhibitShopListResponse implements Serializable {
    private ExhibitShopListResponseBean data;

    public ExhibitShopListResponseBean getData() {
        return data;
    }

    public void setData(ExhibitShopListResponseBean data) {
        this.data = data;
    }
}
