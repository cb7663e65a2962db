/*
 * Task that sends the stored userId to HttpDouyin.addLectureFocusNewList and reports a Boolean
 * result. The nullable callback is handed to the base class and also kept in a field.
 */
package com.midebex.cjdg.lecturercenter.douyin.task

import com.midebex.cjdg.httpnew.BaseAsycTaskNew
import com.midebex.cjdg.httpnew.BaseDataBackInfo
import com.midebex.cjdg.httpnew.DataCallBackInterface
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin

/**
 * 关注/取消关注， 粉/关注    关注列表
 */
class TaskAddFenFocus : BaseAsycTaskNew<Boolean> {
    var userId: String    = ""
    val callBack: DataCallBackInterface<Boolean>?

    constructor(callBack: DataCallBackInterface<Boolean>?,
                userId  : String) : super(callBack){
        this.callBack=callBack
        this.userId = userId
    }

    /**
     * Hands back whatever the call returns, null included.
     */
    override fun doInBackground(vararg params: Void?): BaseDataBackInfo<Boolean>? {

        return HttpDouyin.addLectureFocusNewList(userId)
    }
}
