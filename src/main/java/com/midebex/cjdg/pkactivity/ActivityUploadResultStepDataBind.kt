/*
 * Sets up a data-bound layout whose RecyclerView lists SubIndicatorInfo rows and whose
 * pkSubmitData variable is a PkSubmitDataInfo filled with a fixed receipt number and button text.
 * queryAndsubmit later changes receipNo, and the binding picks up the change through the model's
 * notifications.
 */
package com.midebex.cjdg.pkactivity

import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.R
import com.midebex.cjdg.databinding.ActiviyPkUploadStepBinding

class ActivityUploadResultStepDataBind :BaseActivity() {

    var subIndicatorInfos:List<SubIndicatorInfo> = arrayListOf()

    lateinit var info:PkSubmitDataInfo

    override fun setContent() {

        var activiyPkUploadStepBinding = DataBindingUtil.setContentView< ActiviyPkUploadStepBinding>(this, R.layout.activiy_pk_upload_step)

        var linearLayoutManager = LinearLayoutManager(this)
        activiyPkUploadStepBinding.recycler.layoutManager = linearLayoutManager

        // The adapter keeps this same list reference, which is empty here, so the list starts with
        // no rows.
        var adapterUploadStepKotlin = AdapterUploadStepKotlin(this,subIndicatorInfos)

        activiyPkUploadStepBinding.recycler.adapter = adapterUploadStepKotlin

        Log.i("devtag", "setContent: "+activiyPkUploadStepBinding.recycler.adapter)
        info = PkSubmitDataInfo()

        info.receipNo = "X130337087831001216"

        info.queryAndSubmitText = "查询"

        activiyPkUploadStepBinding.pkSubmitData = info
    }

    override fun initView() {

    }

    override fun onClick(v: View?) {

    }

    /**
     * setContent must have run first, because reading the lateinit info before that throws.
     */
    fun queryAndsubmit(view:View){

        info.receipNo = "你好你是谁你在哪里"+Math.random()

    }
}
