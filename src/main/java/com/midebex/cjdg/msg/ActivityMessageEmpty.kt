/*
 * Shows an empty-state screen: the title comes from the "taskName" extra, and the no-content view
 * shows the "finishName" text with the bg_no_message image.
 */
package com.midebex.cjdg.msg

import android.view.View

import androidx.databinding.DataBindingUtil

import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.R
import com.midebex.cjdg.databinding.ActivityMessaageEmptyBinding

class ActivityMessageEmpty : BaseActivity() {
	
	var dataBindingUtil : ActivityMessaageEmptyBinding? = null
	
	/**
	 * If setContent has not set dataBindingUtil, the safe calls below do nothing.
	 */
	override fun initView() {
		val intent = getIntent()
		setTitle(intent.getStringExtra("taskName"))
		val finishName = intent.getStringExtra("finishName")
		dataBindingUtil?.noContentView?.setText(finishName)
		dataBindingUtil?.noContentView?.visibility = View.VISIBLE
		dataBindingUtil?.noContentView?.setImg(R.drawable.bg_no_message)
	}

	override fun onClick(v: View?) {

	}

	override fun setContent() {
		dataBindingUtil = DataBindingUtil.setContentView<ActivityMessaageEmptyBinding>(this, R.layout.activity_messaage_empty)
	}

}
