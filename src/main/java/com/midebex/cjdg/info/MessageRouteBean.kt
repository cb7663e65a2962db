/*
 * Serializable route target made of a URI, a class name, a comment and optional parameters.
 */
package com.midebex.cjdg.info

import java.io.Serializable

/**
 * 功能说明：消息路由内容类
 */
class MessageRouteBean : Serializable {
    var uri: String? = null
    var className: String? = null
    var comment: String? = null
    var parameter: MessageRouteBeanParameter? = null
}
