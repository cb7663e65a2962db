/*
 * Serializable wrapper whose lateinit data list must be assigned before any read.
 */
package com.midebex.cjdg.info

import java.io.Serializable

/**
 * 功能说明：消息分类列表对象
 */
class MessageResponse : Serializable {
    lateinit var data: List<MessageResponseBean>
}
