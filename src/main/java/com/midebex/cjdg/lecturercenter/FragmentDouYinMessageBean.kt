/*
 * Extends BaseObservable so it can serve as a data-binding variable, and offers onclickss taking a
 * type string.
 */
package com.midebex.cjdg.lecturercenter

import androidx.databinding.BaseObservable

class FragmentDouYinMessageBean :BaseObservable() {
    val TAG="douyinmsg"

    fun onclickss(type:String){
    }
}
