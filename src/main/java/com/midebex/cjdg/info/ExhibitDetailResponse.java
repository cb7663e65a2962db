/*
 * Wraps an ExhibitDetailResponseBean in a single data field; getData returns null until setData
 * has been called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;

public class ExhibitDetailResponse implements Serializable {
    private ExhibitDetailResponseBean data;

    public ExhibitDetailResponseBean getData() {
        return data;
    }

    public void setData(ExhibitDetailResponseBean data) {
        this.data = data;
    }
}
