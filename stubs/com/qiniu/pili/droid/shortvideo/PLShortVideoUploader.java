// Stand-in for the Qiniu short-video SDK's uploader (com.qiniu.pili.droid.shortvideo): the upload is
// handed on to the Qiniu storage SDK (com.qiniu.android.storage.UploadManager, served), with the
// given key and upload token; progress and result go to the listeners. One storage manager serves
// every uploader (uploadManager: the SDK's default hosts unless stubserver.AppEndpoints sets it).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

public class PLShortVideoUploader {
    private static UploadManager uploadManager;
    private PLUploadProgressListener mProgressListener;
    private PLUploadResultListener mResultListener;
    private volatile boolean mCancelled;

    public PLShortVideoUploader(Context context, PLUploadSetting setting) {
    }

    public void setUploadProgressListener(PLUploadProgressListener listener) {
        mProgressListener = listener;
    }

    public void setUploadResultListener(PLUploadResultListener listener) {
        mResultListener = listener;
    }

    public void startUpload(String filePath, String key, String token) {
        mCancelled = false;
        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        UploadOptions options = new UploadOptions(null, null, false, (k, percent) -> {
            if (mProgressListener != null) {
                mProgressListener.onUploadProgress(k, percent);
            }
        }, () -> mCancelled);
        uploadManager.put(filePath, key, token, (k, info, response) -> {
            if (mResultListener == null) {
                return;
            }
            if (info.isOK()) {
                mResultListener.onUploadVideoSuccess(response);
            } else {
                mResultListener.onUploadVideoFailed(info.statusCode, info.error);
            }
        }, options);
    }

    public void cancelUpload() {
        mCancelled = true;
    }
}
