/*
 * Task that fetches recommended users by page number through HttpDouyin.focus_recomment and
 * returns a list of FouceUserBean. The RefreshParameters go to the base class and to a field, but
 * only page reaches the request.
 */
package com.midebex.cjdg.lecturercenter.douyin.task

import com.midebex.cjdg.httpnew.BaseAsycTaskNew
import com.midebex.cjdg.httpnew.BaseDataBackInfo
import com.midebex.cjdg.httpnew.DataCallBackInterface
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean
import com.midebex.cjdg.lecturercenter.douyin.parameters.RefreshParameters

/**
 * 关注/取消关注， 推荐关注列表
 */
class TaskFocusRecomment : BaseAsycTaskNew<List<FouceUserBean>> {
    var refresh: RefreshParameters
    /**
     * Fixed at construction, so fetching another page needs a new task.
     */
    val page:Int

    constructor(callBack: DataCallBackInterface<List<FouceUserBean>>,
                refresh: RefreshParameters,
                page   : Int
    ): super(callBack, refresh){
        this.refresh=refresh
        this.page = page
    }

    override fun doInBackground(vararg params: Void?): BaseDataBackInfo<List<FouceUserBean>> {

        return HttpDouyin.focus_recomment(page)
    }
}
