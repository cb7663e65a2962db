// Stand-in for the Tencent LiteAV live-push SDK (com.tencent.rtmp): camera capture and RTMP
// streaming are a device, not rebuilt.
// Keeps the settings it is given. There is no camera, so starting a push fails: startPusher returns
// -1 and the listener gets PUSH_ERR_OPEN_CAMERA_FAIL; nothing is ever pushing.
package com.tencent.rtmp;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    public static final int PUSH_ERR_OPEN_CAMERA_FAIL = -1301;

    private final TXBeautyManager mBeautyManager = new TXBeautyManager();
    private TXLivePushConfig mConfig;
    private ITXLivePushListener mListener;
    private TXCloudVideoView mPreview;
    private int mRenderRotation;
    private boolean mMute;
    private boolean mFrontCamera = true;
    private Bitmap mFilter;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        mConfig = config;
    }

    public TXLivePushConfig getConfig() {
        return mConfig;
    }

    public void setPushListener(ITXLivePushListener listener) {
        mListener = listener;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        mPreview = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        mPreview = null;
    }

    public void setRenderRotation(int rotation) {
        mRenderRotation = rotation;
    }

    public int startPusher(String url) {
        if (mListener != null) {
            Bundle param = new Bundle();
            param.putString("EVT_MSG", "open camera failed");
            mListener.onPushEvent(PUSH_ERR_OPEN_CAMERA_FAIL, param);
        }
        return -1;
    }

    public void stopPusher() {
    }

    public boolean isPushing() {
        return false;
    }

    public void setMute(boolean mute) {
        mMute = mute;
    }

    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }

    /** No camera, so no flash light: false. */
    public boolean turnOnFlashLight(boolean enable) {
        return false;
    }

    public void setFilter(Bitmap filter) {
        mFilter = filter;
    }

    public TXBeautyManager getBeautyManager() {
        return mBeautyManager;
    }

    /** No push runs (startPusher fails), so there is nothing to pause or resume, and no background music. */
    public void pausePusher() {
    }

    public void resumePusher() {
    }

    public boolean pauseBGM() {
        return false;
    }

    public boolean resumeBGM() {
        return false;
    }
}
