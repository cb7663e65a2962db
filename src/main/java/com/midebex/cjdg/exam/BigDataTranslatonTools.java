/*
 * Process-wide registry that hands objects between screens by string key and keeps each one only
 * through a weak reference, so a stored value can be garbage-collected. getData then returns null,
 * just as it does for a key that was never set.
 */
package com.midebex.cjdg.exam;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class BigDataTranslatonTools {

    private static volatile BigDataTranslatonTools instance;
    private Map dataList = new HashMap();

    /**
     * 获取单例对象
     */
    public static BigDataTranslatonTools getInstance() {
        // Double-checked locking on a volatile field creates the single instance only once across
        // threads.
        if (instance == null) {
            synchronized (BigDataTranslatonTools.class) {
                if (instance == null) {
                    instance = new BigDataTranslatonTools();
                }
            }
        }
        return instance;
    }

    /**
     * 把对象的弱引用放到一个Map当中，key为字符串
     */
    public <T> void setData(String key, T data) {
        WeakReference<T> weakReference = new WeakReference<>(data);
        // Storing under an existing key replaces the earlier reference.
        dataList.put(key, weakReference);
    }

    /**
     * 根据字符串，获取Map中的数据，并返回
     */
    public <T> T getData(String key) {
        // The cast is unchecked: a wrong T surfaces as a ClassCastException only where the caller
        // uses the result.
        WeakReference<T> weakReference = (WeakReference<T>) dataList.get(key);
        if (weakReference != null) {
            return weakReference.get();
        } else {
            return null;
        }
    }
}
