/*
 * Serializable route result whose parameter arrives as a plain nullable string.
 */
package com.midebex.cjdg.info

import java.io.Serializable

class MessageRouteResponseBean : Serializable{
    var parameter : String? =null
}
