/*
 * Serializable message held by SocketResquest: result, status, command and content ids, and event
 * time.
 */
package com.midebex.cjdg.socket

import java.io.Serializable

class SocketRequestMessage : Serializable {
    var result: String? = null
    var status: String? = null
    var commandId: String? = null
    var conetntId: String? = null
    var eventTime: String? = null
}
