/*
 * Runs HttpDeppon.getApiNewsCount() as the doInBackground step of a BaseDepponAsycTask. The
 * DataCallBackDeppon given at construction goes to the base class, which receives the
 * BaseDepponInfo of MsgNumCount.
 */
package com.midebex.cjdg.main.deppon.tasknet

import com.midebex.cjdg.main.deppon.bean.MsgNumCount
import com.midebex.cjdg.main.deppon.httputil.BaseDepponAsycTask
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo
import com.midebex.cjdg.main.deppon.httputil.DataCallBackDeppon
import com.midebex.cjdg.main.deppon.httputil.HttpDeppon

/**
 * 接口消息数据
 */

class TaskGetApiNewsCount(callBack: DataCallBackDeppon<MsgNumCount>) : BaseDepponAsycTask<MsgNumCount>(callBack) {

    /**
     * Takes no input; returns HttpDeppon.getApiNewsCount() as it is.
     */
    override fun doInBackground(vararg params: Void?): BaseDepponInfo<MsgNumCount> {
        return HttpDeppon.getApiNewsCount()
    }
}
