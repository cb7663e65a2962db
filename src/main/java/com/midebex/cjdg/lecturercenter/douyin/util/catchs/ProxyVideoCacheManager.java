package com.midebex.cjdg.lecturercenter.douyin.util.catchs;

import android.content.Context;

/**
 * The address a player opens for a video. No caching proxy runs in this build (the app names no
 * cache library), so a video plays from its own address.
 */
public class ProxyVideoCacheManager {

	private static ProxyVideoCacheManager proxy;

	public static synchronized ProxyVideoCacheManager getProxy(Context context) {
		if (proxy == null) {
			proxy = new ProxyVideoCacheManager();
		}
		return proxy;
	}

	public String getProxyUrl(String url) {
		return url;
	}
}
