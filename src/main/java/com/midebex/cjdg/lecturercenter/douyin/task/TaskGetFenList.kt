/*
 * Task that loads the fan list as DouYinFenBean items. HttpDouyin.getDouYinFen receives the stored
 * DataRequestParameter, and its result, possibly null, is returned as is.
 */
package com.midebex.cjdg.lecturercenter.douyin.task

import com.midebex.cjdg.httpnew.BaseAsycTaskNew
import com.midebex.cjdg.httpnew.BaseDataBackInfo
import com.midebex.cjdg.httpnew.DataCallBackInterface
import com.midebex.cjdg.lecturercenter.douyin.HttpDouyin
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DataRequestParameter
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.DouYinFenBean

/**
 * Each returned DouYinFenBean is observable, so bound views update when its headPic or userName is
 * set.
 */
class TaskGetFenList : BaseAsycTaskNew<List<DouYinFenBean>> {
    val callBack: DataCallBackInterface<List<DouYinFenBean>>

    var parameters: DataRequestParameter

    constructor(callBack  : DataCallBackInterface<List<DouYinFenBean>>,
                parameters: DataRequestParameter
    ): super(callBack,parameters){
        this.callBack   =callBack
        this.parameters = parameters
    }

    override fun doInBackground(vararg params: Void?): BaseDataBackInfo<List<DouYinFenBean>>? {

        return HttpDouyin.getDouYinFen(parameters)
    }
}
