// Stand-in for the Tencent LiteAV live-push SDK (com.tencent.rtmp): camera capture and RTMP
// streaming are a device, not rebuilt.
// Hears the pusher's events and network status.
package com.tencent.rtmp;

import android.os.Bundle;

public interface ITXLivePushListener {
    void onPushEvent(int event, Bundle param);

    void onNetStatus(Bundle status);
}
