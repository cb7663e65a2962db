package com.midebex.cjdg.lecturercenter.douyin.player;

import android.content.Context;

import com.dueeeke.videoplayer.ijk.IjkPlayer;

/**
 * The ijk player engine of the short-video screens, made by MyIjkPlayerFactory.
 */
public class MyIjkPlayer extends IjkPlayer {

    public MyIjkPlayer(Context context) {
        super(context);
    }
}
