/*
 * Shows a centred dialog with a text view and an OK view that dismisses it. infotext, if set
 * before onCreate, replaces the layout's text. onCreate sets the content and then sizes the
 * window.
 */
package com.midebex.cjdg.main.deppon.view

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.midebex.cjdg.R
import com.midebex.cjdg.util.CommonUtils

class HomeSignPayInfo : Dialog {

    var infotext : String? = null
    var context1 : Context?= null

    /**
     * The context must be non-null (!! throws), and it is stored in context1, which the
     * two-argument constructor leaves null.
     */
    constructor(context:Context?) : this(context!!,R.style.MyDialog1){
        context1 = context
    }

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    @SuppressLint("InflateParams")
    private fun initView() : View{
        val view = LayoutInflater.from(context1).inflate(R.layout.view_home_sign_pay_info,null) as View
        val info = view!!.findViewById<TextView>(R.id.info)
        val ok = view!!.findViewById<TextView>(R.id.ok)
        if (infotext != null) info.text = infotext

        ok.setOnClickListener {
            dismiss()
        }

        return view!!
    }

    private fun initDialogSize() {
        val dialogWindow = window
        val layoutParams = dialogWindow?.attributes
        if (layoutParams != null) {
            layoutParams.gravity = Gravity.CENTER// 居中显示

            // context1 must be an Activity here, or the cast throws.
            val xml = context1 as Activity
            // The width is 75% of the pixel width, e.g. 1080 * 7.5 / 10 = 810.
            layoutParams.width = (CommonUtils.getWidthPixels(xml) * 7.5 / 10).toInt()// 宽度
        }
        dialogWindow?.attributes = layoutParams
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(initView())
        initDialogSize()
    }
}
