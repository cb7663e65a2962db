// Stand-in for the dueeeke video player library (com.dueeeke.videoplayer): decoding is a device, not rebuilt.
// Base of the player engines that a PlayerFactory creates; it keeps the playback speed and looping flag.
package com.dueeeke.videoplayer.player;

import android.content.Context;

public abstract class AbstractPlayer {
    protected final Context mAppContext;
    float speed = 1f;
    boolean looping;

    public AbstractPlayer(Context context) {
        mAppContext = context == null ? null : context.getApplicationContext();
    }
}
