/*
 * Serializable push payload nested in SockentContentBean: content id, type and text, command id,
 * object id and gold.
 */
package com.midebex.cjdg.socket

import java.io.Serializable

class SocketPushContent : Serializable {
    var contentId: String? = null
    var contentType: String? = null
    var commandId: String? = null
    var content: String? = null
    var objId: String? = null
    var gold: String? = null
}
