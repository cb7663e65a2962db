package com.midebex.cjdg.callback;

/**
 * 响应回调接口，实现类根据编号区分响应。
 * @param <T> 泛型的实现类
 */
public interface IResponseCallback<T> {
    void responseCallback(int id, T object);
}
