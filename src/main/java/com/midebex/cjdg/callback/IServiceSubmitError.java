package com.midebex.cjdg.callback;

public interface IServiceSubmitError {

    void onErrorCallback(Object obj);
}
