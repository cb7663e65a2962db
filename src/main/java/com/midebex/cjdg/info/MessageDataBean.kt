/*
 * Observable message item for data binding. The setters for time, title, cover and description
 * notify their BR ids so bound views refresh. The id, business type, route and read flag change
 * without notifying. Icon_Bind supplies an icon_url_round binding adapter that loads an image URL
 * into a RoundCornerImageView.
 */
package com.midebex.cjdg.info

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.midebex.cjdg.BR
import com.midebex.cjdg.util.utilmanager.BitmapManager
import com.midebex.cjdg.view.RoundCornerImageView
import kotlin.jvm.JvmStatic

/**
 * 功能说明：消息对应的类别模板
 */
class MessageDataBean : BaseObservable() {
    var createTime: String = ""
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.createTime)
        }
    var updateTime: String = ""
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.updateTime)
        }
    /**
     * This field is not bindable, so assigning it triggers no view refresh.
     */
    var messageId: String? = null
    var messageTitle: String = ""
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.messageTitle)
        }
    var messageCover: String = ""
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.messageCover)
        }
    var messageDesc: String = ""
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(BR.messageDesc)
        }
    var businessType: String? = null
    var businessRoute: String? = null
    var read: Boolean? = null

    object Icon_Bind {
        /**
         * Layouts use app:icon_url_round on a RoundCornerImageView. JvmStatic turns this object
         * method into a static method, which data binding needs in order to call it.
         */
        @BindingAdapter("icon_url_round")
        @JvmStatic
        fun loadImage(view: RoundCornerImageView, url: String?) {
            BitmapManager.loadImage(view.context, url, view)
        }
    }
}
