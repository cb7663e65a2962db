/*
 * Plain record of one @ span: start, end, text, user, add flag.
 */
package com.midebex.cjdg.lecturercenter.douyin

class DouyinAtTextInfo {
    var isAdd = true
    var starIndex = 0
    var endIndex = 0
    var string: String = ""
    var userId: Long?=0
    var userName: String?=""
}
