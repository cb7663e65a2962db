/*
 * Plain, non-observable holder for one reward entry, which AdapterDouYinGetGolde shows as a row.
 */
package com.midebex.cjdg.lecturercenter

class DouYinGetGoldBean {
    var headPic = ""
    var info = ""
    var rewardNum = ""
    var targetIcon = ""
    var targetId = ""
    var timestamp = 0L
    var userId =0L
    var userName = ""
    val forString = "打赏了你 "
}
