/*
 * Generic callback: onSuccess gets the typed result, while onFail carries no details.
 */
package com.midebex.cjdg.socket

interface ISocketCallback<T> {
    fun onSuccess(data: T)

    fun onFail()
}
