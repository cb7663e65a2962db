/*
 * Serializable holder of a title, text, function name and integer type, with nullable strings that
 * start null and a type that starts at 0.
 */
package com.midebex.cjdg.view.webview

import java.io.Serializable

class FoodNavTitle : Serializable {
    var title: String? = null//标题
    var type: Int = 0
    var text: String? = null//文本内容
    var funName: String? = null//方法名
}
