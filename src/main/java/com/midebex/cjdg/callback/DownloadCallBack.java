package com.midebex.cjdg.callback;

import java.io.File;

public interface DownloadCallBack {
    void onStart();

    void onDownSuccess(File path);

    void onDownFailed();

    void onLoad(int progress);
}
