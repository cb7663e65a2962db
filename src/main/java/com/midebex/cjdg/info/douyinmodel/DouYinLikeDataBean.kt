/*
 * Serializable like entry that can nest further entries in otherList; evalType starts as an empty
 * string, while the other strings start as null.
 */
package com.midebex.cjdg.info.douyinmodel

import java.io.Serializable

class DouYinLikeDataBean : Serializable {
    var evalType: String? = ""
    var headPic: String? = null
    var info: String? = null
    var otherList: List<DouYinLikeDataBean>? = null
    var targetIcon: String? = null
    var targetId: String? = null
    var timestamp: Long = 0
    var totalNum: Int = 0
    var userId: String? = null
    var userName: String? = null
}
