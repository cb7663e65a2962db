/*
 * Holds one message-list entry, in which someone mentions the user or replies to them, as an
 * observable data-binding model. Every property setter stores the value and then notifies the
 * matching BR id, so bound views refresh whenever a field is reassigned. The two deleReplay
 * methods build the caption shown under an entry. Each picks a fixed Chinese phrase according to
 * whether atType or replyType equals "comment", then appends timestamp formatted by
 * UtileUse.depponFormatTime.
 */
package com.midebex.cjdg.lecturercenter

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.midebex.cjdg.BR
import com.midebex.cjdg.util.UtileUse

class DouYinCommonListInfo : BaseObservable() {

    // "comment"：在评论中提到你，其他：在视频中提到你
    @get:Bindable
    var atType = ""
        set(atType) {
            field = atType
            notifyPropertyChanged(BR.atType)
        }
    @get:Bindable
    var atContent = ""
        set(atContent) {
            field = atContent
            notifyPropertyChanged(BR.atContent)
        }
    @get:Bindable
    var atObjId = ""
        set(atObjId) {
            field = atObjId
            notifyPropertyChanged(BR.atObjId)
        }

    @get:Bindable
    var headPic = ""
        set(headPic) {
            field = headPic
            notifyPropertyChanged(BR.headPic)
        }

    @get:Bindable
    var info = ""
        set(info) {
            field = info
            notifyPropertyChanged(BR.info)
        }

    @get:Bindable
    var replyContent = ""
        set(replyContent) {
            field = replyContent
            notifyPropertyChanged(BR.replyContent)
        }

    @get:Bindable
    var replyId = ""
        set(replyId) {
            field = replyId
            notifyPropertyChanged(BR.replyId)
        }
    // "comment"：回复了你的评论，其他：评论了你的作品
    @get:Bindable
    var replyType = ""
        set(replyType) {
            field = replyType
            notifyPropertyChanged(BR.replyType)
        }


    @get:Bindable
    var targetIcon = ""
        set(targetIcon) {
            field = targetIcon
            notifyPropertyChanged(BR.targetIcon)
        }

    @get:Bindable
    var targetId = ""
        set(targetId) {
            field = targetId
            notifyPropertyChanged(BR.targetId)
        }

    /**
     * Both deleReplay methods format this value, and it stays 0 until it is assigned.
     */
    @get:Bindable
    var timestamp = 0L
        set(timestamp) {
            field = timestamp
            notifyPropertyChanged(BR.timestamp)
        }

    @get:Bindable
    var userId = 0L
        set(userId) {
            field = userId
            notifyPropertyChanged(BR.userId)
        }

    @get:Bindable
    var userName = ""
        set(userName) {
            field = userName
            notifyPropertyChanged(BR.userName)
        }

    /**
     * Leaves out atType, atContent, atObjId and replyType.
     */
    override fun toString(): String {
        return "DouYinCommonListInfo(headPic='$headPic', info='$info', replyContent='$replyContent', replyId='$replyId', targetIcon='$targetIcon', targetId='$targetId', timestamp=$timestamp, userId=$userId, userName='$userName')"
    }

    /**
     * Only an exact "comment" atType selects the in-comment mention phrase. Any other value,
     * including the empty default, falls through to the in-video phrase; for example, atType
     * "video" yields the in-video text followed by the formatted time.
     */
    fun deleReplayAtAndTime():String{
        if ("comment"== atType){
            return "在评论中提到你 ${UtileUse.depponFormatTime(timestamp)}"
        }
        return "在视频中提到你 ${UtileUse.depponFormatTime(timestamp)}"
    }

    /**
     * Makes the same choice on replyType. "comment" gives the replied-to-your-comment phrase, and
     * anything else, including empty, gives the commented-on-your-work phrase.
     */
    fun deleReplayAndTime():String{
        if ("comment"== replyType){
            return "回复了你的评论 ${UtileUse.depponFormatTime(timestamp)}"
        }
        return "评论了你的作品 ${UtileUse.depponFormatTime(timestamp)}"
    }

}
