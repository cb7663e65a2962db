package com.midebex.cjdg.lecturercenter.douyin

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

/**
 * Observable bean. Each setter stores the value and then notifies, so bound views refresh. The raw
 * ids must stay in step with the generated binding ids.
 */
class DouYinAtUserList : BaseObservable() {
    /**
     * @ 类型
     */
    @get:Bindable
    var atType: String? = ""
        set(atType) {
            // The value is assigned before notifying because observers read the getter when
            // notified.
            field = atType
            notifyPropertyChanged(12)
        }

    /**
     * 被 @ 对象 id
     */
    @get:Bindable
    var atObjId: Int? = 0
        set(atObjId) {
            field = atObjId
            notifyPropertyChanged(31)
        }

    /**
     * 被 @ 对象名称
     */
    @get:Bindable
    var atContent: String? = ""
        set(atContent) {
            field = atContent
            notifyPropertyChanged(13)
        }

    @get:Bindable
    var targetId: String? = ""
        set(targetId) {
            field = targetId
            notifyPropertyChanged(16)
        }

    @get:Bindable
    var targetIcon: String? = ""
        set(targetIcon) {
            field = targetIcon
            notifyPropertyChanged(34)
        }

    /**
     * 内容
     */
    @get:Bindable
    var info: String? = ""
        set(info) {
            field = info
            notifyPropertyChanged(77)
        }

    @get:Bindable
    var timestamp: Int? = 0
        set(timestamp) {
            field = timestamp
            notifyPropertyChanged(42)
        }

    @get:Bindable
    var userId: Long? = 0
        set(userId) {
            field = userId
            notifyPropertyChanged(50)
        }

    @get:Bindable
    var contentId: Int? = 0
        set(contentId) {
            field = contentId
            notifyPropertyChanged(101)
        }

    /**
     * 名字
     */
    @get:Bindable
    var userName: String? = ""
        set(userName) {
            field = userName
            notifyPropertyChanged(109)
        }

    /**
     * 头像
     */
    @get:Bindable
    var headPic: String? = ""
        set(headPic) {
            field = headPic
            notifyPropertyChanged(111)
        }

    /**
     * For example, userName "Ann" and info "hi" give "Ann(hi)". A null part appears as the text
     * "null".
     */
    fun deleteAtText(): String {
        return "$userName($info)"
    }

}
