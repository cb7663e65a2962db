/*
 * Serializable wrapper holding one optional route result under dataObject.
 */
package com.midebex.cjdg.info

import java.io.Serializable

/**
 * 功能说明：消息路由
 */
class MessageRouteResponse : Serializable{
    var dataObject: MessageRouteResponseBean? = null
}
