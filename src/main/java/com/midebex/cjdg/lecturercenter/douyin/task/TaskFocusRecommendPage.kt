/*
 * Task that loads a page of recommended users as FouceUserBean items. The DataRequestParameter is
 * passed to the base class and also stored in a field, and the field is what
 * HttpDouyin.focus_recommendPage receives.
 */
package com.midebex.cjdg.lecturercenter.douyin.task

import com.midebex.cjdg.httpnew.BaseAsycTaskNew
import com.midebex.cjdg.httpnew.BaseDataBackInfo
import com.midebex.cjdg.httpnew.DataCallBackInterface
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DataRequestParameter
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean

/**
 * 关注/取消关注， 推荐关注列表
 */
class TaskFocusRecommendPage : BaseAsycTaskNew<List<FouceUserBean>> {
    /**
     * Being var, the parameter can be replaced after construction; the request uses whatever the
     * field holds when doInBackground reads it.
     */
    var parameter: DataRequestParameter

    constructor(callBack: DataCallBackInterface<List<FouceUserBean>>,
                parameter: DataRequestParameter
    ): super(callBack, parameter){
        this.parameter = parameter
    }

    override fun doInBackground(vararg params: Void?): BaseDataBackInfo<List<FouceUserBean>> {

        return HttpDouyin.focus_recommendPage(parameter)
    }
}
