/*
 * Observable model for one like notification, used by data binding. Each bindable setter stores
 * its value and then notifies the binding layer through its generated BR id, so bound views
 * refresh. deleteLikeText builds the display sentence from totalNum and evalType. Two nested
 * objects supply static binding adapters that load image URLs into circular and rounded-corner
 * image views.
 */
package com.midebex.cjdg.info.douyinmodel

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import androidx.databinding.BindingAdapter
import com.midebex.cjdg.BR

import com.midebex.cjdg.util.ViewUtile
import com.midebex.cjdg.util.utilmanager.BitmapManager
import com.midebex.cjdg.view.CircleImageView
import com.midebex.cjdg.view.RoundCornerImageView

class ObservableDouyinLikeBean : BaseObservable() {

    var listdata: List<ObservableDouyinLikeBean>? = ArrayList()
    @get:Bindable
    var evalType = "赞了你的作品"
        set(value) {
            field = value
            notifyPropertyChanged(BR.evalType)
        }
    @get:Bindable
    var head_icon = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.head_icon)
        }
    @get:Bindable
    var icon_url = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.icon_url)
        }


    @get:Bindable
    var timestamp: Long = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.timestamp)
        }
    @get:Bindable
    var name = ""
        set(value) {
            field = value
            notifyPropertyChanged(BR.name)
        }
    @get:Bindable
    var likeNum = "赞了你的作品"
        set(value) {
            field = value
            notifyPropertyChanged(BR.likeNum)
        }
    @field:Bindable
    var totalNum: Int = 0
        set(value) {
            field = value
            notifyPropertyChanged(BR.totalNum)
        }//这里的field 指的就是被定义的字段，就是使用自己定义的这个set 力量的字段
    var userId = ""
    var lectureId = ""


    /**
     * 赞几个人的方法
     */
    fun deleteLikeText(): String {
        // Only counts above one get the count prefix: totalNum 3 with evalType "comment" gives
        // "等3人赞了你的评论", while 1 or 0 gives the bare phrase.
        return if (this.totalNum > 1) {
            if ("comment" == evalType) {
                "等" + this.totalNum + "人赞了你的评论"
            } else {
                "等" + this.totalNum + "人赞了你的作品"
            }
        } else {
            if ("comment" == evalType) {
                "赞了你的评论"
            } else {
                "赞了你的作品"
            }
        }
    }

    object Head_Img_Bind {

        /**
         * Runs for any CircleImageView bound with an imageUrl attribute and passes a null url
         * straight on to ViewUtile.setHeadIcon.
         */
        @BindingAdapter("imageUrl")
        @JvmStatic
        fun loadImage(view: CircleImageView, url: String?) {
            ViewUtile.setHeadIcon(view.context, view, url)
        }
    }
    object Icon_Bind {
        /**
         * Handles the icon_url attribute on a RoundCornerImageView and leaves loading to
         * BitmapManager, using the view's context.
         */
        @BindingAdapter("icon_url")
        @JvmStatic
        fun loadImage(view: RoundCornerImageView, url: String?) {
            BitmapManager.loadImage(view.context, url, view)
        }
    }
}
