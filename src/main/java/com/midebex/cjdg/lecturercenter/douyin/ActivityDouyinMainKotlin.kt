/*
 * Hosts a data-bound screen whose layout receives this activity and a DouYinMainBean. The bean
 * carries two tab titles and the fragments list as they stand when initView runs.
 */
package com.midebex.cjdg.lecturercenter.douyin

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.BaseFragment
import com.midebex.cjdg.R
import com.midebex.cjdg.databinding.ActivityDouyinMainKotlinBinding

class ActivityDouyinMainKotlin : BaseActivity() {

    var titles = mutableListOf("首页", "最新")
    public var fragments = mutableListOf<BaseFragment>()

    override fun initView() {
        val binding = DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_douyin_main_kotlin) as ActivityDouyinMainKotlinBinding
        val douYinMainBean = DouYinMainBean()
        binding.setActivity(this)
        douYinMainBean.fragments = fragments
        douYinMainBean.titles = titles
        binding.setData(douYinMainBean)
    }

    /**
     * Stores the position under the key "index" in a new Bundle, replacing any arguments the
     * fragment had, and returns the same fragment.
     */
    public fun fragentNewInstan(baseFragment: BaseFragment, postion: Int): BaseFragment {
        val bundle = Bundle()
        bundle.putInt("index", postion)
        baseFragment.arguments = bundle
        return baseFragment
    }


    override fun onClick(v: View?) {

    }

    override fun setContent() {

    }


}
