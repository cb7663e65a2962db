/*
 * Wraps one ExhibitUploadResponseBean in a reply derived from BaseAppMode; data stays null until
 * setData is called.
 */
package com.midebex.cjdg.info;

import com.midebex.cjdg.network.BaseAppMode;

import java.io.Serializable;

public class ExhibitUploadResponse extends BaseAppMode implements Serializable{
    private ExhibitUploadResponseBean data;

    public ExhibitUploadResponseBean getData() {
        return data;
    }

    public void setData(ExhibitUploadResponseBean data) {
        this.data = data;
    }
}
