/*
 * Wraps a list of LectureRewardBean entries with a totalCount String.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureRewardBeanData implements Serializable {
    /**
     * totalCount has no setter and is kept apart from the list, so list.size() can differ from it.
     */
    private String totalCount;
    private List<LectureRewardBean> list;

    public String getTotalCount() {
        return totalCount;
    }

    public List<LectureRewardBean> getList() {
        return list;
    }

    public void setList(List<LectureRewardBean> list) {
        this.list = list;
    }
}
