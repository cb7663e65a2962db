/*
 * Serializable record of a name, head icon and date, each a nullable string.
 */
package com.midebex.cjdg.info.douyinmodel

import java.io.Serializable

class DouYinLikeBean : Serializable {
    var name: String? = null
    var head_icon: String? = null
    var date: String? = null
}
