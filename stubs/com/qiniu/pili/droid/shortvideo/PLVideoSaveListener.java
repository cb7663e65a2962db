// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): camera capture and
// video encoding are a device, not rebuilt.
// Hears how saving (joining or transcoding) a video goes.
package com.qiniu.pili.droid.shortvideo;

public interface PLVideoSaveListener {
    void onSaveVideoSuccess(String filePath);

    void onSaveVideoFailed(int errorCode);

    void onSaveVideoCanceled();

    void onProgressUpdate(float percentage);
}
