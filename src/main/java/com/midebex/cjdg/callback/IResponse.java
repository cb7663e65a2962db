package com.midebex.cjdg.callback;

public interface IResponse<T> {
    void callResPonse(T object);
}
