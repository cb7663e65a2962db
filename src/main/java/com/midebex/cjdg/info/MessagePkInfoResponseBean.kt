/*
 * Serializable PK info with nullable status, player-count type and PK type codes.
 */
package com.midebex.cjdg.info

import java.io.Serializable

/**
 * 功能说明：消息模块-PK信息对象
 */
class MessagePkInfoResponseBean : Serializable {
    var pkStatus: Int? = null
    var playerCountType: Int? = null
    var pkType: Int? = null
}
