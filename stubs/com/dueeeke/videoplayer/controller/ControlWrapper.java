// Stand-in for the dueeeke video player library: what a control component may ask of the player
// and of its controller.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;

import com.dueeeke.videoplayer.player.VideoView;

public class ControlWrapper {
    private final BaseVideoController mController;

    public ControlWrapper(BaseVideoController controller) {
        mController = controller;
    }

    private VideoView player() {
        return mController.mVideoView;
    }

    public boolean isPlaying() {
        return player() != null && player().isPlaying();
    }

    public void togglePlay() {
        if (player() == null) {
            return;
        }
        if (player().isPlaying()) {
            player().pause();
        } else {
            player().start();
        }
    }

    public void pause() {
        if (player() != null) {
            player().pause();
        }
    }

    public void replay(boolean resetPosition) {
        if (player() != null) {
            player().replay(resetPosition);
        }
    }

    public long getDuration() {
        return player() == null ? 0 : player().getDuration();
    }

    public long getCurrentPosition() {
        return player() == null ? 0 : player().getCurrentPosition();
    }

    public void seekTo(long position) {
        if (player() != null) {
            player().seekTo(position);
        }
    }

    public int getBufferedPercentage() {
        return player() == null ? 0 : player().getBufferedPercentage();
    }

    public void setSpeed(float speed) {
        if (player() != null) {
            player().setSpeed(speed);
        }
    }

    public float getSpeed() {
        return player() == null ? 1f : player().getSpeed();
    }

    public boolean isFullScreen() {
        return player() != null && player().isFullScreen();
    }

    public void startFullScreen() {
        if (player() != null) {
            player().startFullScreen();
        }
    }

    public void stopFullScreen() {
        if (player() != null) {
            player().stopFullScreen();
        }
    }

    public void toggleFullScreen(Activity activity) {
        // The activity argument is ignored here, whereas the dueeeke library also uses it to turn
        // the screen to landscape or back to portrait.
        if (isFullScreen()) {
            stopFullScreen();
        } else {
            startFullScreen();
        }
    }

    /** A plain view has no display cutout. */
    public boolean hasCutout() {
        return false;
    }

    public int getCutoutHeight() {
        return 0;
    }

    public boolean isShowing() {
        return mController.isShowing();
    }

    public void startProgress() {
        mController.updateProgress();
    }

    /**
     * This method and the two fade methods below do nothing here, whereas the dueeeke library
     * stops its progress timer and starts or cancels the timer that hides the controls.
     */
    public void stopProgress() {
    }

    public void startFadeOut() {
    }

    public void stopFadeOut() {
    }
}
