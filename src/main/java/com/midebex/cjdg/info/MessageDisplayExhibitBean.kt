/*
 * Serializable display-review task for a shop. Its status and upload-type ints default to 0.
 */
package com.midebex.cjdg.info

import java.io.Serializable

/**
 * 功能说明：消息-陈列点评数据类
 */
class MessageDisplayExhibitBean :Serializable{
    var displayTaskId: String? = null
    var shopId: String? = null
    var taskName: String? = null
    var taskStatus: Int = 0
    var shopTaskStatus: Int = 0
    var uploadType: Int = 0
}
