/*
 * Hosts FragmentDouyinMain in a full-screen window. On API 21 and later the layout extends under a
 * transparent status bar with a black navigation bar, and the soft keyboard starts hidden in pan
 * mode.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.R

class ActivityDouYinlastUpdate : BaseActivity() {
    override fun onClick(v: View?) {

    }

    override fun setContent() {
        if (Build.VERSION.SDK_INT >= 21) {
            val decorView = window.decorView
            val option =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            decorView.systemUiVisibility = option
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.parseColor("#000000")
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.activity_bind_fragment)
    }

    override fun initView() {
        // The fragment is added only when the container is empty, so after recreation the fragment
        // restored by the FragmentManager is not added a second time.
        if (supportFragmentManager.findFragmentById(R.id.replace_fragment) == null) supportFragmentManager.beginTransaction().add(
            R.id.replace_fragment,
            FragmentDouyinMain()).commit()
    }
}
