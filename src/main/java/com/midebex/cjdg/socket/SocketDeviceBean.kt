/*
 * Serializable device details: OS, device name, OS version and id.
 */
package com.midebex.cjdg.socket

import java.io.Serializable

class SocketDeviceBean : Serializable {
    var os: String? = null
    var device: String? = null
    var osVersion: String? = null
    var deviceId: String? = null
}
