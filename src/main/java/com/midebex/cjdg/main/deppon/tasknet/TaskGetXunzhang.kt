/*
 * Fetches InfoXunZhang for one user through HttpDeppon.getXunzhang, run as the doInBackground step
 * of a BaseDepponAsycTask.
 */
package com.midebex.cjdg.main.deppon.tasknet

import com.midebex.cjdg.main.deppon.bean.InfoXunZhang
import com.midebex.cjdg.main.deppon.httputil.BaseDepponAsycTask
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo
import com.midebex.cjdg.main.deppon.httputil.DataCallBackDeppon
import com.midebex.cjdg.main.deppon.httputil.HttpDeppon

/**
 * 得到勋章
 */
class TaskGetXunzhang(callBack: DataCallBackDeppon<InfoXunZhang>, var userId: String) : BaseDepponAsycTask<InfoXunZhang>(callBack) {

    override fun doInBackground(vararg params: Void?): BaseDepponInfo<InfoXunZhang>? {
        // userId is read only here, so a change made before this runs changes the request.
        return HttpDeppon.getXunzhang(userId)
    }
}
