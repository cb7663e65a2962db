/*
 * Outer wrapper whose dataObject is a JourScoreResponse, which in turn holds the score list.
 */
package com.midebex.cjdg.jourey;

import java.io.Serializable;

public class JourScoreReponseBean implements Serializable {
    private JourScoreResponse dataObject;

    public JourScoreResponse getDataObject() {
        return dataObject;
    }

    public void setDataObject(JourScoreResponse dataObject) {
        this.dataObject = dataObject;
    }
}
