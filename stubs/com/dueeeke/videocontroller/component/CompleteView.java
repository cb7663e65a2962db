// Stand-in for the dueeeke video controller library: shown when playback has completed; its replay
// button (id iv_replay) starts the video again.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.widget.ImageView;

import com.dueeeke.videoplayer.player.VideoView;

public class CompleteView extends ComponentView {
    public CompleteView(Context context) {
        super(context);
        setVisibility(GONE);
        addChild(new ImageView(context), "iv_replay").setOnClickListener(v -> {
            if (mControlWrapper != null) {
                mControlWrapper.replay(true);
            }
        });
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }
}
