/*
 * Serializable response holder that wraps a single nullable MessageTaskResponseBean.
 */
package com.midebex.cjdg.info

import java.io.Serializable

class MessageTaskResponse : Serializable {
    var dataObject: MessageTaskResponseBean? = null
}
