/*
 * Wraps one list of LectureRewardDetailBean items in a field named list, which stays null until
 * setList is called.
 */
package com.midebex.cjdg.info;

import java.io.Serializable;
import java.util.List;

public class LectureRewardDetailObj implements Serializable {
    List<LectureRewardDetailBean> list;

    public List<LectureRewardDetailBean> getList() {
        return list;
    }

    public void setList(List<LectureRewardDetailBean> list) {
        this.list = list;
    }
}
