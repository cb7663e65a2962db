/*
 * Serializable wrapper holding one optional DepponWWBean under result.
 */
package com.midebex.cjdg.login

import java.io.Serializable

class DepponLoginBean : Serializable {
    var result: DepponWWBean? = null
}
