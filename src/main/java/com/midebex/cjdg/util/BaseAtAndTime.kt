/*
 * Holds comment text and its creation time in milliseconds, which the mention renderer reads.
 */
package com.midebex.cjdg.util

class BaseAtAndTime {

    /** 评论内容  */
    var cont: String = ""

    /** 毫秒值  */
    var createTimeMilli: Long = 0

}
