package com.midebex.cjdg.callback;

public interface PermissionCallback {
    void onPersionSuccess();

    void onPersionFaild();
}
