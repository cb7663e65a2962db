/*
 * Socket envelope with session, user, creation time, a SocketMessageBean and a SocketDeviceBean.
 * It is also a BaseEventEntity and a BaseSocketBean.
 */
package com.midebex.cjdg.socket

import com.midebex.cjdg.BaseEventEntity
import java.io.Serializable

class SocketDataBean : BaseEventEntity(), Serializable, BaseSocketBean {
    /**
     * sessionId
     * userId
     */
    var sessionId: String? = null
    var userId: String? = null
    var createTime: String? = null
    var message: SocketMessageBean? = null
    var device: SocketDeviceBean? = null
}
