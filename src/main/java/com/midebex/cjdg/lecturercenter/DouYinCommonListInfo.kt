package com.midebex.cjdg.lecturercenter

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

import com.midebex.cjdg.util.UtileUse

class DouYinCommonListInfo : BaseObservable() {

    // "comment"：在评论中提到你，其他：在视频中提到你
    @get:Bindable
    var atType = ""
        set(atType) {
            field = atType
            // Each raw id must equal the id data binding generates for this property. Recheck all
            // of them when bindable properties are added or renamed.
            notifyPropertyChanged(12)
        }
    @get:Bindable
    var atContent = ""
        set(atType) {
            field = atType
            notifyPropertyChanged(13)
        }
    @get:Bindable
    var atObjId = ""
        set(atType) {
            field = atType
            notifyPropertyChanged(31)
        }

    @get:Bindable
    var headPic = ""
        set(headPic) {
            field = headPic
            notifyPropertyChanged(111)
        }

    @get:Bindable
    var info = ""
        set(info) {
            field = info
            notifyPropertyChanged(77)
        }

    @get:Bindable
    var replyContent = ""
        set(replyContent) {
            field = replyContent
            notifyPropertyChanged(75)
        }

    @get:Bindable
    var replyId = ""
        set(replyId) {
            field = replyId
            notifyPropertyChanged(73)
        }
    // "comment"：回复了你的评论，其他：评论了你的作品
    @get:Bindable
    var replyType = ""
        set(atType) {
            field = atType
            notifyPropertyChanged(44)
        }


    @get:Bindable
    var targetIcon = ""
        set(targetIcon) {
            field = targetIcon
            notifyPropertyChanged(34)
        }

    @get:Bindable
    var targetId = ""
        set(targetId) {
            field = targetId
            notifyPropertyChanged(16)
        }

    @get:Bindable
    var timestamp = 0L
        set(timestamp) {
            field = timestamp
            notifyPropertyChanged(42)
        }

    @get:Bindable
    var userId = 0L
        set(userId) {
            field = userId
            notifyPropertyChanged(50)
        }

    @get:Bindable
    var userName = ""
        set(userName) {
            field = userName
            notifyPropertyChanged(109)
        }

    /**
     * This leaves out atType, atContent, atObjId and replyType.
     */
    override fun toString(): String {
        return "DouYinCommonListInfo(headPic='$headPic', info='$info', replyContent='$replyContent', replyId='$replyId', targetIcon='$targetIcon', targetId='$targetId', timestamp=$timestamp, userId=$userId, userName='$userName')"
    }

    /**
     * Only an exact, case-sensitive "comment" picks the comment text. The empty default and any
     * other value fall through to the video text.
     */
    fun deleReplayAtAndTime():String{
        if ("comment"== atType){
            return "在评论中提到你 ${UtileUse.depponFormatTime(timestamp)}"
        }
        return "在视频中提到你 ${UtileUse.depponFormatTime(timestamp)}"
    }

    /**
     * The same rule applies to replyType: anything but exactly "comment" reads as a comment on
     * your work.
     */
    fun deleReplayAndTime():String{
        if ("comment"== replyType){
            return "回复了你的评论 ${UtileUse.depponFormatTime(timestamp)}"
        }
        return "评论了你的作品 ${UtileUse.depponFormatTime(timestamp)}"
    }

}
