/*
 * Wraps HttpDeppon.getAllIndexHtml() as the doInBackground step of a BaseDepponAsycTask. The
 * DataCallBackDeppon passed in goes to the base class, which receives the returned BaseDepponInfo
 * holding the list of WebCatchBean.
 */
package com.midebex.cjdg.main.deppon.tasknet

import com.midebex.cjdg.main.deppon.bean.WebCatchBean
import com.midebex.cjdg.main.deppon.httputil.BaseDepponAsycTask
import com.midebex.cjdg.main.deppon.httputil.BaseDepponInfo
import com.midebex.cjdg.main.deppon.httputil.DataCallBackDeppon
import com.midebex.cjdg.main.deppon.httputil.HttpDeppon

/**
 * 得到网站
 */
class TaskGetAllIndexHtml(callBack: DataCallBackDeppon<List<WebCatchBean>>) : BaseDepponAsycTask<List<WebCatchBean>>(callBack) {

    /**
     * No parameters are read; the result is HttpDeppon.getAllIndexHtml().
     */
    override fun doInBackground(vararg params: Void): BaseDepponInfo<List<WebCatchBean>> {
        return HttpDeppon.getAllIndexHtml()
    }
}
