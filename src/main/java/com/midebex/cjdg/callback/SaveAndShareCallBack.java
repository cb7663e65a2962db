package com.midebex.cjdg.callback;

public interface SaveAndShareCallBack {

    void onStart();

    void onDownSuccess();

    void onDownFailed(int action);

    void onLoad(long process, long total);

}
