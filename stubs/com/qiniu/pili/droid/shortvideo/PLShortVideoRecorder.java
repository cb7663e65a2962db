// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo): camera capture and
// video encoding are a device, not rebuilt.
// There is no camera or microphone here: prepare reports the camera setup failed (error 4), no
// section can be started, and there is nothing to join.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

public class PLShortVideoRecorder {
    public static final int ERROR_SETUP_CAMERA_FAILED = 4;
    public static final int ERROR_NO_VIDEO_TRACK = 13;

    private PLRecordStateListener mStateListener;
    private String mBuiltinFilter;
    private double mRecordSpeed = 1.0;
    private PLFaceBeautySetting mFaceBeautySetting;

    public void setRecordStateListener(PLRecordStateListener listener) {
        mStateListener = listener;
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        mFaceBeautySetting = faceBeautySetting;
        if (mStateListener != null) {
            mStateListener.onError(ERROR_SETUP_CAMERA_FAILED);
        }
    }

    /** No filter assets ship with the stand-in. */
    public PLBuiltinFilter[] getBuiltinFilterList() {
        return new PLBuiltinFilter[0];
    }

    public void setBuiltinFilter(String name) {
        mBuiltinFilter = name;
    }

    public void setRecordSpeed(double speed) {
        mRecordSpeed = speed;
    }

    public void updateFaceBeautySetting(PLFaceBeautySetting setting) {
        mFaceBeautySetting = setting;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }

    public void switchCamera() {
    }

    public boolean beginSection() {
        return false;
    }

    public boolean endSection() {
        return false;
    }

    public boolean deleteLastSection() {
        return false;
    }

    public void concatSections(PLVideoSaveListener listener) {
        if (listener != null) {
            listener.onSaveVideoFailed(ERROR_NO_VIDEO_TRACK);
        }
    }

    public void cancelConcat() {
    }
}
