// Stand-in for the dueeeke video player library: the ijkplayer engine (native decoder, not rebuilt).
package com.dueeeke.videoplayer.ijk;

import android.content.Context;

import com.dueeeke.videoplayer.player.AbstractPlayer;

public class IjkPlayer extends AbstractPlayer {
    public IjkPlayer(Context context) {
        super(context);
    }
}
