package com.midebex.cjdg.callback;

public interface IDialogDataCallback {
    void onDataCallback(Object object);
}
