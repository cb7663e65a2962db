// Stand-in for the dueeeke video player library: keeps the shared config and the VideoViews
// registered under a tag, so another screen can hand back-presses to them.
package com.dueeeke.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

public class VideoViewManager {
    private static VideoViewManager sInstance;
    private static final VideoViewConfig sConfig = new VideoViewConfig();
    private final Map<String, VideoView> mVideoViews = new HashMap<>();

    public static synchronized VideoViewManager instance() {
        if (sInstance == null) {
            sInstance = new VideoViewManager();
        }
        return sInstance;
    }

    public static VideoViewConfig getConfig() {
        return sConfig;
    }

    public void add(VideoView videoView, String tag) {
        mVideoViews.put(tag, videoView);
    }

    public VideoView get(String tag) {
        return mVideoViews.get(tag);
    }

    public void remove(String tag) {
        mVideoViews.remove(tag);
    }

    /** True when the view under the tag consumed the back press (it left full screen). */
    public boolean onBackPress(String tag) {
        VideoView videoView = mVideoViews.get(tag);
        return videoView != null && videoView.onBackPressed();
    }
}
