/*
 * Task that asks HttpDouyin.redpoint_summary for a RedMsgBean. It needs no input, so the
 * constructor only forwards the callback to the base class.
 */
package com.midebex.cjdg.lecturercenter.douyin.task

import com.midebex.cjdg.httpnew.BaseAsycTaskNew
import com.midebex.cjdg.httpnew.BaseDataBackInfo
import com.midebex.cjdg.httpnew.DataCallBackInterface
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.RedMsgBean

/**
 * 红点汇总
 */
class TaskRedpointSummary : BaseAsycTaskNew<RedMsgBean> {


    constructor(callBack: DataCallBackInterface<RedMsgBean>
    ): super(callBack){
     }

    override fun doInBackground(vararg params: Void?): BaseDataBackInfo<RedMsgBean> {

        return HttpDouyin.redpoint_summary()
    }
}
