/*
 * Player factory for the video player library that returns MyIjkPlayer instances, which must
 * extend IjkPlayer for this covariant return to compile; create() is a plain constructor shortcut.
 */
package com.midebex.cjdg.lecturercenter.douyin.player;

import android.content.Context;

import com.dueeeke.videoplayer.ijk.IjkPlayer;
import com.dueeeke.videoplayer.player.PlayerFactory;

public class MyIjkPlayerFactory extends PlayerFactory<IjkPlayer> {

    public static MyIjkPlayerFactory create() {
        return new MyIjkPlayerFactory();
    }

    @Override
    public MyIjkPlayer createPlayer(Context context) {
        return new MyIjkPlayer(context);
    }
}
