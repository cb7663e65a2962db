// Stand-in for the EaseUI kit as the app's customised module of it (com.hyphenate.easeui): the served
// io.hyphenate:ease-im-kit is a later, different API, so the called surface is written here. The IM
// service itself (hyphenate) is not called: nothing is sent or received.
// A memory cache of decoded images, by path (the least recently used go first).
package com.hyphenate.easeui.model;

import android.graphics.Bitmap;
import android.util.LruCache;

public class EaseImageCache {
    private static final EaseImageCache sInstance = new EaseImageCache();
    private final LruCache<String, Bitmap> mCache;

    private EaseImageCache() {
        int maxKb = (int) (Runtime.getRuntime().maxMemory() / 1024 / 8);
        mCache = new LruCache<String, Bitmap>(maxKb) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                return bitmap.getByteCount() / 1024;
            }
        };
    }

    public static EaseImageCache getInstance() {
        return sInstance;
    }

    public Bitmap get(String key) {
        return key == null ? null : mCache.get(key);
    }

    public Bitmap put(String key, Bitmap bitmap) {
        return key == null || bitmap == null ? null : mCache.put(key, bitmap);
    }
}
