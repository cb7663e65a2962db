/*
 * Carries an ExhibitDisplayTaskBean as data on top of what BaseAppMode declares; getData stays
 * null until setData is called.
 */
package com.midebex.cjdg.info;

import com.midebex.cjdg.network.BaseAppMode;

import java.io.Serializable;

public class ExhibitDisplayTaskResponse extends BaseAppMode implements Serializable {


    private ExhibitDisplayTaskBean data;

    public ExhibitDisplayTaskBean getData() {
        return data;
    }

    public void setData(ExhibitDisplayTaskBean data) {
        this.data = data;
    }


}
