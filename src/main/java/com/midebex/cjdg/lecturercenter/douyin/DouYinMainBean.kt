/*
 * Holds fragment and title lists as bindable properties that start empty. Only assigning a new
 * list notifies, since both are read-only List.
 */
package com.midebex.cjdg.lecturercenter.douyin

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.midebex.cjdg.BR
import com.midebex.cjdg.BaseFragment

/**
 * 这个类中的字段是初始化抖音界面的
 */
class DouYinMainBean : BaseObservable() {


    @get:Bindable
    var fragments: List<BaseFragment> = emptyList()
    set(fragments) {
        field = fragments
        notifyPropertyChanged(BR.fragments)
    }

    @get:Bindable
    var titles: List<String> = emptyList()
    set(titles) {
        field = titles
        notifyPropertyChanged(BR.titles)
    }
}
