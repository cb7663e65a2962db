package com.midebex.cjdg.msg

import android.view.View

import androidx.databinding.DataBindingUtil

import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.R
import com.midebex.cjdg.databinding.ActivityMsgConcatBinding
import com.midebex.cjdg.msg.huanxin.ListFragment

class ActivityMsgConcat : BaseActivity() {


    var dataBindingUtil: ActivityMsgConcatBinding? = null

    override fun initView() {

        setTitle("通讯录")

        val supportFragmentManager = supportFragmentManager
        val fragment = ListFragment.newInstance()
        // A ListFragment is added to R.id.content only when none is there yet. commitAllowingStateLoss
        // commits even after state is saved, so this change may be lost.
        if (supportFragmentManager.findFragmentById(R.id.content) == null) supportFragmentManager
                .beginTransaction()
                .add(R.id.content, fragment)
                .commitAllowingStateLoss()
    }

    override fun onClick(v: View?) {
    }

    override fun setContent() {
        dataBindingUtil = DataBindingUtil.setContentView<ActivityMsgConcatBinding>(this, R.layout.activity_msg_concat)
    }
}
