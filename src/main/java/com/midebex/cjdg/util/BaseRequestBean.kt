/*
 * Generic base for response beans that carry an optional typed list.
 */
package com.midebex.cjdg.util

abstract class BaseRequestBean<T> {

    val list: List<T>? = null

}
