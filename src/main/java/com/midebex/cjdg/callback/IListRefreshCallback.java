package com.midebex.cjdg.callback;

public interface IListRefreshCallback<T> {
    void callResponse(T object, boolean isRefresh);
}
