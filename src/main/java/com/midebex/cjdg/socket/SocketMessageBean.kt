/*
 * Serializable socket message: event name, time, user id and SockentContentBean content.
 */
package com.midebex.cjdg.socket

import java.io.Serializable

class SocketMessageBean : Serializable {
    var eventName: String? = null
    var content: SockentContentBean? = null
    var eventTime: String? = null
    var userId: String? = null
}
