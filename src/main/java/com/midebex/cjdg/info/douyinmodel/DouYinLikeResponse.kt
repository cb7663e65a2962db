/*
 * Serializable wrapper that holds a nullable list of DouYinLikeDataBean entries.
 */
package com.midebex.cjdg.info.douyinmodel

import java.io.Serializable

//外面的模型类
class DouYinLikeResponse : Serializable {
    var dataObject: List<DouYinLikeDataBean>? = null
}
