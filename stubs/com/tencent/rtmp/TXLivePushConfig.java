// Stand-in for the Tencent LiteAV live-push SDK (com.tencent.rtmp): camera capture and RTMP
// streaming are a device, not rebuilt.
// Push settings.
package com.tencent.rtmp;

public class TXLivePushConfig {
    public int homeOrientation = 1;
    public boolean touchFocus = true;

    public void setHomeOrientation(int homeOrientation) {
        this.homeOrientation = homeOrientation;
    }

    public void setTouchFocus(boolean touchFocus) {
        this.touchFocus = touchFocus;
    }
}
