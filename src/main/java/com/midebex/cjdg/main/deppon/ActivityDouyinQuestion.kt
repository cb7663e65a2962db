/*
 * Hosts a FragmentDepponQuestion under a white status bar and adds a draggable floating button
 * that opens the ask screen with request code 104. Once layout has run, the button's bounds are
 * stored and the drag-and-click handling is attached.
 */
package com.midebex.cjdg.main.deppon

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText

import com.midebex.cjdg.BaseActivity
import com.midebex.cjdg.R
import com.midebex.cjdg.util.InteTouchListern
import com.midebex.cjdg.util.TextUtil
import com.midebex.cjdg.util.ViewUtile
import com.midebex.cjdg.util.customized.Deppon

import net.tsz.afinal.annotation.view.ViewInject

import skin.support.widget.SkinCompatLinearLayout

class ActivityDouyinQuestion : BaseActivity() {
    @ViewInject(id = R.id.fab_bt)
    var fab_bt: Button? = null

    // Bounds of the floating button: left, top, right, bottom
    var fab_bt_index = IntArray(4)

    @ViewInject(id = R.id.edit_bottom)
    var edit_bottom: SkinCompatLinearLayout? = null

    @ViewInject(id = R.id.ed_content)
    var ed_content: EditText? = null


    override fun setContent() {
        TextUtil.setStatusBar(Color.WHITE, this)
        setContentView(R.layout.activity_douyin_question)
    }

    /**
     * Nothing is wired here, because the floating button's click is handled through the listener
     * given to touchMove.
     */
    override fun onClick(v: View?) {}

    override fun initView() {
        supportFragmentManager.beginTransaction()
                .add(R.id.replace_fragment, FragmentDepponQuestion())
                .commit()

        // Posting defers the reads until the button has been laid out, so its bounds and its
        // parent's height are measured values.
        fab_bt!!.post {
            setIndex(fab_bt_index, fab_bt)
            val xDelta = ViewUtile.dp2px(5f, this)
            val yDelta = ViewUtile.dp2px(15f, this)
            TextUtil.touchMove(xDelta, yDelta, (fab_bt!!.parent as ViewGroup).height, fab_bt, View.OnClickListener {
                startActivityForResult(Deppon.getAskIntent(this@ActivityDouyinQuestion), 104)
            }, InteTouchListern { _, _, _, _ -> })
        }

    }

    /**
     * Copies the view's bounds into the first four slots of index, and a view that is not visible
     * leaves the array untouched.
     */
    fun setIndex(index: IntArray, view: View?) {
        if (view!!.visibility == View.VISIBLE) {
            index[0] = view.left
            index[1] = view.top
            index[2] = view.right
            index[3] = view.bottom
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
