/*
 * Callbacks for one download: start, progress, local path on finish, or error.
 */
package com.midebex.cjdg.network;

public interface DownloadListener {

    void onProgress(int progress);

    void onFinish(String localPath);

    void onStart();

    void onFail(String errorInfo);

}
