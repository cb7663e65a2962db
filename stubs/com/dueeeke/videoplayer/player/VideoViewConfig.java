// Stand-in for the dueeeke video player library: the process-wide player settings (the app swaps
// mPlayerFactory by reflection, so the field keeps that name).
package com.dueeeke.videoplayer.player;

public class VideoViewConfig {
    private PlayerFactory mPlayerFactory = AndroidMediaPlayerFactory.create();

    public PlayerFactory getPlayerFactory() {
        return mPlayerFactory;
    }
}
