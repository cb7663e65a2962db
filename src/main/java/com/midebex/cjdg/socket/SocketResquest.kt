/*
 * Serializable envelope with the same fields as SocketDataBean, except that its message is a
 * SocketRequestMessage.
 */
package com.midebex.cjdg.socket

import java.io.Serializable

class SocketResquest : Serializable {
    var sessionId: String? = null
    var userId: String? = null
    var message: SocketRequestMessage? = null
    var createTime: String? = null
    var device: SocketDeviceBean? = null
}
