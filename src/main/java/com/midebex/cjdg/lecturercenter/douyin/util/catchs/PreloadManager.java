package com.midebex.cjdg.lecturercenter.douyin.util.catchs;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the videos of the feed that are to be loaded ahead (url -> item position). No caching
 * proxy runs in this build (see ProxyVideoCacheManager), so a video plays from its own address and
 * the kept tasks only mark which items are ahead of the one playing.
 */
public class PreloadManager {

    private static PreloadManager sPreloadManager;

    private final Context mContext;
    private final Map<String, Integer> mPreloadTasks = new LinkedHashMap<>();
    private final Map<String, Boolean> mPaused = new LinkedHashMap<>();

    private PreloadManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized PreloadManager getInstance(Context context) {
        if (sPreloadManager == null) {
            sPreloadManager = new PreloadManager(context);
        }
        return sPreloadManager;
    }

    public synchronized void addPreloadTask(String rawUrl, int position) {
        mPreloadTasks.put(rawUrl, position);
        mPaused.put(rawUrl, false);
    }

    public synchronized void removePreloadTask(String rawUrl) {
        mPreloadTasks.remove(rawUrl);
        mPaused.remove(rawUrl);
    }

    public synchronized void removeAllPreloadTask() {
        mPreloadTasks.clear();
        mPaused.clear();
    }

    /** Pauses the tasks ahead of position in the scroll direction (the user is watching position). */
    public synchronized void pausePreload(int position, boolean isReverseScroll) {
        for (Map.Entry<String, Integer> task : mPreloadTasks.entrySet()) {
            int p = task.getValue();
            boolean ahead = isReverseScroll ? p < position : p > position;
            if (ahead) {
                mPaused.put(task.getKey(), true);
            }
        }
    }

    /** Resumes the tasks ahead of position in the scroll direction. */
    public synchronized void resumePreload(int position, boolean isReverseScroll) {
        for (Map.Entry<String, Integer> task : mPreloadTasks.entrySet()) {
            int p = task.getValue();
            boolean ahead = isReverseScroll ? p < position : p > position;
            if (ahead) {
                mPaused.put(task.getKey(), false);
            }
        }
    }

    /** The address the player opens for rawUrl. */
    public String getPlayUrl(String rawUrl) {
        return ProxyVideoCacheManager.getProxy(mContext).getProxyUrl(rawUrl);
    }
}
