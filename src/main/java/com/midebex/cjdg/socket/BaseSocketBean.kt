/*
 * Serializable marker type for socket beans such as SocketDataBean.
 */
package com.midebex.cjdg.socket

import java.io.Serializable

interface BaseSocketBean : Serializable
