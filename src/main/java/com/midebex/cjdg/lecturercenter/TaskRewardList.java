/*
 * Fetches one page of LectureRewardDetailBean entries from HttpLectureCenter.getRewardList. It
 * uses the page number and isDouYin flag given to the constructor, and both stay fixed once the
 * task is built.
 */
package com.midebex.cjdg.lecturercenter;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.LectureRewardDetailBean;

import java.util.List;

public class TaskRewardList extends BaseAppTask<Void, Void, List<LectureRewardDetailBean>> {

    private int     nowPage;
    private boolean isDouYin;

    public TaskRewardList(int nowPage, boolean isDouYin) {
        this.nowPage = nowPage;
        this.isDouYin = isDouYin;
    }

    @Override
    public List<LectureRewardDetailBean> getResult() {
        return HttpLectureCenter.getRewardList(nowPage, isDouYin);
    }
}
