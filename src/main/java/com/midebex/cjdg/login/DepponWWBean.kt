/*
 * Serializable holder for a nullable user code and password pair.
 */
package com.midebex.cjdg.login

import java.io.Serializable

class DepponWWBean : Serializable {
    var userCode: String? = null
    var password: String? = null
}
