/*
 * Holds one survey: a title, a creation time, an id, an array of picture strings, and a list of
 * InfoRQusetion questions.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class InfoResearch implements Serializable {
    private String researchTitle;
    private long createTime;
    private String researchId;
    private String[] RPicList;
    /**
     * Starts as an empty ArrayList, so getRQusetionList does not return null unless
     * setRQusetionList is called with null. The getter returns the list itself, so adding to it
     * changes this object.
     */
    private List<InfoRQusetion> RQusetionList = new ArrayList<InfoRQusetion>();

    public void setResearchTitle(String researchTitle) {
        this.researchTitle = researchTitle;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setResearchId(String researchId) {
        this.researchId = researchId;
    }

    public void setRPicList(String[] RPicList) {
        this.RPicList = RPicList;
    }

    public List<InfoRQusetion> getRQusetionList() {
        return RQusetionList;
    }

    public void setRQusetionList(List<InfoRQusetion> RQusetionList) {
        this.RQusetionList = RQusetionList;
    }
}
