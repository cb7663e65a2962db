// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): camera capture and
// video encoding are a device, not rebuilt.
// Re-encoding needs the video encoder, which is not here: a transcode hands back the source file
// unchanged as its output (onSaveVideoSuccess with the source path) and writes nothing.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoTranscoder {
    private final String mSrcFilePath;

    public PLShortVideoTranscoder(Context context, String srcFilePath, String dstFilePath) {
        mSrcFilePath = srcFilePath;
    }

    public boolean transcode(int width, int height, int bitrate, PLVideoSaveListener listener) {
        return transcode(width, height, bitrate, false, listener);
    }

    public boolean transcode(int width, int height, int bitrate, boolean reverse, PLVideoSaveListener listener) {
        if (listener != null) {
            listener.onSaveVideoSuccess(mSrcFilePath);
        }
        return true;
    }

    public void cancelTranscode() {
    }
}
