/*
 * Event entity carrying a login-error flag, true by default, and an optional message.
 */
package com.midebex.cjdg.login.info

import com.midebex.cjdg.BaseEventEntity

class EventLoginError : BaseEventEntity() {
    var isLoginError = true
    var message: String? = null
}
