/*
 * An activity with no view setup, content or click handling.
 */
package com.midebex.cjdg.msg

import android.view.View

import com.midebex.cjdg.BaseActivity

class ActivityTaskEnd : BaseActivity() {

	override fun initView() {

	}

	override fun onClick(v: View?) {
	}

	override fun setContent() {
	}
}
