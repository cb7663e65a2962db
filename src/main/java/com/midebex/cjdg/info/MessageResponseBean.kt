package com.midebex.cjdg.info

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * 功能说明：消息分类列表对象
 */
class MessageResponseBean : BaseObservable() {
    @get:Bindable
    var sortName: String=""
        set(value) {
            field = value
            notifyPropertyChanged(26)
        }


    @get:Bindable
    var latelyTime: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(96)
        }


    @get:Bindable
    var messageTitle: String =""
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }
    /**
     * Defaults to 0 until the response sets it.
     */
    @get:Bindable
    var messageNum: Int =0
        set(value) {
            field = value
            notifyPropertyChanged(99)
        }

    @get:Bindable
    var idList: String =""
        set(value) {
            field = value
            notifyPropertyChanged(65)
        }
    @get:Bindable
    var sortType: String =""
        set(value) {
            field = value
            notifyPropertyChanged(114)
        }
    /**
     * url is not bindable; changing it does not refresh bound views.
     */
    var url : String? = null
}
