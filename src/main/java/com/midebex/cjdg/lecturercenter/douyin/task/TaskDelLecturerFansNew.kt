/*
 * Task that passes lecrId to HttpDouyin.delLecturerFansNew and returns its Boolean result. It
 * takes a non-null callback that only the base class keeps.
 */
package com.midebex.cjdg.lecturercenter.douyin.task

import com.midebex.cjdg.httpnew.BaseAsycTaskNew
import com.midebex.cjdg.httpnew.BaseDataBackInfo
import com.midebex.cjdg.httpnew.DataCallBackInterface
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin

/**
 * 删除粉丝
 */
class TaskDelLecturerFansNew : BaseAsycTaskNew<Boolean> {
    var lecrId: String    = ""

    constructor(callBack: DataCallBackInterface<Boolean>,
                lecrId  : String) : super(callBack){
        this.lecrId = lecrId
    }

    override fun doInBackground(vararg params: Void?): BaseDataBackInfo<Boolean> {

        return HttpDouyin.delLecturerFansNew(lecrId)
    }
}
