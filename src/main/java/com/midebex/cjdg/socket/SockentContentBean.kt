/*
 * Serializable content of a socket message: trigger and business settings, repeat flag and gap, a
 * command id, and nested push content.
 */
package com.midebex.cjdg.socket

import java.io.Serializable

class SockentContentBean : Serializable {
    /**
     * 触发条件
     */
    var triggerConditions: String? = null
    /**
     * 业务类型
     */
    var businessType: String? = null
    var businessId: String? = null
    var cycle_flag = false
    var gap: String? = null
    var gapUnit: String? = null
    var commandId: String? = null
    var pushContent: SocketPushContent? = null
}
