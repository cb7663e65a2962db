/*
 * Wraps an ExhibitMainPageResponseBean as its single data field, which is null until setData is
 * called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ExhibitMainPageResponse implements Serializable {

    private ExhibitMainPageResponseBean data;

    public ExhibitMainPageResponseBean getData() {
        return data;
    }

    public void setData(ExhibitMainPageResponseBean data) {
        this.data = data;
    }
}
