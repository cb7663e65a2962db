// Stand-in for the dueeeke video player library: the VideoView that plays with the ijkplayer engine.
package com.dueeeke.videoplayer.player;

import android.content.Context;
import android.util.AttributeSet;

import com.dueeeke.videoplayer.ijk.IjkPlayer;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;

public class IjkVideoView extends VideoView<IjkPlayer> {
    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IjkVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setPlayerFactory(IjkPlayerFactory.create());
    }
}
