/*
 * Inflates an input panel and keeps the spacer rl_extra_view sized to the on-screen keyboard. A
 * global layout listener runs only while the view is attached to a window. It measures how much of
 * the root view lies below the visible window frame, minus the navigation bar inset. resetHeight
 * then shows the spacer at that height when the keyboard appears, or hides it when the gap drops
 * to zero. setHint and getEdittext reach the EditText ed_text inside the inflated layout.
 */
package com.midebex.cjdg.lecturercenter

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.midebex.cjdg.R

class InputPanelView : RelativeLayout {


    companion object {
        private val TAG = "InputPanelView"
    }


    var view: View? = null

    /**
     * Built once in the constructor so that the very same instance can be removed again in
     * onDetachedFromWindow.
     */
    private lateinit var layoutListener: ViewTreeObserver.OnGlobalLayoutListener

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        // With attachToRoot set to true the layout becomes a child of this panel, and inflate
        // returns the panel itself, so view is this RelativeLayout.
        this.view = LayoutInflater.from(context).inflate(R.layout.view_input_panel, this, true)

        layoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val r = Rect()
                this@InputPanelView.getWindowVisibleDisplayFrame(r)
                val screenHeight = this@InputPanelView.rootView.height
                // Part of the root view hidden below the visible frame less the navigation bar, i.e. the keyboard height
                val navigationBarHeight = ViewCompat.getRootWindowInsets(this@InputPanelView)
                    ?.getInsets(WindowInsetsCompat.Type.navigationBars())?.bottom ?: 0
                // For example, a 2000 px root, a visible frame ending at 1200 and a 100 px
                // navigation bar give 700.
                val heightDifference = screenHeight - r.bottom - navigationBarHeight
                Log.d(TAG, "键盘高度：$heightDifference  measuredHeight = $measuredHeight")
                resetHeight(heightDifference)
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        super.onDetachedFromWindow()
    }

    /**
     * Acts only on a change of state: a zero gap hides a visible spacer, and a positive gap sizes
     * and shows a hidden one. A spacer that is already visible keeps its old height when the gap
     * changes, and negative gaps are ignored.
     */
    private fun resetHeight(heightDifference: Int) {
        if (heightDifference == 0 && findViewById<RelativeLayout>(R.id.rl_extra_view) != null && findViewById<RelativeLayout>(R.id.rl_extra_view).visibility == View.VISIBLE) {
            findViewById<RelativeLayout>(R.id.rl_extra_view)?.visibility = View.GONE
        } else if (heightDifference > 0 && findViewById<RelativeLayout>(R.id.rl_extra_view) != null && findViewById<RelativeLayout>(R.id.rl_extra_view).visibility == View.GONE) {
            val layoutParams = findViewById<RelativeLayout>(R.id.rl_extra_view)?.layoutParams
            layoutParams?.height = heightDifference
            // Assigning the params back makes the spacer request a new layout with the new height.
            findViewById<RelativeLayout>(R.id.rl_extra_view)?.layoutParams = layoutParams
            findViewById<RelativeLayout>(R.id.rl_extra_view)?.visibility = View.VISIBLE
        }
    }


    /**
     * The field is looked up under rl_extra_view, so the hint goes on the ed_text inside the
     * spacer.
     */
    fun setHint(hint: String) {
        (findViewById<RelativeLayout>(R.id.rl_extra_view)).findViewById<EditText>(R.id.ed_text).hint = hint
    }

    fun getEdittext(): EditText? {
        Log.i("wucong", "getEdittext: view   $view")
        // The search starts from view, which is this panel, so it finds ed_text anywhere in the
        // inflated layout.
        return view?.findViewById(R.id.ed_text)
    }
}
