/*
 * Observable pair of a count and a label; each setter calls notifyPropertyChanged with the
 * matching BR id, so bound views refresh at once.
 */
package com.midebex.cjdg.lecturercenter.douyin.addmain

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.midebex.cjdg.BR

class DouYInMyDataNum : BaseObservable() {

    @get:Bindable
    var num: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.num)
        }
    @get:Bindable
    var name: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }



}
