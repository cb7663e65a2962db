/*
 * Uses the same full-screen window setup to host FragmentDouyinMsg, and returns that fragment's
 * current message count to the caller when the user presses back.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager
import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.R

class ActivityDouyinMessage : BaseActivity() {
    override fun onClick(v: View?) {

    }

    /**
     * The fragment is kept in a field so that onBackPressed can read currentMessageNum from the
     * same instance that initView added.
     */
    val fragment = FragmentDouyinMsg()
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
        supportFragmentManager.beginTransaction().add(
            R.id.replace_fragment,
            fragment).commit()
    }
    /**
     * Replaces the default back behaviour: it sets result code 23 with a "message_num" extra, then
     * finishes the activity.
     */
    override fun onBackPressed() {
        val intent = Intent()
        intent.putExtra("message_num", fragment.currentMessageNum)
        setResult(23,intent)
        this.finish();
    }
}
