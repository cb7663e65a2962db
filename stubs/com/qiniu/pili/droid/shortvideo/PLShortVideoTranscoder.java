// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): camera capture and
// video encoding are a device, not rebuilt.
// Re-encoding needs the video encoder, which is not here: a transcode reports failure
// (ERROR_TRANSCODE_UNAVAILABLE) and writes nothing.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {
    public static final int ERROR_TRANSCODE_UNAVAILABLE = -1;

    private final String mSrcFilePath;
    private final String mDstFilePath;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        mSrcFilePath = srcFilePath;
        mDstFilePath = dstFilePath;
    }

    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        return transcode(width, height, bitrate, false, listener);
    }

    public boolean transcode(int width, int height, int bitrate, boolean reverse, PLVideoSaveListener listener) {
        if (listener != null) {
            listener.onSaveVideoFailed(ERROR_TRANSCODE_UNAVAILABLE);
        }
        return false;
    }

    public void cancelTranscode() {
    }
}
