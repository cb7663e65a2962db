/*
 * Callback pair: onSuccess receives a typed result, while onFail carries no detail.
 */
package com.midebex.cjdg.network;

public interface IResponseCall<T> {
    void onSuccess(T info);

    void onFail();
}
