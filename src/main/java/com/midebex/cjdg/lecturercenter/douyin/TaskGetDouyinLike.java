/*
 * Task whose result comes from HttpDouyin.likeDataBeanList for the stored request entity; call
 * setEntity before starting it, or null is passed.
 */
package com.midebex.cjdg.lecturercenter.douyin;

import com.midebex.cjdg.BaseAppTask;
import com.midebex.cjdg.info.douyinmodel.ObservableDouyinLikeBean;
import com.midebex.cjdg.lecturercenter.LectureRequestEntity;

import java.util.List;

public class TaskGetDouyinLike extends BaseAppTask<Void, Void, List<ObservableDouyinLikeBean>> {

    private LectureRequestEntity entity;

    public void setEntity(LectureRequestEntity entity) {
        this.entity = entity;
    }

    @Override
    public List<ObservableDouyinLikeBean> getResult() {
        return HttpDouyin.likeDataBeanList(entity);
    }
}
