// Stand-in for the dueeeke video player library: the engine backed by the system player (no decoding here).
package com.dueeeke.videoplayer.player;

import android.content.Context;

public class AndroidMediaPlayer extends AbstractPlayer {
    public AndroidMediaPlayer(Context context) {
        super(context);
    }
}
