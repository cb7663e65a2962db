/*
 * Observable message-category row for data binding. Each property except url notifies its BR id
 * when set, so bound views refresh on change.
 */
package com.midebex.cjdg.info

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.midebex.cjdg.BR

/**
 * 功能说明：消息分类列表对象
 */
class MessageResponseBean : BaseObservable() {
    @get:Bindable
    var sortName: String=""
        set(value) {
            field = value
            notifyPropertyChanged(BR.sortName)
        }


    @get:Bindable
    var latelyTime: String = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.latelyTime)
        }


    @get:Bindable
    var messageTitle: String =""
        set(value) {
            field = value
            notifyPropertyChanged(BR.messageTitle)
        }
    @get:Bindable
    var messageNum: Int =0
        set(value) {
            field = value
            notifyPropertyChanged(BR.messageNum)
        }

    @get:Bindable
    var idList: String =""
        set(value) {
            field = value
            notifyPropertyChanged(BR.idList)
        }
    @get:Bindable
    var sortType: String =""
        set(value) {
            field = value
            notifyPropertyChanged(BR.sortType)
        }
    /**
     * This field is not bindable, so assigning it does not refresh views.
     */
    var url : String? = null
}
