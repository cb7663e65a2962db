/*
 * Serializable wrapper holding one optional PK info object under data.
 */
package com.midebex.cjdg.info

import java.io.Serializable

/**
 * 功能说明：消息模块-PK信息对象
 */
class MessagePkInfoResponse : Serializable {
    var data: MessagePkInfoResponseBean? = null
}
