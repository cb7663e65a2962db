/*
 * Task that sends lecrId to HttpDouyin.addLectureFocusNew and hands back the Boolean result.
 * Unlike the userId tasks, its callback is non-null and is not stored in a local field.
 */
package com.midebex.cjdg.lecturercenter.douyin.task

import com.midebex.cjdg.httpnew.BaseAsycTaskNew
import com.midebex.cjdg.httpnew.BaseDataBackInfo
import com.midebex.cjdg.httpnew.DataCallBackInterface
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin

/**
 * 关注
 */
class TaskAddLectureFocusNew : BaseAsycTaskNew<Boolean> {
    var lecrId: String    = ""

    constructor(callBack: DataCallBackInterface<Boolean>,
                lecrId  : String) : super(callBack){
        this.lecrId = lecrId
    }

    override fun doInBackground(vararg params: Void?): BaseDataBackInfo<Boolean> {

        return HttpDouyin.addLectureFocusNew(lecrId)
    }
}
