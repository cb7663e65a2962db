/*
 * Observable holder for a list of FouceUserBean follow entries and an index; each setter notifies
 * bound views. lists starts empty but is nullable, so readers must handle null.
 */
package com.midebex.cjdg.lecturercenter.douyin

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.midebex.cjdg.BR
import com.midebex.cjdg.lecturercenter.douyin.addmain.databindingbean.FouceUserBean

class DouYinFocusResponseBean : BaseObservable() {
    val TAG = "douyin_dev"

    @get:Bindable
    var index: Int = 0
        set(index) {
            field = index
            notifyPropertyChanged(BR.index)
        }

    @get:Bindable
    var lists: ArrayList<FouceUserBean>? = ArrayList()
        set(lists) {
            field = lists
            notifyPropertyChanged(BR.lists)
        }
}
