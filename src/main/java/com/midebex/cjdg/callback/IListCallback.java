package com.midebex.cjdg.callback;

/**
 * 列表回调接口
 *
 * @param <T> 泛型的类型
 */
public interface IListCallback<T> {
    void onListDataCallback(int ResponseCode, boolean isRefresh, T data);

}
