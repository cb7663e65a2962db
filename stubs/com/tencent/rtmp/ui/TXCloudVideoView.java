// Stand-in for the Tencent LiteAV live-push SDK (com.tencent.rtmp): camera capture and RTMP
// streaming are a device, not rebuilt.
// A plain view where the camera preview or a stream would be drawn; it keeps its log settings.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private boolean mShowLog;
    private final float[] mLogMargin = new float[4];

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLog(boolean show) {
        mShowLog = show;
    }

    public void setLogMargin(float left, float right, float top, float bottom) {
        mLogMargin[0] = left;
        mLogMargin[1] = right;
        mLogMargin[2] = top;
        mLogMargin[3] = bottom;
    }
}
