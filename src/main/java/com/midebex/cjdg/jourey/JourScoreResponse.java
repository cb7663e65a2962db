/*
 * Serializable wrapper whose dataObject is a list of JourScoreBeanList. It sits inside
 * JourScoreReponseBean, giving a nested dataObject.dataObject layout.
 */
package com.midebex.cjdg.jourey;

import java.io.Serializable;
import java.util.List;

public class JourScoreResponse implements Serializable {
    private List<JourScoreBeanList> dataObject;

    public List<JourScoreBeanList> getDataObject() {
        return dataObject;
    }

    public void setDataObject(List<JourScoreBeanList> dataObject) {
        this.dataObject = dataObject;
    }
}
