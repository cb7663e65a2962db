/*
 * Supplies a fixed search hint and a fixed background color to a search field, and logs each text
 * change without storing it.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import android.graphics.Color
import android.util.Log

class DouYinNewSearchBean {


    val hintText : String = "请输入搜索内容"


    fun setEdittextBackColor() : Int{


        return Color.parseColor("#FFF000")


    }

    fun afterTextChange(s : CharSequence) {

        Log.i("douyin_search", "afterTextChange: 字符变化   ${s.toString()}")
    }


}
