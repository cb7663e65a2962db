// Stand-in for the dueeeke video controller library: shown when the player reports an error; a tap
// tries the video again.
package com.dueeeke.videocontroller.component;

import android.content.Context;

import com.dueeeke.videoplayer.player.VideoView;

public class ErrorView extends ComponentView {
    public ErrorView(Context context) {
        super(context);
        setVisibility(GONE);
        setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.replay(false);
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }
}
