/*
 * Pairs a list of ActivityPreviewBean items with a boolean flag; the flag defaults to false and
 * the list stays null until set.
 */
package com.midebex.cjdg.info;

import java.util.List;


public class ActivePreviewBeanForList {
    private boolean isShowItem2;
    private List<ActivityPreviewBean> mList;

    public List<ActivityPreviewBean> getmList() {
        return mList;
    }

    public boolean isShowItem2() {
        return isShowItem2;
    }

    public void setShowItem2(boolean showItem2) {
        isShowItem2 = showItem2;
    }

    public void setmList(List<ActivityPreviewBean> mList) {
        this.mList = mList;
    }
}
