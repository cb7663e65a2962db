package com.midebex.cjdg.info

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.midebex.cjdg.util.utilmanager.BitmapManager
import com.midebex.cjdg.view.RoundCornerImageView
import kotlin.jvm.JvmStatic

/**
 * 功能说明：消息对应的类别模板
 */
class MessageDataBean : BaseObservable() {
    /**
     * Each setter notifies on its fixed id even when the new value equals the old one.
     */
    var createTime: String = ""
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(55)
        }
    var updateTime: String = ""
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(48)
        }
    /**
     * Plain fields carry no change notice, so bound views do not refresh when they are set.
     */
    var messageId: String? = null
    var messageTitle: String = ""
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(19)
        }
    var messageCover: String = ""
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(24)
        }
    var messageDesc: String = ""
        @Bindable get() = field
        set(value) {
            field = value
            notifyPropertyChanged(105)
        }
    var businessType: String? = null
    var businessRoute: String? = null
    var read: Boolean? = null

    object Icon_Bind {
        @BindingAdapter("icon_url_round")
        @JvmStatic
        fun loadImage(view: RoundCornerImageView, url: String?) {
            // A null url is passed on to BitmapManager as is.
            BitmapManager.loadImage(view.context, url, view)
        }
    }
}
