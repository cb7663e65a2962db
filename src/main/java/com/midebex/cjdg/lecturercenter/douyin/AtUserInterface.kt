/*
 * Declares callbacks for @-user handling, from setup to DouyinAtTextInfo results.
 */
package com.midebex.cjdg.lecturercenter.douyin

interface AtUserInterface {
    fun atshowInit()
    fun lastAtOIndex(lastRecords: Int)
    fun result(list: List<DouyinAtTextInfo>)
    fun getAtUser(key: String)
}
