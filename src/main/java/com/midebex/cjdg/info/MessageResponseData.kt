/*
 * Serializable holder of an optional list of message items.
 */
package com.midebex.cjdg.info

import java.io.Serializable

/**
 * 功能说明：消息对应的分类
 */
class MessageResponseData :Serializable{
    var list: List<MessageDataBean>? = null
}
