/*
 * Holds one @-mention record as bindable properties: its type, target object, content, target
 * user, time and the mentioning user's name and avatar. deleteAtText joins userName and info into
 * one label.
 */
package com.midebex.cjdg.lecturercenter.douyin

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.midebex.cjdg.BR

/**
 * Observable bean. Each setter stores the value and then notifies, so bound views refresh.
 */
class DouYinAtUserList : BaseObservable() {
    /**
     * @ 类型
     */
    @get:Bindable
    var atType: String? = ""
        set(atType) {
            field = atType
            // BR.atType is generated from the @get:Bindable getter; like every setter here, this
            // one notifies even when the new value equals the old.
            notifyPropertyChanged(BR.atType)
        }

    /**
     * 被 @ 对象 id
     */
    @get:Bindable
    var atObjId: Int? = 0
        set(atObjId) {
            field = atObjId
            notifyPropertyChanged(BR.atObjId)
        }

    /**
     * 被 @ 对象名称
     */
    @get:Bindable
    var atContent: String? = ""
        set(atContent) {
            field = atContent
            notifyPropertyChanged(BR.atContent)
        }

    @get:Bindable
    var targetId: String? = ""
        set(targetId) {
            field = targetId
            notifyPropertyChanged(BR.targetId)
        }

    @get:Bindable
    var targetIcon: String? = ""
        set(targetIcon) {
            field = targetIcon
            notifyPropertyChanged(BR.targetIcon)
        }

    /**
     * 内容
     */
    @get:Bindable
    var info: String? = ""
        set(info) {
            field = info
            notifyPropertyChanged(BR.info)
        }

    @get:Bindable
    var timestamp: Int? = 0
        set(timestamp) {
            field = timestamp
            notifyPropertyChanged(BR.timestamp)
        }

    /**
     * userId is a Long, while atObjId and contentId are Int.
     */
    @get:Bindable
    var userId: Long? = 0
        set(userId) {
            field = userId
            notifyPropertyChanged(BR.userId)
        }

    @get:Bindable
    var contentId: Int? = 0
        set(contentId) {
            field = contentId
            notifyPropertyChanged(BR.contentId)
        }

    /**
     * 名字
     */
    @get:Bindable
    var userName: String? = ""
        set(userName) {
            field = userName
            notifyPropertyChanged(BR.userName)
        }

    /**
     * 头像
     */
    @get:Bindable
    var headPic: String? = ""
        set(headPic) {
            field = headPic
            notifyPropertyChanged(BR.headPic)
        }

    /**
     * Nulls print as text: userName "a" with info "b" gives "a(b)", and with info null gives
     * "a(null)".
     */
    fun deleteAtText(): String {
        return "$userName($info)"
    }

}
